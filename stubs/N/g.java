// Stand-in for the camera library's shrunk input surface release listener.
package N;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.function.Consumer;

public class g implements Consumer<Object> {
    private final SurfaceTexture a;
    private final Surface b;

    public g(h_2 processor, SurfaceTexture texture, Surface surface) {
        a = texture;
        b = surface;
    }

    public void accept(Object result) {
        a.release();
        b.release();
    }
}
