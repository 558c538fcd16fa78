// Stand-in for the camera library's saved-picture result.
package imagecapture;

import android.net.Uri;

public class SavedPicture {
    public final Uri uri;

    public SavedPicture(Uri uri) {
        this.uri = uri;
    }
}
