package common;

import androidx.lifecycle.w_2;
import app.core.Worker;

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
        w_2 liveData = (w_2) observable.primary;
        if (previous != null) {
            liveData.h(previous);
        }
        liveData.e(next);
    }
}
