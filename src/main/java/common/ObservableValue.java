/*
 * Value source that can be read as a future or watched through listeners run on an executor.
 */
package common;

import java.util.concurrent.Executor;
import listenable.ResultFuture;

public interface ObservableValue {
    ResultFuture toFuture();

    void addListener(Executor executor, Listener listener);

    void removeListener(Listener listener);
}
