/*
 * Runs tasks one at a time in submission order on a delegate executor, handing over the next task
 * only when the previous one ends.
 */
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor delegate;
    private Runnable active;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                // In finally so that a throwing task still advances the queue; with A running and
                // B queued, the end of A dispatches B.
                next();
            }
        });
        // A null active means idle, so only then does execute start the chain itself.
        if (active == null) {
            next();
        }
    }

    private synchronized void next() {
        active = tasks.poll();
        if (active != null) {
            delegate.execute(active);
        }
    }
}
