// Stand-in for the camera library's in-memory image.
package imagecapture;

import android.graphics.Bitmap;

public class CapturedImage {
    public final Bitmap bitmap;

    public CapturedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
