// Stand-in for the camera library's shrunk action.
package A;

public interface s0_2 {
    void a();
}
