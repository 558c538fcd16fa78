// Stand-in for the camera library's request: the work it runs.
package camera;

public class Request {
    public final Runnable work;

    public Request(Runnable work) {
        this.work = work;
    }
}
