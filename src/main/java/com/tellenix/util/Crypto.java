/*
 * Shared Base64 helpers over android.util.Base64. BASE64 uses the standard alphabet and BASE64U
 * the URL-safe one, with - and _ in place of + and /. Both write output with no line breaks, and
 * both keep = padding because NO_PADDING is not set.
 */
package com.tellenix.util;

import android.util.Base64;

public class Crypto {
    public static final Base64Encoder BASE64 = new Base64Encoder();
    public static final Base64URLSafeEncoder BASE64U = new Base64URLSafeEncoder();

    public static class Base64Encoder {
        public String encode(byte[] data) {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }

        public byte[] decode(String msg) {
            return Base64.decode(msg, Base64.NO_WRAP);
        }
    }

    public static class Base64URLSafeEncoder {
        public String encode(byte[] data) {
            return Base64.encodeToString(
                data,
                    Base64.NO_WRAP | Base64.URL_SAFE );
        }

        public byte[] decode(String msg) {
            return Base64.decode(msg, Base64.NO_WRAP | Base64.URL_SAFE);
        }
    }
}
