// Stand-in for the protobuf runtime's shrunk lite message base.
package com.google.protobuf;

import java.io.IOException;

public abstract class p_2 {
    public abstract int h(Object schema);

    public abstract void i(com.google.crypto.tink.shaded.protobuf.CodedOutputStream output) throws IOException;
}
