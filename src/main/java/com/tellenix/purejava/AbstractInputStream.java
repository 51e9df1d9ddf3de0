/*
 * Subclasses implement only the bulk read; whole-array and single-byte reads are routed to it,
 * with -1 returned unless exactly one byte arrives.
 */
package com.tellenix.purejava;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractInputStream extends InputStream {
    public abstract int read(byte[] b, int off, int len) throws IOException;

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    public int read() throws IOException {
        byte[] b = new byte[1];
        if (read(b, 0, 1) == 1) {
            return b[0] & 0xff;
        }
        return -1;
    }
}
