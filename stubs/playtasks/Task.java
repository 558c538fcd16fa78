// Stand-in for the task library's task: completed once, its listeners run on completion.
package playtasks;

import executors.MainThreadExecutor;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class Task {
    public Object result;
    public Exception failure;
    boolean done;
    final ArrayList<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return done;
    }

    public void addOnCompleteListener(Executor executor, Consumer<Task> listener) {
        add(() -> executor.execute(() -> listener.accept(this)));
    }

    public void addOnSuccessListener(Consumer<Object> listener) {
        add(() -> {
            if (failure == null) {
                MainThreadExecutor.instance().execute(() -> listener.accept(result));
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
            // A second completion is ignored; Play Services' setResult throws here, while
            // trySetResult returns false.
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
