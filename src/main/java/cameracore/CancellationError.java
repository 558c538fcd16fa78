/*
 * Checked exception with no message, state or cause.
 */
package cameracore;

public class CancellationError extends Exception {
}
