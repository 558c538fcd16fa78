/*
 * Carries a requested resolution and, once provideSurface is called, the surface plus the executor
 * and consumer that later release it. release must follow provideSurface, or the null executor
 * throws.
 */
package app.dispatch;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    private Executor executor;
    private Consumer consumer;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer consumer) {
        this.surface = surface;
        this.executor = executor;
        this.consumer = consumer;
    }

    public void release() {
        // Read once here so the consumer gets the surface current at release time, even if
        // provideSurface swaps it before the executor runs.
        Surface released = surface;
        executor.execute(() -> consumer.accept(released));
    }
}
