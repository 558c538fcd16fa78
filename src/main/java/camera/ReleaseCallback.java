/*
 * Releases a Surface and then its SurfaceTexture when a release result arrives. Only kind 1 does
 * so; other kinds leave both untouched, and the result value itself is ignored.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.function.Consumer;

public final class ReleaseCallback implements Consumer<Object> {
    public final Surface surface;
    public final int kind;
    public final SurfaceTexture texture;

    public ReleaseCallback(Surface surface, int kind, SurfaceTexture texture) {
        this.surface = surface;
        this.kind = kind;
        this.texture = texture;
    }

    @Override
    public void accept(Object result) {
        if (kind == 1) {
            surface.release();
            texture.release();
        }
    }
}
