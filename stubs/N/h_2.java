// Stand-in for the camera library's shrunk surface processor: its renderer, executor, outputs and requests.
package N;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.ArrayList;
import java.util.HashMap;

public class h_2 implements SurfaceTexture.OnFrameAvailableListener {
    public final j_2 X;
    public final G.f_2 Z;
    public final Handler d0;
    public final HashMap<p_2, Surface> h0 = new HashMap<>();
    public final ArrayList<a_2> k0 = new ArrayList<>();
    public int i0;

    public h_2(j_2 renderer, Handler handler) {
        X = renderer;
        d0 = handler;
        Z = new G.f_2(handler);
    }

    // Drawing frames to the outputs is GL work, not rebuilt.
    public void onFrameAvailable(SurfaceTexture texture) {
    }
}
