/*
 * Patcher that hands all three files to BsdiffUtils.apkPatch, which patches the old file's dtar
 * form.
 */
package com.tellenix.purejava;

import java.io.File;
import java.io.IOException;

public class DtarBsdiffPatcher implements Patcher {
    @Override
    public void patch(final File oldFile, final File patch, File newFile) throws IOException {
        BsdiffUtils.apkPatch(oldFile, patch, newFile);
    }
}
