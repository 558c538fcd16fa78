/*
 * Stands in for a device with zero-filled reads paced to its byte rate.
 */
package audio;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class SilentStream implements AudioStream {
    public final AtomicBoolean active = new AtomicBoolean();
    public final int bytesPerSecond;

    public SilentStream(int bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    public void start() {
        active.set(true);
    }

    @Override
    public ReadResult read(ByteBuffer data) {
        // Fills every remaining byte and restores the position, so the existing limit already
        // marks the end of the data read.
        int size = data.remaining();
        ((Buffer) data.put(new byte[size])).position(data.position() - size);
        // Silence comes no faster than the device would deliver it.
        LockSupport.parkNanos(size * 1_000_000_000L / bytesPerSecond);
        return new ReadResult(size, System.nanoTime());
    }
}
