/*
 * Applies a bsdiff-style patch. A header gives the lengths of the compressed control and diff
 * blocks and the output size. Each control tuple says how many bytes to add onto old data, how
 * many to copy from the extra block, and how far to move within the old data. apkPatch builds on
 * this to rebuild an APK: the old APK is turned into dtar form, patched, and the result streamed
 * into an aligned zip writer.
 */
package com.tellenix.purejava;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

public class BsdiffUtils {

    private static byte[] MAGIC = new byte[]{0x42, 0x53, 0x44, 0x49, 0x46, 0x46, 0x34, 0x30};

    public static void patch(SeekableInputStream oldIn, InputStreamOpener opener, OutputStream out) throws IOException {
        byte[] magic = new byte[8];
        // Holds the three little-endian 8-byte header values and is reused later for each 24-byte
        // control tuple.
        ByteBuffer buf = newByteBuffer(24);

        // Read the magic and length headers
        InputStream rawIn = opener.open();
        rawIn.read(magic);
        rawIn.read(buf.array());
        rawIn.close();

        if (!Arrays.equals(magic, MAGIC)) {
            throw new IOException("Invalid bsdiff file header");
        }

        long ctrlLen = buf.getLong();
        long diffLen = buf.getLong();
        long newSize = buf.getLong();

        // Open the 3 input streams
        rawIn = opener.open();
        InputStream rawIn2 = opener.open();
        InputStream rawIn3 = opener.open();

        // Skip magic and 3 length values, then position each stream at its block
        rawIn.skip(4 + 4 + 8 + 8 + 8);
        rawIn2.skip(ctrlLen + 4 + 4 + 8 + 8 + 8);
        rawIn3.skip(ctrlLen + 4 + 4 + 8 + 8 + 8 + diffLen);
        DataInputStream ctrlIn, diffIn, extraIn;

        // Open decompressing streams on the 3 streams
        try {
            // The factory detects each block's compression format from its leading bytes, which
            // needs mark support; the buffered streams from FileInputStreamOpener have it.
            CompressorStreamFactory factory = new CompressorStreamFactory();
            ctrlIn = new DataInputStream(factory.createCompressorInputStream(rawIn));
            diffIn = new DataInputStream(factory.createCompressorInputStream(rawIn2));
            extraIn = new DataInputStream(factory.createCompressorInputStream(rawIn3));
        } catch (CompressorException e) {
            rawIn.close();
            rawIn2.close();
            rawIn3.close();
            throw new IOException("Invalid compressed data");
        }

        byte[] buffer = new byte[8192];
        byte[] diffBuffer = new byte[8192];

        int read = 0;
        try {
            while (read < newSize) {
                ((Buffer) buf).rewind();
                ctrlIn.readFully(buf.array());
                long diffBytes = buf.getLong();
                long extraBytes = buf.getLong();
                long oldSeek = buf.getLong();

                // The seek offset is stored as sign and magnitude
                if ((oldSeek & 0x8000000000000000L) != 0) {
                    // For example 0x8000000000000005 decodes to -5.
                    oldSeek = -(oldSeek & 0x7fffffffffffffffL);
                }

                // Patch bytes
                while (diffBytes > 0) {
                    int copy = (int) Math.min(diffBytes, buffer.length);
                    oldIn.read(buffer, 0, copy);
                    diffIn.readFully(diffBuffer, 0, copy);
                    for (int i = 0; i < copy; i++) {
                        // Byte addition wraps modulo 256, e.g. 0xF0 + 0x20 gives 0x10.
                        buffer[i] += diffBuffer[i];
                    }
                    out.write(buffer, 0, copy);
                    read += copy;
                    diffBytes -= copy;
                }

                // Copy extra bytes
                while (extraBytes > 0) {
                    int copy = (int) Math.min(extraBytes, buffer.length);
                    extraIn.readFully(buffer, 0, copy);
                    out.write(buffer, 0, copy);
                    read += copy;
                    extraBytes -= copy;
                }

                // The move is relative to where the diff step left the old stream.
                oldIn.seek(oldIn.tell() + oldSeek);
            }

            out.close();
        } finally {
            ctrlIn.close();
            diffIn.close();
            extraIn.close();
        }
    }

    public static void apkPatch(final File oldApk, final File patch, File newApk) throws IOException {
        File tmpdtar = File.createTempFile("tmp", ".dtar");
        OutputStream out = new FileOutputStream(tmpdtar);
        // A missing or empty old APK becomes a dtar holding only the magic, so the patch is
        // applied against no old files.
        if (oldApk == null  || oldApk.length() == 0) {
            new DtarGenerator(out).close();
        } else {
            ApkUtils.apkToDtar(new FileSeekableInputStream(oldApk), out);
        }

        try {
            // Patched dtar bytes pass through DtarExtractorOutputStream into an
            // AlignedZipGenerator writing newApk; the temp file is deleted whether or not patching
            // succeeds.
            patch(new FileSeekableInputStream(tmpdtar), new FileInputStreamOpener(patch),
                    new DtarExtractorOutputStream(new AlignedZipGenerator(new FileSeekableOutputStream(newApk))));
        } finally {
            tmpdtar.delete();
        }
    }

    private static ByteBuffer newByteBuffer(int capacity) {
        return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
    }
}
