// Stand-in for the protobuf runtime's shrunk array output stream.
package com.google.protobuf;

import java.io.IOException;

public final class f_2 {
    public final int size;
    public final byte[] buffer;
    public int f;

    public f_2(int size, byte[] buffer) {
        this.size = size;
        this.buffer = buffer;
    }

    public void v(int value) throws IOException {
        while ((value & ~0x7f) != 0) {
            a((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        a(value);
    }

    public void w(byte[] bytes) throws IOException {
        for (byte b : bytes) {
            a(b);
        }
    }

    private void a(int b) throws IOException {
        if (f == size) {
            throw new IOException("Out of space");
        }
        buffer[f++] = (byte) b;
    }
}
