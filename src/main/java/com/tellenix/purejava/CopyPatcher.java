/*
 * Patcher that ignores the old file and writes the patch file's bytes unchanged as the new file;
 * both streams are closed even when copying fails.
 */
package com.tellenix.purejava;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CopyPatcher implements Patcher {
    @Override
    public void patch(File oldFile, File patch, File newFile) throws IOException {
        FileInputStream in = new FileInputStream(patch);
        try {
            FileOutputStream out = new FileOutputStream(newFile);
            try {
                StreamUtils.copyAll(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
