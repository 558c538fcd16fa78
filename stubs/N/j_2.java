// Stand-in for the camera library's shrunk renderer; no GL: its texture id, output surfaces and state checks.
package N;

import android.view.Surface;
import checks.Checks;
import java.util.HashMap;

public class j_2 {
    public static final Object t_3 = new Object();
    public final HashMap<Surface, Object> b = new HashMap<>();
    public final int i;
    private final Thread a = Thread.currentThread();

    public j_2(int texture) {
        i = texture;
    }

    public void d(boolean initialized) {
        Checks.requireState("Renderer initialized: " + !initialized, (i != 0) == initialized);
    }

    public void c() {
        Checks.requireState("Not on the renderer's thread", Thread.currentThread() == a);
    }
}
