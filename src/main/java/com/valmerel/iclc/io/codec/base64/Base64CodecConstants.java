package com.valmerel.iclc.io.codec.base64;

/**
 * The Base64 alphabet (RFC 4648) and its reverse table. In the reverse table -1 marks the padding
 * character '=' and -128 a character outside the alphabet.
 */
public final class Base64CodecConstants {

    private static final char[] ENCODING_TABLE =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private Base64CodecConstants() {
    }

    public static char[] getEncodingTable() {
        return ENCODING_TABLE.clone();
    }

    public static byte[] getDecodingTable() {
        byte[] table = new byte[256];
        java.util.Arrays.fill(table, (byte) -128);
        for (int i = 0; i < ENCODING_TABLE.length; i++) {
            table[ENCODING_TABLE[i]] = (byte) i;
        }
        table['='] = -1;
        return table;
    }

}
