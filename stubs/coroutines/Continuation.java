// Stand-in for the coroutines library's continuation, resumed once.
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Continuation {
    public static final AtomicReferenceFieldUpdater<Continuation, Object> STATE = AtomicReferenceFieldUpdater.newUpdater(Continuation.class, Object.class, "state");
    private volatile Object state = new NotResumed();

    /**
     * Only stores the value here; the coroutines library also dispatches the suspended coroutine.
     */
    public void resume(Object value) {
        Object current = state;
        if (!(current instanceof NotResumed) || !STATE.compareAndSet(this, current, value)) {
            throw new IllegalStateException("Already resumed");
        }
    }
}
