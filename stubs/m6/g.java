// Stand-in for the coroutines library's shrunk continuation, resumed once.
package m6;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class g {
    public static final AtomicReferenceFieldUpdater<g, Object> g0 = AtomicReferenceFieldUpdater.newUpdater(g.class, Object.class, "state");
    private volatile Object state = new h0_2();

    public void h(Object value) {
        Object current = state;
        if (!(current instanceof h0_2) || !g0.compareAndSet(this, current, value)) {
            throw new IllegalStateException("Already resumed");
        }
    }
}
