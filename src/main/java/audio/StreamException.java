/*
 * Checked failure from starting an audio stream, keeping the underlying cause.
 */
package audio;

public class StreamException extends Exception {
    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
