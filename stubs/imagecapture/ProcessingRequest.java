// Stand-in for the camera library's processing request: the output file (null for in memory) and its callback.
package imagecapture;

import java.io.File;

public class ProcessingRequest {
    public final File outputFile;
    public final CaptureCallback callback;

    public ProcessingRequest(File outputFile, CaptureCallback callback) {
        this.outputFile = outputFile;
        this.callback = callback;
    }
}
