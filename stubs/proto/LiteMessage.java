// Stand-in for the protobuf runtime's lite message base.
package proto;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import java.io.IOException;

public abstract class LiteMessage {
    public abstract int getSerializedSize(Object schema);

    public abstract void writeTo(CodedOutputStream output) throws IOException;
}
