/*
 * Extracts zip entries by walking the local file headers from front to back, then delivering the
 * entries to the FileReceiver ordered by their raw name bytes. The first pass builds an Entry per
 * header, recording where its data starts and its size; deflated entries are inflated into a
 * counting sink just to learn their length and where the compressed data ends. The walk stops at
 * the first central directory or end-record signature, and reaching end of input without one is
 * reported as truncation. The second pass seeks to each entry and streams its bytes, inflated if
 * needed, through startFile and addContent.
 */
package com.tellenix.purejava;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Extracts the files from an aligned zip, handing them to the receiver in sorted
 * filename order.
 */
public class SortedZipExtractor {
    private FileReceiver mReceiver;

    /**
     * Both buffers are reused for every entry: mBuffer holds raw input and mInflateBuffer holds
     * inflater output, so calls on one extractor must not overlap.
     */
    private byte[] mBuffer = new byte[8 * 1024];
    private byte[] mInflateBuffer = new byte[8 * 1024];

    public SortedZipExtractor(FileReceiver receiver) {
        mReceiver = receiver;
    }

    public void extractFrom(final SeekableInputStream in) throws IOException {
        // Entries with identical name bytes compare equal, so the TreeSet keeps only the first one
        // read.
        SortedSet<Entry> entries = new TreeSet<>();
        byte[] magic = new byte[4];
        boolean reachedCentralDirectory = false;
        // A read shorter than 4 bytes ends the loop; with no central signature seen, that is
        // reported as truncation.
        while (in.read(magic) == 4) {
            if (Arrays.equals(magic, AlignedZipGenerator.CENTRAL_HEADER_MAGIC) ||
                    Arrays.equals(magic, AlignedZipGenerator.CENTRAL_TERMINATOR_MAGIC)) {
                reachedCentralDirectory = true;
                break;
            } else if (!Arrays.equals(magic, AlignedZipGenerator.LOCAL_HEADER_MAGIC)) {
                throw new IOException("Invalid zip file. This might be because v2 signing is enabled. Ensure that you have 'v2SigningEnabled false' in the signing configuration for this target.");
            }

            final Entry entry = new Entry(in);
            entries.add(entry);

            if (entry.deflated) {
                // Read the entire entry into a dummy stream to get its inflated size and maybe find the
                // stream's end.
                entry.size = 0;
                // The counted total replaces the header's size, so startFile later receives the
                // inflated length.
                inflate(in, new AbstractOutputStream() {
                    @Override
                    public void write(byte[] b, int off, int len) {
                        entry.size += len;
                    }
                });
            } else {
                // Stored entries depend on the header's size field to reach the next header.
                in.skip(entry.size);
            }
            if (entry.hasDataDescriptor) {
                // Header plus 12-byte footer
                in.skip(16);
            }
        }
        if (!reachedCentralDirectory) {
            throw new IOException("Truncated zip file");
        }

        // TreeSet iteration yields name-byte order, whatever order the entries had in the archive.
        for (Entry entry : entries) {
            // Only entries with both an empty name and zero size are skipped; an empty-named entry
            // with content is still delivered.
            if (!(entry.name.isEmpty() && entry.size == 0)) {
                mReceiver.startFile(entry.name, entry.size);
                // The first pass moved the position, so each entry seeks back to its recorded data
                // start.
                in.seek(entry.offset);
                if (entry.deflated) {
                    inflate(in, new AbstractOutputStream() {
                        @Override
                        public void write(byte[] b, int off, int len) throws IOException {
                            mReceiver.addContent(b, off, len);
                        }
                    });
                } else {
                    // For example, size 20000 with the 8192-byte buffer takes reads of 8192, 8192
                    // and 3616 when each read fills its request.
                    for (long bytesRemaining = entry.size; bytesRemaining > 0; ) {
                        int len = in.read(mBuffer, 0, (int) Math.min(bytesRemaining, mBuffer.length));
                        if (len <= 0) {
                            throw new IOException("Truncated zip file");
                        }
                        mReceiver.addContent(mBuffer, 0, len);
                        bytesRemaining -= len;
                    }
                }
            }
        }
    }

    /**
     * Closes only the receiver; the stream given to extractFrom is left for the caller to close.
     */
    public void close() throws IOException {
        mReceiver.close();
    }

    /**
     * Inflates from the current position until the deflate end marker, writing output to out and
     * leaving the position just after the compressed bytes.
     */
    private void inflate(SeekableInputStream in, OutputStream out) throws IOException {
        final long startPos = in.tell();

        // Raw deflate with no zlib header or trailer, as zip entry data is stored.
        final Inflater inf = new Inflater(true); // no wrap
        try {
            while (!inf.finished()) {
                int n;
                // A full-buffer read can take bytes beyond this entry; the seek after the loop
                // corrects for them.
                if ((n = in.read(mBuffer)) > 0) {
                    inf.setInput(mBuffer, 0, n);
                } else {
                    throw new IOException("Truncated compressed data");
                }

                // Drain output until the inflater needs more input or reaches the end marker.
                while (!inf.needsInput() && !inf.finished()) {
                    n = inf.inflate(mInflateBuffer, 0, mInflateBuffer.length);
                    out.write(mInflateBuffer, 0, n);
                }
            }

            // The inflater may have read past the end of the compressed data.
            in.seek(startPos + inf.getBytesRead());
        } catch (DataFormatException e) {
           throw new IOException("Invalid compressed data");
        } finally {
            // Frees the inflater's native resources whether inflation succeeded or failed.
            inf.end();
        }
    }

    /**
     * Zip header fields are little-endian, so header buffers use that byte order.
     */
    private static ByteBuffer newByteBuffer(int capacity) {
        return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * offset is where the entry's data begins; size comes from the header, or is the inflated
     * length for deflated entries.
     */
    private static class Entry implements Comparable<Entry> {
        public boolean deflated;
        public boolean hasDataDescriptor;
        public byte[] nameBytes;
        public String name;
        public long offset;
        public long size;

        // This should start with the local header magic already consumed.
        public Entry(SeekableInputStream in) throws IOException {
            // The 26 bytes follow the already-consumed signature, with flags at 2, method at 4,
            // size at 18, name length at 22 and extra length at 24.
            ByteBuffer header = newByteBuffer(26);
            in.read(header.array(), 0, header.capacity());

            int flags            = header.getShort(2);
            // Flag bit 3 (value 8) marks a data descriptor following the data.
            hasDataDescriptor    = (flags & 8) != 0;
            // Method 8 is deflate; every other method is copied as stored bytes.
            deflated             = header.getShort(4) == 8;
            // The mask reads the 32-bit field as unsigned, so sizes above 2^31-1 stay positive.
            size                 = header.getInt(18) & 0xFFFFFFFFL;
            // Masking gives lengths in the range 0 to 65535.
            int filenameLength   = header.getShort(22) & 0xFFFF;
            int extraLength      = header.getShort(24) & 0xFFFF;
            nameBytes            = new byte[filenameLength];
            byte[] extraBytes    = new byte[extraLength];
            in.read(nameBytes);
            // The extra bytes are read only to move past them.
            in.read(extraBytes);

            // Flag bit 11 (0x800) marks a UTF-8 name; otherwise the name is decoded as ASCII.
            boolean utf8 = ((flags & 0x800) != 0);
            name = new String(nameBytes, utf8 ? Charsets.UTF8 : Charsets.ASCII);
            offset = in.tell();

        }

        @Override
        public int compareTo(Entry other) {
            // Ordering uses the raw name bytes, not the decoded String.
            return FILENAME_COMPARATOR.compare(nameBytes, other.nameBytes);

        }
    }

    private static final Comparator<byte[]> FILENAME_COMPARATOR = new UnsignedByteArrayComparator();
}
