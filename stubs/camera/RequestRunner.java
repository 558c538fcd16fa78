// Stand-in for the camera library's request runner.
package camera;

public class RequestRunner implements Runnable {
    private final Request request;

    public RequestRunner(Request request, int kind) {
        this.request = request;
    }

    public void run() {
        request.work.run();
    }
}
