package com.valmerel.csr.utils;

import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility method collection.
 */
public class CsrUtils {

    /**
     * Return the CRC16 (CRC-CCITT) checksum of the given octet sets.
     *
     * @param octets One or more octet sets. The CRC is calculated over all
     *                given octets set, as if it was just ONE set
     * @return The CRC16 checksum.
    */
    public static int computeCRC16(byte[] octets) {

        // Byte-wise form of the reflected CCITT polynomial (0x8408) with initial value 0xFFFF and
        // no final XOR. Empty input returns 0xFFFF.
        char crc = 0xFFFF;
        for (byte octet : octets) {
            char tmp = (char) (octet & 0x00FF);
            crc = (char) (crc ^ tmp);

            tmp = (char) (crc & 0x00FF);
            tmp = (char) (tmp ^ (tmp << 4));
            // The <<4 above can set bits above bit 7; only the low byte may feed the next steps.
            tmp &= 0x00FF;

            crc = (char) (crc >> 8);
            // The shifts produce int values; the compound assignments cut them back to the 16 bits
            // of char.
            crc ^= (tmp << 8);
            crc ^= (tmp << 3);
            crc ^= (tmp >> 4);
        }
        // char is unsigned, so the result is always in 0..0xFFFF.
        return crc;
    }

    /**
     * Return the CRC8 checksum of the given octet sets.
     *
     * @param octets The input octets on which compute the CRC8 checksum
     * @return The CRC8 checksum.
     */
    public static int computeCRC8(byte[] octets) {

        // Reflected CRC-8 with polynomial 0x8C, initial value 0, low bit first. Empty input
        // returns 0, and the result is always in 0..255.
        char crc = (char) 0;

        for (byte octet : octets) {
            char extract = (char) (octet & 0x00FF);
            crc ^= extract;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (char) ((crc >> 1) ^ 0x8C);
                } else {
                    crc >>= 1;
                }
            }
        }

        return crc;
    }

    /**
     * Return a byte array obtained concatenating two other byte array;
     * @param array1 first byte array
     * @param array2 second byte array
     * @return the concatenated byte array
     */
    public static byte[] concatenateByteArrays(byte[] array1, byte[] array2){
        int lengthArray1 = array1.length;
        int lengthArray2 = array2.length;
        byte[] concatArray = new byte[lengthArray1+lengthArray2];
        System.arraycopy(array1, 0, concatArray, 0, lengthArray1);
        System.arraycopy(array2, 0, concatArray, lengthArray1, lengthArray2);
        return concatArray;
    }

    /**
     * Method used to copy the given byte array data into a protocol byte array.
     */
    public static int copyData(byte[] source, byte[] payload, int offset) {
        int len = source.length;

        // Copies only as many bytes as fit after offset and returns that count. Example: payload
        // length 10, offset 7, source length 5 copies 3 bytes and returns 3.
        if (payload.length - offset < len) {
            len = payload.length - offset;
        }

        System.arraycopy(source, 0, payload, offset, len);

        return len;
    }

    /**
     * From a given array of bytes, get an integer
     * @param byteArray
     * @return
     */
    public static int decodeInteger(byte[] byteArray){
        // Big-endian two's complement. Only the low 32 bits are kept, so {0xFF} gives -1. An empty
        // array throws NumberFormatException.
        return new BigInteger(byteArray).intValue();
    }

    /**
     * From a given array of bytes, get an integer
     * @param byteArray
     * @return
     */
    public static int decodeIntegerOffset(byte[] byteArray, int offset){
        // Reads 4 bytes from offset as a signed big-endian int. Fewer than 4 bytes after offset
        // throws.
        byte[] byteArr = new byte[Integer.SIZE / 8] ;
        System.arraycopy(byteArray, offset, byteArr, 0, Integer.SIZE / 8);
        return decodeInteger(byteArr);
    }

    /**
     * From a given array of bytes, get a short as integer
     * @param byteArray
     * @return
     */
    public static int decodeShort(byte[] byteArray){
        // Unsigned big-endian 16-bit value: {0x12, 0x34} gives 0x1234. Because char is unsigned
        // the result is 0..65535, unlike decodeInteger. Needs at least 2 bytes.
        char result = 0;
        result |= (byteArray[0] & 0xFF);
        result <<= 8;
        result |= (byteArray[1] & 0xFF);
        return result;
    }

    /**
     * From a given array of bytes, get a short as integer
     * @param byteArray
     * @return
     */
    public static int decodeShortOffset(byte[] byteArray, int offset){
        byte[] byteArr = new byte[Short.SIZE / 8] ;
        System.arraycopy(byteArray, offset, byteArr, 0, Short.SIZE / 8);
        return decodeShort(byteArr);
    }

    /**
     * Create a byte array that rappresent the input number with byte array of length 'byte_num'
     * (Java-specific issues)
     * @param input: the input number
     * @param byte_num: the array length
     *
     * @return
     */
    public static byte[] numberToByteArray(long input, int byte_num) throws UnknownErrorException {
        byte[] output =  new byte[byte_num];
        int i;

        //init the output array to 0
        for (i=0; i<byte_num; i++)
            output[i] = 0;

        i = 0;
        while (i<byte_num){
            // Bytes are produced least significant first and reversed afterwards. Example: 258
            // with byte_num 2 gives {0x01, 0x02}.
            output[i] = (byte)(input % 256);
            input /= 256;
            i++;
        }

        // A nonzero remainder means the value needs more than byte_num bytes. For example, 256 in
        // one byte throws.
        if (input != 0)
            throw new UnknownErrorException("The requested number can't be encoded in the specified number of bytes.");

        //reverse the array
        reverseArray(output);

        return output;
    }

    /**
     * Reverse the input array
     * @param array
     */
    public static void reverseArray(byte[] array){

        //exit
        if (array.length == 1)
            return;

        byte tmp;
        // Swaps from both ends toward the middle. An odd-length array keeps its middle byte, and
        // an empty array is left unchanged.
        for (int i=0; i<(array.length/2); i++){
            tmp = array[i];
            array[i] = array[array.length-1-i];
            array[array.length-1-i] = tmp;
        }
    }

    /**
     * Convert a String to a Date
     * @param dateString
     * @return
     */
    public static Date stringToDate(String dateString) throws UnknownErrorException{
        //check if the string is empty
        if (dateString.length() == 0)
            return null;

        // Both formats are created per call because SimpleDateFormat is not thread-safe. The
        // date-time pattern is tried first because the date-only parse accepts trailing text and
        // would drop the time.
        DateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat sdfDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date parsed = null;
        try {
            parsed = sdfDateTime.parse(dateString);
        } catch (ParseException exDateTime) {
            try{
                parsed = sdfDate.parse(dateString);
            } catch (ParseException exDate){
                throw new UnknownErrorException("Error in parsing date.");
            }
        }
        return parsed;
    }

    /**
     * Return the sub-array of the given length starting at the given offset.
     * @param complete
     * @param offset
     * @param length
     * @return
     */
    public static byte[] subArray(byte[] complete, int offset, int length) throws UnknownErrorException {
        byte[] sub = new byte[length];
        // A too-short source raises UnknownErrorException here instead of an index error from
        // arraycopy.
        if (complete.length - offset < length)
            throw new UnknownErrorException("Cannot generate substring of deisred length");
        System.arraycopy(complete, offset, sub, 0, length);
        return sub;
    }

}
