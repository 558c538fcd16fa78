// Stand-in for the camera library's shrunk capture callback: its picture request, capture future and done flag.
package B;

import java.util.concurrent.CompletableFuture;

public class n_2 {
    public final f_2 a;
    public final Capture c = new Capture();
    public boolean g;

    public n_2(f_2 a) {
        this.a = a;
    }

    public void a() {
        g = true;
    }

    public static class Capture {
        public final CompletableFuture<Object> Y = new CompletableFuture<>();
    }
}
