package com.tellenix.purejava;

import java.io.IOException;

/**
 * Adds seeking capabilities to an output stream.
 */
public abstract class SeekableOutputStream extends AbstractOutputStream {
    /**
     * The offset is an absolute position from the start of the stream, in the same terms that tell
     * returns.
     */
    public abstract void seek(long offset) throws IOException;
    public abstract long tell() throws IOException;
}
