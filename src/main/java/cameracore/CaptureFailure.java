/*
 * Checked capture error carrying a message and an underlying cause.
 */
package cameracore;

public class CaptureFailure extends Exception {
    public CaptureFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
