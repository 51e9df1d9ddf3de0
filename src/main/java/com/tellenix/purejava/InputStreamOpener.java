package com.tellenix.purejava;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for opening input streams.
 */
public interface InputStreamOpener {
    public InputStream open() throws IOException;
}
