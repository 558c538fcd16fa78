package proto;

import com.google.protobuf.f_2;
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
    public void i(f_2 output) throws IOException {
        output.v(10);
        output.v(payload.length);
        output.w(payload);
    }
}
