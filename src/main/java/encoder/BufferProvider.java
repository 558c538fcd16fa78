/*
 * Source of encoder input buffers handed out through a ResultCallback.
 */
package encoder;

import callbacks.ResultCallback;

public interface BufferProvider {
    // Delivers an InputBuffer to the callback later, never on the caller's stack.
    void acquireBuffer(ResultCallback callback);
}
