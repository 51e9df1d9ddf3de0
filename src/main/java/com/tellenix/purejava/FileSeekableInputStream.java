/*
 * Implements seekable reading over a file: every read, seek, position query and close goes
 * straight to one read-only RandomAccessFile opened in the constructor.
 */
package com.tellenix.purejava;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a seekable InputStream from a File.
 */
public class FileSeekableInputStream extends SeekableInputStream {
    private RandomAccessFile mRaf;

    public FileSeekableInputStream(File file) throws IOException  {
        mRaf = new RandomAccessFile(file, "r");
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        // Returns the number of bytes read, or -1 once the file pointer is at end of file, as
        // RandomAccessFile.read does.
        return mRaf.read(bytes, off, len);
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
