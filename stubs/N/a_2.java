// Stand-in for the camera library's shrunk pending request of a surface processor.
package N;

public class a_2 {
}
