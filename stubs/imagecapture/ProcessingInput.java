// Stand-in for the camera library's processing input: the request and the captured JPEG.
package imagecapture;

public class ProcessingInput {
    public final ProcessingRequest request;
    public final byte[] jpeg;

    public ProcessingInput(ProcessingRequest request, byte[] jpeg) {
        this.request = request;
        this.jpeg = jpeg;
    }
}
