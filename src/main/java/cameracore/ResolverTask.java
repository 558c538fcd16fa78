/*
 * Completes a future from the main thread by posting a TaskRunnable that carries the stored Worker
 * and the given completer; resolve only posts that work and returns.
 */
package cameracore;

import app.core.Worker;
import app.dispatch.TaskRunnable;
import completion.ResultCompleter;
import executors.MainThreadExecutor;

public class ResolverTask {
    private final Worker observable;

    public ResolverTask(Worker observable, int kind) {
        this.observable = observable;
    }

    public void resolve(ResultCompleter completer) {
        MainThreadExecutor.instance().execute(new TaskRunnable(observable, 15, completer));
    }
}
