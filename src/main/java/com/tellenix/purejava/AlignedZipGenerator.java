/*
 * Writes a zip archive step by step. startFile writes a local header, addContent streams raw or
 * deflated bytes while tracking the CRC and sizes, and the next startFile or close finishes the
 * entry. Deflated entries get a trailing data descriptor. Stored entries instead have their CRC
 * and sizes patched into the local header by seeking back. Every Entry stays in mEntries so close
 * can emit the central directory and end record after all file data. Calls must go startFile, any
 * number of addContent, then close, and addContent needs a prior startFile.
 */
package com.tellenix.purejava;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * AlignedZipGenerator creates a zip file with stored files aligned to a 4-byte boundary.
 * Since we are going to the trouble of aligning the stored files, it also ensures that
 * files that are already compressed are not compressed again.
 * <p>
 * It only accepts a SeekableOutputStream, because we have to know where we are in the file
 * whenever we add something, in order to add the appropriate amount of padding.
 */
public class AlignedZipGenerator implements FileReceiver {

    public static final byte[] LOCAL_HEADER_MAGIC = new byte[]{0x50, 0x4b, 0x03, 0x04};
    public static final byte[] DESCRIPTOR_MAGIC = new byte[]{0x50, 0x4b, 0x07, 0x08};
    public static final byte[] CENTRAL_HEADER_MAGIC = new byte[]{0x50, 0x4b, 0x01, 0x02};
    public static final byte[] CENTRAL_TERMINATOR_MAGIC = new byte[]{0x50, 0x4b, 0x05, 0x06};
    /**
     * Source of padding bytes; at most three are ever taken, since the extra length computed in
     * startFile is 0 to 3.
     */
    private static final byte[] ZEROES = new byte[]{0x00, 0, 0, 0};
    private static final short VERSION_NEEDED_TO_EXTRACT = 20;
    private static final short GENERAL_PURPOSE_FLAG_UTF8 = 0x0800;
    private static final short GENERAL_PURPOSE_FLAG_DATA_DESCRIPTOR = 0x0008;
    private static final short COMPRESSION_METHOD_STORE = 0;
    private static final short COMPRESSION_METHOD_DEFLATE = 8;
    /**
     * Matched case-sensitively against the text after the last dot; matching files are stored
     * rather than deflated.
     */
    private static Set<String> UNCOMPRESSED_FILE_EXTENSIONS = new HashSet<>(Arrays.asList("arsc", "gif", "jpg", "jpeg", "png", "ogg", "mp3"));
    private final SeekableOutputStream mOut;

    /**
     * Every entry started, in order; close walks this list to write the central directory.
     */
    private List<Entry> mEntries = new ArrayList<>();
    private Deflater mDeflater;
    private byte[] mDeflateBuffer = new byte[16384];
    /**
     * Entry currently receiving content, or null when none is open; startFile and close use this
     * to decide whether finishFile must run first.
     */
    private Entry mEntry;
    /**
     * Per-entry byte counters, reset in startFile and copied into the Entry by finishFile; for
     * stored entries the two always grow by the same amounts.
     */
    private int mUncompressedSize;
    private int mCompressedSize;

    private CRC32 mCrc;

    public AlignedZipGenerator(SeekableOutputStream out) {
        mOut = out;
    }

    public boolean isUncompressedResource(String filename) {
        // For "res/a.9.png" the extension is "png"; a name with no dot gives false and is
        // deflated.
        int extStart = filename.lastIndexOf(".");
        return extStart >= 0 && UNCOMPRESSED_FILE_EXTENSIONS.contains(filename.substring(extStart + 1));
    }

    @Override
    public void startFile(String filename, long fileSize) throws IOException {
        if (mEntry != null) {
            finishFile();
        }

        mEntries.add(mEntry = new Entry(filename, !isUncompressedResource(filename)));
        // Stored data is padded through the extra field so it starts on a multiple of 4: a header
        // ending at 45 gets 3 - (48 % 4) = 3 bytes, so data starts at 48; ending at 46 gets 3 -
        // (49 % 4) = 2; ending at 48 gets 0. Deflated entries get no padding.
        long localHeaderEnd = mOut.tell() + mEntry.getLocalHeaderSize();
        mEntry.writeLocalHeader((short) (mEntry.deflated ? 0 : 3 - ((localHeaderEnd + 3) % 4)));
        mCrc = new CRC32();

        // nowrap=true yields raw deflate data with no zlib header or checksum, which is what zip
        // entries hold; the CRC32 is kept separately.
        mDeflater = mEntry.deflated ? new Deflater(Deflater.BEST_COMPRESSION, true) : null;
        mUncompressedSize = 0;
        mCompressedSize = 0;
    }

    @Override
    public void addContent(byte[] bytes, int offset, int length) throws IOException {
        if (mDeflater != null) {
            mDeflater.setInput(bytes, offset, length);
            // Drain output until deflate returns 0, meaning it wants more input; data it still
            // holds back is flushed later by finishFile.
            while (true) {
                int compressedLength = mDeflater.deflate(mDeflateBuffer);
                if (compressedLength > 0) {
                    mOut.write(mDeflateBuffer, 0, compressedLength);
                    mCompressedSize += compressedLength;
                } else {
                    break;
                }
            }
        } else {
            mOut.write(bytes, offset, length);
            mCompressedSize += length;
        }
        // CRC and uncompressed size cover the original bytes, not the compressed output.
        mCrc.update(bytes, offset, length);
        mUncompressedSize += length;
    }

    private void finishFile() throws IOException {
        if (mDeflater != null) {
            // finish() signals that no more input follows so the remaining data and the end of the
            // stream are emitted; end() then frees the deflater's native memory.
            mDeflater.finish();
            while (!mDeflater.finished()) {
                int compressedLength = mDeflater.deflate(mDeflateBuffer);
                mOut.write(mDeflateBuffer, 0, compressedLength);
                mCompressedSize += compressedLength;
            }
            mDeflater.end();
        }

        mEntry.crc = (int) mCrc.getValue();
        mEntry.uncompressedSize = mUncompressedSize;
        mEntry.compressedSize = mCompressedSize;
        mEntry.writeCrcAndSizes();

        // Clearing these marks no entry as open, so a later startFile or close does not finish it
        // twice.
        mEntry = null;
        mDeflater = null;
    }

    @Override
    public void close() throws IOException {
        if (mEntry != null) {
            finishFile();
        }

        // Directory offsets and sizes go out as 32-bit ints and entry counts as 16-bit values in
        // the end record.
        int startDir = (int) mOut.tell();
        for (Entry entry : mEntries) {
            entry.writeCentralHeader();
        }
        int endDir = (int) mOut.tell();

        ByteBuffer buf;
        // The 22-byte end record holds the signature, two disk numbers, two entry counts,
        // directory size and offset, and comment length.
        buf = newByteBuffer(22);
        buf.put(CENTRAL_TERMINATOR_MAGIC);
        buf.putShort((short) 0); // disk number
        buf.putShort((short) 0); // start disk number
        buf.putShort((short) mEntries.size()); // number of entries this disk
        buf.putShort((short) mEntries.size()); // number of entries
        buf.putInt(endDir - startDir); // size of directory
        buf.putInt(startDir); // start of directory
        buf.putShort((short) 0); // empty comment length

        mOut.write(buf.array(), 0, 22);
        mOut.close();
    }

    public static ByteBuffer newByteBuffer(int capacity) {
        return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Per-file metadata used twice: for the local header while writing, and again for the central
     * directory record at close.
     */
    private class Entry {
        public byte[] nameBytes;
        public boolean deflated;
        public short flags;
        public int crc;
        public int compressedSize;
        public int uncompressedSize;
        public int localHeaderOffset;

        public Entry(String filename, boolean compress) throws IOException {
            nameBytes = filename.getBytes(Charsets.UTF8);
            // The name length field is 16 bits wide, so a longer UTF-8 name cannot be recorded.
            if (nameBytes.length > 65535) {
                throw new IOException("Filename too long: " + filename);
            }
            this.deflated = compress;
            // Only deflated entries set the data-descriptor flag, since only they leave CRC and
            // sizes as zero in the local header and append them after the data.
            this.flags = compress ? GENERAL_PURPOSE_FLAG_UTF8 | GENERAL_PURPOSE_FLAG_DATA_DESCRIPTOR : GENERAL_PURPOSE_FLAG_UTF8;

            crc = 0;
            compressedSize = 0;
            uncompressedSize = 0;
            localHeaderOffset = 0;
        }

        public int getLocalHeaderSize() {
            return 30 + nameBytes.length;
        }

        public void writeLocalHeader(short extraLen) throws IOException {
            // Remembered so writeCrcAndSizes can seek back here and the central directory can
            // point to this header.
            localHeaderOffset = (int) mOut.tell();
            ByteBuffer buf = newByteBuffer(30);
            buf.put(LOCAL_HEADER_MAGIC);
            buf.putShort(VERSION_NEEDED_TO_EXTRACT);
            buf.putShort(flags);
            buf.putShort(deflated ? COMPRESSION_METHOD_DEFLATE : COMPRESSION_METHOD_STORE);
            // Constant time and date keep the output independent of the clock.
            buf.putShort((short) 0); // dos time
            buf.putShort((short) 33); // dos date
            // Placeholders, later filled either by the data descriptor or by seeking back into
            // this header.
            buf.putInt(0); // crc
            buf.putInt(0); // compressed size
            buf.putInt(0); // uncompressed size
            buf.putShort((short) nameBytes.length);
            buf.putShort((short) extraLen);

            mOut.write(buf.array(), 0, 30);
            mOut.write(nameBytes, 0, nameBytes.length);
            mOut.write(ZEROES, 0, extraLen);
        }

        public void writeCrcAndSizes() throws IOException {
            ByteBuffer buf = newByteBuffer(16);
            buf.put(DESCRIPTOR_MAGIC);
            buf.putInt(crc);
            buf.putInt(compressedSize);
            buf.putInt(uncompressedSize);
            // Deflated: append the full 16-byte descriptor after the data. Stored: overwrite the
            // 12 bytes at header offset 14 (past signature, version, flags, method, time and date)
            // with CRC and sizes, skipping the descriptor signature, then return to the end.
            if (deflated) {
                mOut.write(buf.array(), 0, 16);
            } else {
                int pos = (int) mOut.tell();
                mOut.seek(localHeaderOffset + 14);
                mOut.write(buf.array(), 4, 12);
                mOut.seek(pos);
            }
        }

        public void writeCentralHeader() throws IOException {
            ByteBuffer buf;
            buf = newByteBuffer(46);
            buf.put(CENTRAL_HEADER_MAGIC);
            buf.putShort(VERSION_NEEDED_TO_EXTRACT); // version made by
            buf.putShort(VERSION_NEEDED_TO_EXTRACT); // version needed
            buf.putShort(flags);
            buf.putShort(deflated ? COMPRESSION_METHOD_DEFLATE : COMPRESSION_METHOD_STORE);
            buf.putShort((short) 0); // dos time
            buf.putShort((short) 33); // dos date
            buf.putInt(crc); // crc
            buf.putInt(compressedSize);
            buf.putInt(uncompressedSize);
            buf.putShort((short) nameBytes.length);
            // The central record carries no alignment padding; only the local header needs it.
            buf.putShort((short) 0); // extra len
            buf.putShort((short) 0); // comment len
            buf.putShort((short) 0); // disk number
            buf.putShort((short) 0); // internal attributes
            buf.putInt(0); // external attributes
            buf.putInt(localHeaderOffset); // local header offset

            mOut.write(buf.array(), 0, 46);
            mOut.write(nameBytes, 0, nameBytes.length);
        }
    }
}
