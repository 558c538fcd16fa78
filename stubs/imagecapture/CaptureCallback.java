// Stand-in for the camera library's capture callback: its picture request, capture future and done flag.
package imagecapture;

import java.util.concurrent.CompletableFuture;

public class CaptureCallback {
    public final PictureRequest pictureRequest;
    public final Capture capture = new Capture();
    public boolean done;

    public CaptureCallback(PictureRequest pictureRequest) {
        this.pictureRequest = pictureRequest;
    }

    public void markDone() {
        done = true;
    }

    public static class Capture {
        public final CompletableFuture<Object> future = new CompletableFuture<>();
    }
}
