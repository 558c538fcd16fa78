// Stand-in for the support library's main-thread executor.
package executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class MainThreadExecutor {
    private static final Executor INSTANCE = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Executor instance() {
        return INSTANCE;
    }
}
