// Stand-in for the task library's completion source: its task, cancelled with its token.
package playtasks;

import java.util.concurrent.CancellationException;

public class TaskCompletionSource {
    public final Task task = new Task();

    public TaskCompletionSource(CancellationToken token) {
        token.task.addOnCompleteListener(Runnable::run, cancelled -> task.complete(null, new CancellationException()));
    }
}
