/*
 * Raw CompletableFuture that also serves as a PendingFuture. The tests complete or cancel it
 * through the worker's completer variants.
 */
package listenable;

import completion.PendingFuture;
import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture implements PendingFuture {
    // True only when this call cancelled the future: false once it is done, cancelled included.
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return !isDone() && super.cancel(mayInterruptIfRunning);
    }
}
