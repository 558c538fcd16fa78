// Stand-in for the camera library's shrunk in-memory image.
package A;

import android.graphics.Bitmap;

public class j0_2 {
    public final Bitmap a;

    public j0_2(Bitmap a) {
        this.a = a;
    }
}
