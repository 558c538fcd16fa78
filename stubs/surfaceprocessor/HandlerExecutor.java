// Stand-in for the camera library's GL-thread executor: runs tasks on its Handler's thread.
package surfaceprocessor;

import android.os.Handler;
import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
