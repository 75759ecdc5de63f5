/*
 * Character set names as strings, suitable for Charset.forName or String.getBytes(String); the
 * class cannot be instantiated.
 */
package com.valmerel.iclc.utils.lang;

public final class CharsetConstants {

    private CharsetConstants() {
    }

    public static final String CHARSET_NAME_US_ASCII = "US-ASCII";
    public static final String CHARSET_NAME_ISO_LATIN_1 = "ISO-8859-1";
    public static final String CHARSET_NAME_ISO_LATIN_15 = "ISO-8859-15";
    public static final String CHARSET_NAME_WINDOWS_1252 = "windows-1252";
    public static final String CHARSET_NAME_UTF8 = "UTF-8";
}
