// Stand-in for the camera library's pending request of a surface processor.
package surfaceprocessor;

public class PendingRequest {
}
