// Stand-in for the camera library's surface processor: its renderer, executor, outputs and requests.
package surfaceprocessor;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.ArrayList;
import java.util.HashMap;

public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final Renderer renderer;
    public final HandlerExecutor glExecutor;
    public final Handler handler;
    public final HashMap<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public final ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    public int inputSurfaceCount;

    public SurfaceProcessor(Renderer renderer, Handler handler) {
        this.renderer = renderer;
        this.handler = handler;
        glExecutor = new HandlerExecutor(handler);
    }

    // Drawing frames to the outputs is GL work, not rebuilt.
    public void onFrameAvailable(SurfaceTexture texture) {
    }
}
