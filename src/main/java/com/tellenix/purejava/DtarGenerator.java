/*
 * Serializes files into a dtar stream: the magic, then for each file a big-endian 2-byte name
 * length, the UTF-8 name, an 8-byte size and the raw content. Names must come in strictly
 * increasing order under FILENAME_COMPARATOR. Each file's content must total exactly its declared
 * size, which is checked when the next file starts or at close.
 */
package com.tellenix.purejava;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Comparator;

public class DtarGenerator implements FileReceiver {
    public static byte[] MAGIC = new byte[]{0x64, 0x74, 0x61, 0x72}; // 'dtar'

    private static final Comparator<byte[]> FILENAME_COMPARATOR = new UnsignedByteArrayComparator();
    private ByteBuffer mBuffer = newByteBuffer(16);
    private OutputStream mOut;
    // The previous filename seen, used to keep files ordered.
    private byte[] mPreviousNameBytes = new byte[0];

    private long mSize;
    /**
     * Bytes written for the open file, or -1 when no file is open.
     */
    private long mWritten = -1;

    public DtarGenerator(OutputStream out) throws IOException {
        mOut = out;
        out.write(MAGIC);
    }

    @Override
    public void startFile(String filename, long fileSize) throws IOException {
        if (mWritten >= 0) {
            finishFile();
        }

        byte[] nameBytes = filename.getBytes(Charsets.UTF8);
        // A result of 0 or more rejects duplicate names as well as names that sort earlier.
        if (FILENAME_COMPARATOR.compare(mPreviousNameBytes, nameBytes) >= 0) {
            throw new IOException("Filenames are out of order");
        }
        mPreviousNameBytes = nameBytes;

        ((Buffer) mBuffer).clear();
        mBuffer.putShort((short) nameBytes.length);
        mBuffer.putLong(fileSize);
        // The buffer holds the length at bytes 0 to 1 and the size at 2 to 9, written on either
        // side of the name.
        mOut.write(mBuffer.array(), 0, 2);
        mOut.write(nameBytes);
        mOut.write(mBuffer.array(), 2, 8);

        this.mSize = fileSize;
        this.mWritten = 0;
    }

    @Override
    public void addContent(byte[] bytes, int offset, int length) throws IOException {
        mOut.write(bytes, offset, length);
        mWritten += length;
    }

    private void finishFile() throws IOException {
        if (mWritten != mSize) {
            throw new IOException("File size does not match amount written");
        }
        mWritten = -1;
    }

    @Override
    public void close() throws IOException {
        if (mWritten >= 0) {
            finishFile();
        }
        mOut.close();
    }

    public static ByteBuffer newByteBuffer(int capacity) {
        return ByteBuffer.allocate(capacity).order(ByteOrder.BIG_ENDIAN);
    }

}
