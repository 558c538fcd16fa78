package completion;

import listenable.ResultFuture;

public class ResultCompleter {
    private final ResultFuture future;

    public ResultCompleter(ResultFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value, null, false);
    }

    public boolean setException(Throwable t) {
        return future.complete(null, t, false);
    }
}
