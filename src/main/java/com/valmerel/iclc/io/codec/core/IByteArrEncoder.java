/*
 * Declares the writing side that mirrors IByteArrDecoder. Add methods append booleans, bytes, byte
 * arrays, signed and unsigned integers from 8 to 64 bits, and strings, with an EByteOrder for
 * multi-byte values. The output is read back through getBytes, getBytesArr or getUBytesArr and
 * measured by getLength, while allocate and reset manage the storage. Each integer and byte-array
 * add method has an overload that takes an extra int length argument, and addString has one that
 * takes a Charset.
 */
package com.valmerel.iclc.io.codec.core;

import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.Bytes;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.Charset;

public interface IByteArrEncoder {

    /**
     * Stored as a name rather than as a Charset object; Charset.forName turns it into one.
     */
    public static final String DEFAULT_CHARSET_NAME = "UTF-8";

    public static final int DEFAULT_INITIAL_CAPACITY = 16;

    public void addBool(boolean value);

    public void addByte(byte value);

    public void addByteArr(byte[] values) throws IllegalArgumentException;

    public void addByteArr(byte[] values, int fixedLength) throws IllegalArgumentException;

    public void addByteArr(IBytes values) throws IllegalArgumentException;

    public void addByteArr(IBytes values, int fixedLength) throws IllegalArgumentException;

    public void addInt16(int value, EByteOrder byteOrder) throws IllegalArgumentException;

    public void addInt16(int value, EByteOrder byteOrder, int length) throws IllegalArgumentException;

    public void addInt24(int value, EByteOrder byteOrder) throws IllegalArgumentException;

    public void addInt24(int value, EByteOrder byteOrder, int length) throws IllegalArgumentException;

    public void addInt32(long value, EByteOrder byteOrder) throws IllegalArgumentException;

    public void addInt32(long value, EByteOrder byteOrder, int length) throws IllegalArgumentException;

    public void addInt64(long value, EByteOrder byteOrder) throws IllegalArgumentException;

    public void addInt64(long value, EByteOrder byteOrder, int length) throws IllegalArgumentException;

    public void addInt8(int value) throws IllegalArgumentException;

    public void addInt8(int value, int length) throws IllegalArgumentException;

    public void addString(String value) throws IllegalArgumentException;

    public void addString(String value, Charset charset) throws IllegalArgumentException;

    public void addUInt16(int value, EByteOrder byteOrder) throws IllegalArgumentException;

    public void addUInt16(int value, EByteOrder byteOrder, int length) throws IllegalArgumentException;

    public void addUInt24(int value, EByteOrder byteOrder) throws IllegalArgumentException;

    public void addUInt24(int value, EByteOrder byteOrder, int length) throws IllegalArgumentException;

    /**
     * Takes a long so that the full unsigned 32-bit range, up to 4294967295, can be passed.
     */
    public void addUInt32(long value, EByteOrder byteOrder) throws IllegalArgumentException;

    public void addUInt32(long value, EByteOrder byteOrder, int length) throws IllegalArgumentException;

    /**
     * Takes a signed long, which cannot hold unsigned 64-bit values above Long.MAX_VALUE as
     * positive numbers.
     */
    public void addUInt64(long value, EByteOrder byteOrder) throws IllegalArgumentException;

    public void addUInt64(long value, EByteOrder byteOrder, int length) throws IllegalArgumentException;

    public void addUInt8(int value) throws IllegalArgumentException;

    public void addUInt8(int value, int length) throws IllegalArgumentException;

    public void allocate(int capacity) throws IllegalArgumentException;

    public byte[] getBytes();

    public Bytes getBytesArr();

    public int getLength();

    public UBytes getUBytesArr();

    public void reset();

}
