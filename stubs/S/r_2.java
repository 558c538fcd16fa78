// Stand-in for the camera library's shrunk request runner.
package S;

public class r_2 implements Runnable {
    private final Z.z_2 a;

    public r_2(Z.z_2 request, int kind) {
        a = request;
    }

    public void run() {
        a.a.run();
    }
}
