/*
 * One encoder input buffer that is either submitted once to its encoder's queue or cancelled;
 * after either, further submits do nothing.
 */
package encoder;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
    public final EncoderImpl encoder;
    public final ByteBuffer data;
    public final AtomicBoolean closed = new AtomicBoolean();
    public long presentationTimeUs;

    public InputBuffer(EncoderImpl encoder, ByteBuffer data) {
        this.encoder = encoder;
        this.data = data;
    }

    public void submit() {
        // getAndSet lets only the first of several concurrent submits enqueue the buffer.
        if (!closed.getAndSet(true)) {
            encoder.submitted.add(this);
        }
    }

    public void cancel() {
        closed.set(true);
    }
}
