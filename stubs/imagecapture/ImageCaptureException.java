// Stand-in for the camera library's image capture failure.
package imagecapture;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
