/*
 * Runs on the encoder's executor to answer one buffer request. It fails the request when the
 * encoder is already released and otherwise allocates a fresh InputBuffer. The outcome goes first
 * to a Worker built around the handle and then to the handle's own callback.
 */
package encoder;

import app.core.Worker;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferTask implements Runnable {
    public final EncoderImpl encoder;
    public final BufferHandle handle;

    public BufferTask(EncoderImpl encoder, BufferHandle handle) {
        this.encoder = encoder;
        this.handle = handle;
    }

    @Override
    public void run() {
        // Checked at run time, so a release that happens between acquireBuffer and this run still
        // fails the request.
        if (encoder.released.get()) {
            IllegalStateException failure = new IllegalStateException("Encoder is released");
            new Worker(handle, this, 6, false).onFailure(failure);
            handle.callback.onFailure(failure);
            return;
        }
        // A direct, native-order buffer is the kind AudioRecord.read(ByteBuffer, int) accepts.
        InputBuffer buffer = new InputBuffer(encoder, ByteBuffer.allocateDirect(encoder.bufferSize).order(ByteOrder.nativeOrder()));
        new Worker(handle, this, 6, false).onSuccess(buffer);
        handle.callback.onSuccess(buffer);
    }
}
