// Stand-in for the camera library's shrunk surface output close event.
package A;

public class j_2 {
    public final N.p_2 a;

    public j_2(N.p_2 output) {
        a = output;
    }
}
