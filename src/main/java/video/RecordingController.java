/*
 * Mutable recording state: release future, video encoder, output config, audio capture and active
 * flag. The tests show a Worker updating these fields when an encoder is released.
 */
package video;

import audio.AudioCapture;
import encoder.EncoderImpl;
import java.util.concurrent.Future;

public class RecordingController {
    public Future releaseFuture;
    public EncoderImpl videoEncoder;
    public OutputConfig outputConfig;
    public AudioCapture audio;
    public boolean active;

    public static void releaseEncoder(EncoderImpl encoder) {
        encoder.release();
    }

    // A replaced capture is stopped, so its pending buffers are cancelled.
    public void updateAudio(AudioCapture audio) {
        // Passing the same capture again, or the first one, stops nothing. Passing null stops the
        // old capture and leaves none.
        if (this.audio != null && this.audio != audio) {
            this.audio.started = false;
        }
        this.audio = audio;
    }

    public void updateState(boolean active) {
        this.active = active;
    }
}
