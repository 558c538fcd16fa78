// Stand-in for the camera library's picture request: the app's executor and its two callbacks.
package imagecapture;

import cameraplugin.PictureCallback;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class PictureRequest {
    public Executor appExecutor;
    public PictureCallback pictureCallback;
    public Consumer<CapturedImage> inMemoryCallback;
}
