// Stand-in for the camera library's shrunk state value.
package C;

public class y_2 {
}
