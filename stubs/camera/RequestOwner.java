// Stand-in for the camera library's request owner: the executor its requests run on.
package camera;

import executors.SerialExecutor;

public class RequestOwner {
    public final SerialExecutor executor;

    public RequestOwner(SerialExecutor executor) {
        this.executor = executor;
    }
}
