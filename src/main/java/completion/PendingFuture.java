/*
 * Minimal future contract that exposes only cancellation.
 */
package completion;

public interface PendingFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
