/*
 * Implements seekable writing to a file: every write, seek, position query and close goes straight
 * to one read-write RandomAccessFile opened in the constructor.
 */
package com.tellenix.purejava;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes a seekable output stream to a File.
 */
public class FileSeekableOutputStream extends SeekableOutputStream {
    RandomAccessFile mRaf;

    public FileSeekableOutputStream(File file) throws IOException  {
        // Deleting first makes each stream start from an empty file, since opening in "rw" mode
        // alone would keep old bytes past the last one written.
        file.delete();
        mRaf = new RandomAccessFile(file, "rw");
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        mRaf.write(bytes, off, len);
    }

    @Override
    public void seek(long newPos) throws IOException {
        mRaf.seek(newPos);
    }

    @Override
    public long tell() throws IOException {
        return mRaf.getFilePointer();
    }

    @Override
    public void close() throws IOException {
        mRaf.close();
    }
}
