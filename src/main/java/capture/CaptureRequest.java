/*
 * Tracks whether a capture request has finished and holds the consumer for its errors. finish may
 * run only once; a second call throws IllegalStateException.
 */
package capture;

import checks.Checks;
import java.util.function.Consumer;

public class CaptureRequest {
    public final Consumer errorConsumer;
    public boolean finished;

    public CaptureRequest(Consumer errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    public void finish() {
        Checks.requireState("The request is already finished.", !finished);
        finished = true;
    }
}
