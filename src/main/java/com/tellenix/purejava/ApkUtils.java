/*
 * Converts an APK to dtar form by feeding its entries through SortedZipExtractor into
 * DtarGenerator, and hashes an APK as the SHA-1 hex digest of that dtar stream instead of the raw
 * zip bytes.
 */
package com.tellenix.purejava;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ApkUtils {
    public static void apkToDtar(SeekableInputStream fin, OutputStream out) throws IOException {
        SortedZipExtractor zipExtractor = new SortedZipExtractor(new DtarGenerator(out));
        zipExtractor.extractFrom(fin);
        zipExtractor.close();
    }

    public static String apkHash(SeekableInputStream fin) throws IOException {
        Sha1.OutputStream out = new Sha1.OutputStream();
        apkToDtar(fin, out);
        return out.getHexDigest();
    }

    public static String apkHash(File f) throws IOException {
        return apkHash(new FileSeekableInputStream(f));
    }
}
