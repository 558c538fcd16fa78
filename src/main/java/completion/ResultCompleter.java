/*
 * Completes one ResultFuture with a value or an exception, returning whatever boolean the future
 * reports for that attempt.
 */
package completion;

import listenable.ResultFuture;

public class ResultCompleter {
    private final ResultFuture future;

    public ResultCompleter(ResultFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable t) {
        return future.completeExceptionally(t);
    }
}
