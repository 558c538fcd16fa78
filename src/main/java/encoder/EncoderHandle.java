/*
 * Declares no members, so any class can implement it without providing anything.
 */
package encoder;

public interface EncoderHandle {
}
