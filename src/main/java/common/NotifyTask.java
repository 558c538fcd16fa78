/*
 * Swaps which ListenerEntry observes the LiveValue held in the Worker's primary field: it removes
 * the previous entry, if any, and then adds the next one.
 */
package common;

import app.core.Worker;
import lifecycle.LiveValue;

public class NotifyTask implements Runnable {
    private final Worker observable;
    private final ListenerEntry previous;
    private final ListenerEntry next;

    public NotifyTask(Worker observable, ListenerEntry previous, ListenerEntry next, int kind) {
        this.observable = observable;
        this.previous = previous;
        this.next = next;
    }

    @Override
    public void run() {
        LiveValue liveData = (LiveValue) observable.primary;
        // Removing first keeps the old entry from receiving values alongside the new one; a null
        // previous simply adds next.
        if (previous != null) {
            liveData.removeObserver(previous);
        }
        liveData.observe(next);
    }
}
