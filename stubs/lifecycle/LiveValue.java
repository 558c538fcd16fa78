// Stand-in for the lifecycle library's live data: a value and its observers, told on the main thread.
package lifecycle;

import executors.MainThreadExecutor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LiveValue {
    private final List<Consumer> observers = new ArrayList<>();
    private Object value;

    public Object getValue() {
        return value;
    }

    public void observe(Consumer observer) {
        observers.add(observer);
        if (value != null) {
            observer.accept(value);
        }
    }

    public void removeObserver(Object observer) {
        observers.remove(observer);
    }

    public void postValue(Object newValue) {
        // Each post is delivered; LiveData delivers only the newest of posts pending together.
        MainThreadExecutor.instance().execute(() -> {
            value = newValue;
            for (Consumer observer : new ArrayList<>(observers)) {
                observer.accept(newValue);
            }
        });
    }
}
