/*
 * Byte count and nanoTime stamp of one read; DeviceStream may pass a negative AudioRecord error
 * code as the size.
 */
package audio;

public class ReadResult {
    public final int size;
    public final long timestampNanos;

    public ReadResult(int size, long timestampNanos) {
        this.size = size;
        this.timestampNanos = timestampNanos;
    }
}
