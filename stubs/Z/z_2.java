// Stand-in for the camera library's shrunk request: the work it runs.
package Z;

public class z_2 {
    public final Runnable a;

    public z_2(Runnable work) {
        a = work;
    }
}
