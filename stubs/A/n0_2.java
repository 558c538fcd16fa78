// Stand-in for the camera library's shrunk second item kind handed to a consumer.
package A;

public class n0_2 {
}
