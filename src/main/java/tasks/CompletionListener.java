/*
 * Callback told when a PendingTask has been removed.
 */
package tasks;

public interface CompletionListener {
    void onRemoved(PendingTask task);
}
