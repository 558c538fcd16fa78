package proto;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.protobuf.p_2;
import java.io.IOException;

public final class StoredMessage extends p_2 {
    public final byte[] payload;

    public StoredMessage(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public int h(Object schema) {
        int n = payload.length;
        int varint = 1;
        while ((n >>>= 7) != 0) {
            varint++;
        }
        return 1 + varint + payload.length;
    }

    @Override
    public void i(CodedOutputStream output) throws IOException {
        output.writeUInt32NoTag(10);
        output.writeUInt32NoTag(payload.length);
        output.writeRawBytes(payload);
    }
}
