package video;

import app.core.Worker;
import audio.AudioCapture;
import com.google.android.gms.internal.measurement.U1_2;
import java.util.function.Consumer;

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
                ((U1_2) payload).amplitude = ((AudioCapture) target).amplitude;
                return;
            case 6:
                ((U1_2) target).error = (Throwable) payload;
                return;
            default:
                ((Consumer) ((Worker) target).secondary).accept(payload);
        }
    }
}
