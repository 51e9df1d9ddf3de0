/*
 * Checks DtarBsdiffPatcher against APKs built here: zip() writes them, dtar() turns each into its
 * dtar bytes through ApkUtils.apkToDtar, and bsdiff() builds a small BSDIFF40 patch from old dtar
 * to new dtar. The patched file must give the new APK's dtar bytes and entry contents; a cut-short
 * patch and a file that is not a patch must throw IOException.
 */
package com.tellenix.purejava;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DtarBsdiffPatcherTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Repeatable, non-constant content; 19999 * 31 = 619969 stays inside int range before the byte
     * cast.
     */
    private static final byte[] BIG = new byte[20000];
    static {
        for (int i = 0; i < BIG.length; i++) BIG[i] = (byte) (i * 31 / 7);
    }

    @Test
    public void patchTurnsOldApkIntoNewApk() throws IOException {
        // The new APK drops gone.txt, changes and reorders entries and adds an empty one, a large
        // binary and a manifest.
        File oldApk = zip("old.apk", "classes.dex", "dex v1", "res/\u00e9.xml", "<a/>", "gone.txt", "bye");
        File newApk = zip("new.apk", "res/\u00e9.xml", "<b/>", "icon.png", BIG, "classes.dex", "dex v2",
                "empty", "", "AndroidManifest.xml", "<manifest/>");
        byte[] newDtar = dtar(newApk);

        // The null pass patches against DtarGenerator.MAGIC alone, the old side the patcher is
        // expected to use when given no old APK.
        for (File old : new File[]{oldApk, null}) {
            File patch = tmp.newFile();
            Files.write(patch.toPath(), bsdiff(old == null ? DtarGenerator.MAGIC : dtar(old), newDtar));
            File out = tmp.newFile();
            new DtarBsdiffPatcher().patch(old, patch, out);

            assertArrayEquals(newDtar, dtar(out));
            try (ZipFile patched = new ZipFile(out); ZipFile expected = new ZipFile(newApk)) {
                assertEquals(expected.size(), patched.size());
                for (ZipEntry e : Collections.list(expected.entries())) {
                    assertArrayEquals(e.getName(), expected.getInputStream(e).readAllBytes(),
                            patched.getInputStream(patched.getEntry(e.getName())).readAllBytes());
                }
                // zip() leaves every entry at ZipOutputStream's default DEFLATED method, so the
                // STORED icon.png comes from the patching, not from the input.
                assertEquals(ZipEntry.STORED, patched.getEntry("icon.png").getMethod());
            }
        }
    }

    @Test
    public void refusesATruncatedOrForeignPatch() throws IOException {
        File newApk = zip("new.apk", "icon.png", BIG, "classes.dex", "dex v2");
        byte[] whole = bsdiff(DtarGenerator.MAGIC, dtar(newApk));
        File truncated = tmp.newFile();
        // Dropping the last 20 bytes makes the final compressed data end early.
        Files.write(truncated.toPath(), Arrays.copyOf(whole, whole.length - 20));

        // newApk is a plain zip rather than a BSDIFF40 patch.
        for (File patch : new File[]{truncated, newApk}) {
            try {
                new DtarBsdiffPatcher().patch(null, patch, tmp.newFile());
                fail(patch.getName() + " was applied");
            } catch (IOException expected) {
            }
        }
    }

    /** Entries as name, content pairs; content is a String or a byte[]. */
    private File zip(String name, Object... entries) throws IOException {
        File f = new File(tmp.getRoot(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            // An odd count or content that is neither a String nor a byte[] throws.
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) entries[i]));
                Object content = entries[i + 1];
                zip.write(content instanceof String ? ((String) content).getBytes(Charsets.UTF8) : (byte[]) content);
            }
        }
        return f;
    }

    private static byte[] dtar(File apk) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ApkUtils.apkToDtar(new FileSeekableInputStream(apk), out);
        return out.toByteArray();
    }

    /**
     * A BSDIFF40 patch of two control triples: new's first part is diffed against old from 0, old
     * seeks back to 0 (a negative seek, stored as sign and magnitude), then the rest is diffed
     * against old from 0 again, with what lies past old's end in the extra block.
     */
    private static byte[] bsdiff(byte[] old, byte[] neu) throws IOException {
        // Both parts are capped at old's length because diff bytes index into old. Example: old of
        // 10 bytes and new of 30 give a = 10, b = 10 and 10 extra bytes.
        int a = Math.min(old.length, neu.length / 2);
        int b = Math.min(old.length, neu.length - a);
        byte[] diff = new byte[a + b];
        // Byte subtraction wraps modulo 256; adding old back in the patcher recovers new.
        for (int i = 0; i < a + b; i++) diff[i] = (byte) (neu[i] - old[i < a ? i : i - a]);
        ByteBuffer ctrl = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN);
        ctrl.putLong(a).putLong(0).putLong(a | 0x8000000000000000L);
        ctrl.putLong(b).putLong(neu.length - a - b).putLong(0);
        byte[][] blocks = {bzip2(ctrl.array()), bzip2(diff), bzip2(Arrays.copyOfRange(neu, a + b, neu.length))};

        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        patch.write("BSDIFF40".getBytes(Charsets.ASCII));
        ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        // After the magic come the compressed control length, the compressed diff length and new's
        // size, each an 8-byte little-endian long.
        header.putLong(blocks[0].length).putLong(blocks[1].length).putLong(neu.length);
        patch.write(header.array());
        for (byte[] block : blocks) patch.write(block);
        return patch.toByteArray();
    }

    private static byte[] bzip2(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (OutputStream bz = new BZip2CompressorOutputStream(out)) {
            bz.write(data);
        }
        return out.toByteArray();
    }
}
