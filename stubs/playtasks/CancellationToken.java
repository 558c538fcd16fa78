// Stand-in for the task library's cancellation token: its task completes on cancellation.
package playtasks;

public class CancellationToken {
    public final Task task = new Task();
}
