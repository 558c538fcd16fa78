// Stand-in for the camera library's deferrable surface: termination future, use count, shared counters.
package camera;

import android.util.Log;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Concrete here; the camera library's class is abstract, and its subclasses provide the surface.
 */
public class DeferrableSurface {
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    public int useCount;

    public DeferrableSurface() {
        TOTAL_COUNT.incrementAndGet();
    }

    public void printCounts(int total, int used, String event) {
        Log.d("DeferrableSurface", event + " " + this + " [total_surfaces=" + total + ", used_surfaces=" + used + "]");
    }
}
