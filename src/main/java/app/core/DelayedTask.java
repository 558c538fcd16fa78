/*
 * Posts itself to a main-looper Handler after a delay. When run, it asks the TriggerRegistrar to
 * register its next queued trigger, and running on the main thread satisfies that registrar's
 * thread check.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask implements Runnable {
    private final TriggerRegistrar registrar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(TriggerRegistrar registrar, MeasurementHost host, int kind) {
        this.registrar = registrar;
    }

    public void schedule(long delayMillis) {
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        registrar.registerNext();
    }
}
