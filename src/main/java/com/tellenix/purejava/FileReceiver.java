package com.tellenix.purejava;

import java.io.IOException;

/**
 * Receives files one at a time, each as a startFile call followed by a series
 * of addContent calls.
 */
public interface FileReceiver {
    /**
     * Called once per file before its content; the extractor passes the uncompressed byte count as
     * size.
     */
    void startFile(String name, long size) throws IOException;
    /**
     * Callers may reuse the data array after this returns, so copy any bytes that must be kept.
     */
    void addContent(byte[] data, int offset, int length) throws IOException;
    void close() throws IOException;
}
