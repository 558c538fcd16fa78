/*
 * Hands out input buffers asynchronously on its executor, collects submitted ones in a queue and
 * records the last reported error. release is one-way: it clears both collections and makes later
 * buffer requests fail in BufferTask.
 */
package encoder;

import callbacks.ResultCallback;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import logging.AppLog;

// The codec is a device and is not rebuilt: submitted buffers are only queued.
public class EncoderImpl implements EncoderHandle, BufferProvider {
    public final Set<BufferHandle> pendingBuffers = ConcurrentHashMap.newKeySet();
    public final Queue<InputBuffer> submitted = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;
    public final int bufferSize;
    /**
     * Stays -1 until reportError stores a code.
     */
    public int errorCode = -1;
    public Throwable error;

    public EncoderImpl(Executor executor, int bufferSize) {
        this.executor = executor;
        this.bufferSize = bufferSize;
    }

    @Override
    public void acquireBuffer(ResultCallback callback) {
        BufferHandle handle = new BufferHandle(callback);
        // Recorded before the task is queued, so release can clear it even if the task has not yet
        // run.
        pendingBuffers.add(handle);
        executor.execute(new BufferTask(this, handle));
    }

    public void reportError(int code, String message, Throwable cause) {
        AppLog.error("Encoder", "Error " + code + ": " + message, cause);
        errorCode = code;
        error = cause;
    }

    public void release() {
        // getAndSet makes release idempotent: only the first call clears the collections, and
        // concurrent callers cannot both get past this check.
        if (released.getAndSet(true)) {
            return;
        }
        pendingBuffers.clear();
        submitted.clear();
    }
}
