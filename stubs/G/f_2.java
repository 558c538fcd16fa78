// Stand-in for the camera library's shrunk GL-thread executor: runs tasks on its Handler's thread.
package G;

import android.os.Handler;
import java.util.concurrent.Executor;

public class f_2 implements Executor {
    private final Handler a;

    public f_2(Handler handler) {
        a = handler;
    }

    public void execute(Runnable task) {
        a.post(task);
    }
}
