/*
 * Lets subclasses implement only the array form of write: the single-array and single-byte forms
 * both route into write(byte[], int, int).
 */
package com.tellenix.purejava;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractOutputStream extends OutputStream {
    public abstract void write(byte[] b, int off, int len) throws IOException;

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    /**
     * Writes the low 8 bits of b as one byte.
     */
    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }
}
