package com.tellenix.purejava;

import java.util.Comparator;

/**
 * Orders byte arrays lexicographically with each byte read as 0..255, so UTF-8 names sort by code
 * point; a proper prefix sorts before the longer array.
 */
public class UnsignedByteArrayComparator implements Comparator<byte[]> {
    @Override
    public int compare(byte[] a, byte[] b) {
        int length = Math.min(a.length, b.length);
        for (int i = 0; i < length; i++) {
            int diff = (a[i] & 0xff) - (b[i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return a.length - b.length;
    }
}
