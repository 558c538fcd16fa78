// Stand-in for the EXIF library's interface: a file's EXIF read at once and written back by saveAttributes().
package exif;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.UncheckedIOException;

public class ExifData {
    final ExifInterface exif;

    public ExifData(String path) {
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveAttributes() throws IOException {
        exif.saveAttributes();
    }
}
