/*
 * Shared ASCII and UTF-8 Charset constants, looked up once at class load.
 */
package com.tellenix.purejava;

import java.nio.charset.Charset;

public class Charsets {
    public static Charset ASCII = Charset.forName("US-ASCII");
    public static Charset UTF8 = Charset.forName("UTF-8");
}
