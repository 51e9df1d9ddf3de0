/*
 * Each call opens a fresh buffered stream on the same file, so callers can read it several times
 * from the start independently.
 */
package com.tellenix.purejava;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

class FileInputStreamOpener implements InputStreamOpener {

    private File mFile;

    public FileInputStreamOpener(File f) {
        mFile = f;
    }

    @Override
    public InputStream open() throws IOException {
        return new BufferedInputStream(new FileInputStream(mFile));
    }
}
