// Stand-in for the task library's shrunk task: completed once, its listeners run on completion.
package t3;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class p_2 {
    public Object result;
    public Exception failure;
    boolean done;
    final ArrayList<Runnable> listeners = new ArrayList<>();

    public synchronized boolean g() {
        return done;
    }

    public void j(Executor executor, Consumer<p_2> listener) {
        add(() -> executor.execute(() -> listener.accept(this)));
    }

    public void i(Consumer<Object> listener) {
        add(() -> {
            if (failure == null) {
                android.support.v4.media.session.b_2.v().execute(() -> listener.accept(result));
            }
        });
    }

    void add(Runnable listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public void complete(Object result, Exception failure) {
        synchronized (this) {
            if (done) {
                return;
            }
            this.result = result;
            this.failure = failure;
            done = true;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
    }
}
