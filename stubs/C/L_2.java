// Stand-in for the camera library's shrunk deferrable surface: termination future, use count, shared counters.
package C;

import android.util.Log;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public class L_2 {
    public static final AtomicInteger n = new AtomicInteger();
    public static final AtomicInteger m = new AtomicInteger();
    public final Object a = new Object();
    public final CompletableFuture<Void> e = new CompletableFuture<>();
    public boolean c;
    public int b;

    public L_2() {
        n.incrementAndGet();
    }

    public void e(int total, int used, String event) {
        Log.d("DeferrableSurface", event + " " + this + " [total_surfaces=" + total + ", used_surfaces=" + used + "]");
    }
}
