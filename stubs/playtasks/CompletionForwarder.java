// Stand-in for the location library's listener completing a source from a task.
package playtasks;

import java.util.function.Consumer;

public class CompletionForwarder implements Consumer<Task> {
    final TaskCompletionSource source;

    public CompletionForwarder(TaskCompletionSource source) {
        this.source = source;
    }

    public void accept(Task task) {
        source.task.complete(task.result, task.failure);
    }
}
