// Stand-in for the lifecycle library's shrunk live data: a value and its observers, told on the main thread.
package androidx.lifecycle;

import android.support.v4.media.session.b_2;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class w_2 {
    private final List<Consumer> observers = new ArrayList<>();
    private Object value;

    public Object c() {
        return value;
    }

    public void e(Consumer observer) {
        observers.add(observer);
        if (value != null) {
            observer.accept(value);
        }
    }

    public void h(Object observer) {
        observers.remove(observer);
    }

    public void j(Object newValue) {
        b_2.v().execute(() -> {
            value = newValue;
            for (Consumer observer : new ArrayList<>(observers)) {
                observer.accept(newValue);
            }
        });
    }
}
