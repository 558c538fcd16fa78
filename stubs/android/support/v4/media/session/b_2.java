// Stand-in for the support library's shrunk helper class: the main thread's executor and a quiet close.
package android.support.v4.media.session;

import android.os.Handler;
import android.os.Looper;
import java.io.Closeable;
import java.util.concurrent.Executor;
import kotlin.io.CloseableKt;

public final class b_2 {
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Executor h() {
        return MAIN;
    }

    public static Executor v() {
        return MAIN;
    }

    public static void d(Closeable closeable, Throwable failure) throws java.io.IOException {
        CloseableKt.closeFinally(closeable, failure);
    }
}
