// Stand-in for the camera library's shrunk surface output: a surface whose close request reaches its listener.
package N;

import android.view.Surface;
import app.dispatch.TaskRunnable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class p_2 {
    public final Object X = new Object();
    public final Surface Y;
    public Consumer<Object> f0;
    public Executor g0;
    public boolean h0;

    public p_2(Surface surface) {
        Y = surface;
    }

    public void a() {
        AtomicReference<Consumer<Object>> listener = new AtomicReference<>();
        Executor executor;
        synchronized (X) {
            h0 = true;
            listener.set(f0);
            executor = g0;
        }
        if (executor != null && listener.get() != null) {
            executor.execute(new TaskRunnable(this, 25, listener));
        }
    }
}
