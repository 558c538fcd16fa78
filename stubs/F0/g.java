// Stand-in for the EXIF library's shrunk interface: a file's EXIF read at once and written back by B().
package F0;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.UncheckedIOException;

public class g {
    public static boolean t_3;
    final ExifInterface exif;

    public g(String path) {
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void B() throws IOException {
        exif.saveAttributes();
    }
}
