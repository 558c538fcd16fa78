/*
 * Common read contract for the device-backed and silent audio sources.
 */
package audio;

import java.nio.ByteBuffer;

public interface AudioStream {
    // Fills data from its position, which stays put; the limit ends the bytes read.
    ReadResult read(ByteBuffer data);
}
