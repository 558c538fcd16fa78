/*
 * Holds capture state shared across threads: the device and silent streams, mute and retry fields,
 * and the result callback. requestNextBuffer asks the current BufferProvider for a buffer, and by
 * that interface's contract the Worker callback runs later, not inside this call.
 */
package audio;

import app.core.Worker;
import encoder.BufferProvider;
import executors.SerialExecutor;
import measurement.Holder;

public class AudioCapture {
    public volatile boolean started;
    public volatile BufferProvider bufferProvider;
    public DeviceStream deviceStream;
    public SilentStream silentStream;
    public boolean retrying;
    public long retryStartNanos;
    public long retryIntervalNanos;
    public volatile boolean muted;
    public byte[] zeroBytes;
    public SerialExecutor callbackExecutor;
    public Holder callback;
    public long lastAmplitudeNanos;
    public int encoding;
    public double amplitude;

    public void requestNextBuffer() {
        bufferProvider.acquireBuffer(new Worker(bufferProvider, this, 20, false));
    }
}
