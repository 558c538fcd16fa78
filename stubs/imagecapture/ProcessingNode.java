// Stand-in for the camera library's processing node: the captured JPEG decoded in memory or saved to the file.
package imagecapture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProcessingNode {
    public CapturedImage processInMemory(ProcessingInput input) throws ImageCaptureException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(input.jpeg, 0, input.jpeg.length);
        if (bitmap == null) {
            throw new ImageCaptureException("Failed to decode the image.", null);
        }
        return new CapturedImage(bitmap);
    }

    /**
     * Writes straight to the file here; the camera library writes a temporary file, updates its
     * EXIF, then copies it over.
     */
    public SavedPicture saveToFile(ProcessingInput input) throws ImageCaptureException {
        try (FileOutputStream out = new FileOutputStream(input.request.outputFile)) {
            out.write(input.jpeg);
        } catch (IOException e) {
            throw new ImageCaptureException("Failed to write to the file.", e);
        }
        return new SavedPicture(Uri.fromFile(input.request.outputFile));
    }
}
