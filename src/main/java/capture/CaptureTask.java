/*
 * Empty type with no state or behaviour.
 */
package capture;

public class CaptureTask {
}
