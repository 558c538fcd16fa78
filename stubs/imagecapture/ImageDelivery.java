// Stand-in for the camera library's task handing an in-memory image to its picture request.
package imagecapture;

public class ImageDelivery implements Runnable {
    final PictureRequest request;
    final CapturedImage image;

    public ImageDelivery(PictureRequest request, CapturedImage image) {
        this.request = request;
        this.image = image;
    }

    public void run() {
        request.inMemoryCallback.accept(image);
    }
}
