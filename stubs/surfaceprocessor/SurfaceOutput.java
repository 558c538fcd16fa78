// Stand-in for the camera library's surface output: a surface whose close request reaches its listener.
package surfaceprocessor;

import android.view.Surface;
import app.dispatch.TaskRunnable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class SurfaceOutput {
    public final Object lock = new Object();
    public final Surface surface;
    public Consumer<Object> closeListener;
    public Executor closeExecutor;
    public boolean closeRequested;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    public void requestClose() {
        AtomicReference<Consumer<Object>> listener = new AtomicReference<>();
        Executor executor;
        synchronized (lock) {
            closeRequested = true;
            listener.set(closeListener);
            executor = closeExecutor;
        }
        if (executor != null && listener.get() != null) {
            executor.execute(new TaskRunnable(this, 25, listener));
        }
    }
}
