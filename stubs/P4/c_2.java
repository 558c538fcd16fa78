// Stand-in for the camera library's shrunk saved-picture result.
package P4;

import android.net.Uri;

public class c_2 {
    public final Uri Y;

    public c_2(Uri Y) {
        this.Y = Y;
    }
}
