package com.tellenix.purejava;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CopyPatcher implements Patcher {
    @Override
    public void patch(File oldFile, File patch, File newFile) throws IOException {
        FileInputStream in = new FileInputStream(patch);
        FileOutputStream out = new FileOutputStream(newFile);
        StreamUtils.copyAll(in, out);
        out.close();
        in.close();
    }
}
