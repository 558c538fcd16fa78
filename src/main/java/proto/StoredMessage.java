/*
 * Writes a byte payload as one leading byte, a varint length and then the raw bytes, and
 * getSerializedSize counts exactly those three parts.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import java.io.IOException;

public final class StoredMessage extends LiteMessage {
    public final byte[] payload;

    public StoredMessage(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public int getSerializedSize(Object schema) {
        // Each varint byte carries 7 bits. Length 100 gives 1 + 1 + 100 = 102, length 200 gives 1
        // + 2 + 200 = 203, and an empty payload still counts one length byte, giving 2.
        int n = payload.length;
        int varint = 1;
        while ((n >>>= 7) != 0) {
            varint++;
        }
        return 1 + varint + payload.length;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The value 10 is under 128, so it is written as one byte, which matches the leading 1 in
        // getSerializedSize.
        output.writeUInt32NoTag(10);
        output.writeUInt32NoTag(payload.length);
        output.writeRawBytes(payload);
    }
}
