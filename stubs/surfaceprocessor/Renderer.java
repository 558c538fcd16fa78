// Stand-in for the camera library's renderer; no GL: its texture id, output surfaces and state checks.
package surfaceprocessor;

import android.view.Surface;
import checks.Checks;
import java.util.HashMap;

public class Renderer {
    public static final Object NO_OUTPUT_SURFACE = new Object();
    public final HashMap<Surface, Object> outputSurfaces = new HashMap<>();
    public final int textureId;
    private final Thread glThread = Thread.currentThread();

    public Renderer(int texture) {
        textureId = texture;
    }

    public void checkInitialized(boolean initialized) {
        Checks.requireState("Renderer initialized: " + !initialized, (textureId != 0) == initialized);
    }

    public void checkGlThread() {
        Checks.requireState("Not on the renderer's thread", Thread.currentThread() == glThread);
    }
}
