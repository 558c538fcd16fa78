/*
 * Forwards accepted values to an observer through a serial executor while active. The flag is
 * checked only when a value arrives, so clearing it stops later values but not those already
 * handed to the executor.
 */
package common;

import app.dispatch.TaskRunnable;
import executors.SerialExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import video.StateObserver;

public class ListenerEntry implements Consumer {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final StateObserver observer;
    public final SerialExecutor executor;

    public ListenerEntry(SerialExecutor executor, StateObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        if (active.get()) {
            executor.execute(new TaskRunnable(this, 16, value));
        }
    }
}
