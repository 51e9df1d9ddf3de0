/*
 * Declares one operation, patch, which takes old, new and output files and may throw IOException.
 */
package com.tellenix.purejava;

import java.io.File;
import java.io.IOException;

/**
 * Interface for patchers.
 */
public interface Patcher {
    public void patch(File oldFile, File newFile, File outputFile) throws IOException;
}
