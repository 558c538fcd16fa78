/*
 * ByteArrayInputStream over the given bytes, used as ResponseParser input; it reads the caller's
 * array without copying it.
 */
package streams;

import java.io.ByteArrayInputStream;

public class SourceInputStream extends ByteArrayInputStream {
    public SourceInputStream(byte[] data) {
        super(data);
    }
}
