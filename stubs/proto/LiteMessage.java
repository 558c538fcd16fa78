// Stand-in for the protobuf runtime's lite message base.
package proto;

import java.io.IOException;

public abstract class LiteMessage {
    public abstract int getSerializedSize(Object schema);

    public abstract void writeTo(com.google.crypto.tink.shaded.protobuf.CodedOutputStream output) throws IOException;
}
