/*
 * Mutable flag recording whether a capture was aborted, initially false.
 */
package capture;

public class CaptureState {
    public boolean aborted;
}
