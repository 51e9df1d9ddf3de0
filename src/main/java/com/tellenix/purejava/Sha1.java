/*
 * Supplies SHA-1 digests: getHasher obtains a MessageDigest, and the nested OutputStream feeds
 * every written byte into its own digest so getHexDigest can report the checksum of all data
 * written so far.
 */
package com.tellenix.purejava;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility methods for computing the SHA-1 checksums.
 */
public class Sha1 {

    public static MessageDigest getHasher() {
        try {
            return MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
          // The checked exception becomes unchecked, so callers need no handler for it.
          throw new RuntimeException("The SHA-1 implementation is missing");
        }
    }

    /**
     * Wrapper stream to calculate the SHA-1 checksum as data is written.
     */
    public static class OutputStream extends AbstractOutputStream {
        private MessageDigest mHasher = getHasher();

        @Override
        public void write(byte[] buffer, int offset, int len) throws IOException {
            mHasher.update(buffer, offset, len);
        }

        public String getHexDigest() {
            // Signum 1 reads the digest bytes as a positive number; toString(16) drops leading
            // zeros, so the text can be shorter than 40 digits, and digest() resets the hasher.
            return new BigInteger(1, mHasher.digest()).toString(16);
        }
    }
}
