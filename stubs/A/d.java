// Stand-in for the camera library's shrunk item handed to a consumer.
package A;

public class d {
}
