/*
 * Static helpers that turn BLE byte payloads into numbers and hex text and back, plus AES block
 * encryption. The numeric conversions wrap the bytes in a ByteBuffer with the stated byte order.
 * The short and long readers first copy the input into an 8-byte zero-filled buffer, so shorter
 * inputs read as zero-extended values. Hex output uses hexArray, two uppercase digits per byte.
 * The AES pair uses ECB with no padding and handles length itself: encrypt zero-fills up to a
 * multiple of the key length, and decrypt strips trailing zero bytes.
 */
package com.bratevio.bluetoothlowenergy.hexUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HexManager {

    /**
     * Index 0..15 maps a nibble to its uppercase hex digit.
     */
    final static public char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Reads the first four bytes, lowest first: {0x01,0x00,0x00,0x00} gives 1. Fewer than four
     * bytes throws BufferUnderflowException.
     */
    public static int littleEndianByteArrayToInt(byte[] b) {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt();

    }

    /**
     * Zero-extends to 8 bytes and reads the first two as little-endian: {0x34,0x12} gives 0x1234,
     * and a single byte {0x7F} gives 0x007F.
     */
    public static short littleEndianByteArrayToShort(byte[] bytes) {
        byte[] newArray = new byte[8];
        for(int i = 0; i < bytes.length; i++) {
            newArray[i] = bytes[i];
        }
        ByteBuffer wrapper = ByteBuffer.wrap(newArray); // big-endian by default
        wrapper.order(ByteOrder.LITTLE_ENDIAN);
        return wrapper.getShort();
    }

    /**
     * Same zero-extension as the short reader, so {0x01,0x02} gives 0x0201 instead of failing for
     * too few bytes.
     */
    public static long littleEndianByteArrayToLong(byte[] bytes) {
        byte[] newArray = new byte[8];
        for(int i = 0; i < bytes.length; i++) {
            newArray[i] = bytes[i];
        }
        ByteBuffer wrapper = ByteBuffer.wrap(newArray); // big-endian by default
        wrapper.order(ByteOrder.LITTLE_ENDIAN);
        return wrapper.getLong();
    }

    public static int bigEndianByteArrayToInt(byte[] b) {
        return ByteBuffer.wrap(b).order(ByteOrder.BIG_ENDIAN).getInt();

    }

    /**
     * 1 becomes {0x01,0x00,0x00,0x00}; the big-endian variant below gives {0x00,0x00,0x00,0x01}.
     */
    public static byte[] integerToLittleEndianByteArray(int integer) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(integer).array();
    }

    public static byte[] integerToBigEndianByteArray(int integer) {
        return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(integer).array();
    }


    public static String byteArrayToString(byte[] bytes) {

        if (bytes == null) return null;

        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF makes the byte unsigned before it is split into nibbles: -1
            // becomes 255 and prints as "FF". A null array yields null and an empty array yields
            // an empty string.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String byteToString(byte aByte) {
        char[] hexChars = new char[2];
        int v = aByte & 0xFF;
        hexChars[0] = hexArray[v >>> 4];
        hexChars[1] = hexArray[v & 0x0F];
        return new String(hexChars);
    }

    /**
     * A leading 0x is dropped, then each digit pair is decoded by Integer.decode with a 0x prefix,
     * so "0A1B" gives {0x0A,0x1B}. With an odd length, the last digit has no partner and is
     * ignored.
     */
    public static byte[] hexStringToByteArray(String hexString) {
        if (hexString.startsWith("0x")) hexString = hexString.substring(2);
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; (i + 1) < len; i += 2) {

            String byteHex = hexString.substring(i, i + 2);
            if(!byteHex.equals("0x")) {
                byteHex = "0x" + byteHex;
                byte value = Integer.decode(byteHex).byteValue();
                data[i / 2] = value;
            }
        }
        return data;
    }

    /**
     * Swaps ends toward the middle in place and returns the same array, so the caller's array is
     * reversed too; invertStringArray below does the same for strings.
     */
    public static byte[] invertArray(byte[] array) {
        byte temp;
        for (int i = 0; i < array.length / 2; i++) {
            temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
        return array;
    }

    public static String[] invertStringArray(String[] array) {
        String temp;
        for (int i = 0; i < array.length / 2; i++) {
            temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }

        return array;
    }

    /**
     * ECB with no padding needs input whose length is a multiple of the block size. The trailing
     * zeros removed afterwards undo the fill added by aesEncrypt, and any zero bytes that really
     * ended the plaintext are removed with them.
     */
    public static byte[] aesDecrypt(byte[] key, byte[] toDecrypt) throws Exception{

        Key aesKey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);

        byte[] decrypted = cipher.doFinal(toDecrypt);

        int i = decrypted.length - 1;

        while (i >= 0 && decrypted[i] == 0) {
            --i;
        }

        decrypted = Arrays.copyOf(decrypted, i + 1);

        return decrypted;

    }

    public static byte[] aesEncrypt(byte[] key, byte[] toEncrypt) throws Exception{

        Key aesKey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);

        // Pad the data with zeros to a multiple of the key length
        if (toEncrypt.length % key.length != 0)
            toEncrypt = Arrays.copyOf(toEncrypt,
                    key.length - toEncrypt.length % key.length + toEncrypt.length);

        // With a 16-byte key, 20 input bytes were filled above to 32, so doFinal returns two
        // encrypted blocks.
        return cipher.doFinal(toEncrypt);
    }
}
