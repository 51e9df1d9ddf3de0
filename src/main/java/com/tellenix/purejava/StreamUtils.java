package com.tellenix.purejava;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility methods for working with streams.
 */
public class StreamUtils {
    /**
     * Copies everything from in to out using a fixed size buffer.
     */
    public static void copyAll(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        // Stops on any non-positive read; neither stream is closed here.
        for (int readSize; (readSize = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, readSize);
        }
    }
}
