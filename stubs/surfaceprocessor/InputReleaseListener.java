// Stand-in for the camera library's input surface release listener.
package surfaceprocessor;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.function.Consumer;

public class InputReleaseListener implements Consumer<Object> {
    private final SurfaceTexture texture;
    private final Surface surface;

    public InputReleaseListener(SurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.texture = texture;
        this.surface = surface;
    }

    /**
     * Leaves inputSurfaceCount unchanged here; the camera library's listener also decrements it.
     */
    public void accept(Object result) {
        texture.release();
        surface.release();
    }
}
