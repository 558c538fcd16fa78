/*
 * Runs one small action chosen by kind. Kind 9 copies an AudioCapture's amplitude into a Holder,
 * kind 6 stores a Throwable as a Holder's error, and every other kind hands the payload to the
 * Consumer in a Worker's secondary field.
 */
package video;

import app.core.Worker;
import audio.AudioCapture;
import java.util.function.Consumer;
import measurement.Holder;

public class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ActionRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((Holder) payload).amplitude = ((AudioCapture) target).amplitude;
                return;
            case 6:
                ((Holder) target).error = (Throwable) payload;
                return;
            // Every unlisted kind, 0 included, lands here, so target must be a Worker whose
            // secondary is a Consumer, or the casts throw ClassCastException.
            default:
                ((Consumer) ((Worker) target).secondary).accept(payload);
        }
    }
}
