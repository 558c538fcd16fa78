// Stand-in for the camera library's shrunk image capture failure.
package A;

public class g0_2 extends Exception {
    public g0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
