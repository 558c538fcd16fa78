/*
 * Wraps the callback waiting for one acquired input buffer.
 */
package encoder;

import callbacks.ResultCallback;

public class BufferHandle {
    public final ResultCallback callback;

    public BufferHandle(ResultCallback callback) {
        this.callback = callback;
    }
}
