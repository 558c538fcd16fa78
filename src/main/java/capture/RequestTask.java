/*
 * Pairs a CaptureRequest with the CaptureHooks callbacks for it, both fixed at construction.
 */
package capture;

import hooks.CaptureHooks;

public class RequestTask {
    public final CaptureRequest request;
    public final CaptureHooks callbacks;

    public RequestTask(CaptureRequest request, CaptureHooks callbacks) {
        this.request = request;
        this.callbacks = callbacks;
    }
}
