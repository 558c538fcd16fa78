// Stand-in for the camera library's capture pipeline: its pending callbacks.
package imagecapture;

import java.util.HashSet;

public class CapturePipeline {
    public final HashSet<CaptureCallback> pendingCallbacks = new HashSet<>();
}
