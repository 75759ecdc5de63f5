/*
 * Declares a cursor-style reader over a growing byte buffer. Callers append or reset the data,
 * then pull booleans, bytes, signed and unsigned integers of 1 to 8 bytes, and strings, and each
 * read advances a position counter. getProcessed, getRemaining and getTotal report that position,
 * while skip and moveBackwards shift it without reading. Multi-byte integer reads take an
 * EByteOrder, so one buffer can carry either byte order.
 */
package com.valmerel.iclc.io.codec.core;

import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.Bytes;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.Charset;

public interface IByteArrDecoder {

    public void appendBytes(byte[] bytes);

    public void appendBytes(IBytes bytes);

    public int getProcessed();

    /**
     * In the implementations shown here this is getTotal() minus getProcessed().
     */
    public int getRemaining();

    public int getTotal();

    public void moveBackwards(int count) throws IllegalArgumentException, IndexOutOfBoundsException;

    public boolean readBool() throws IndexOutOfBoundsException;

    public byte readByte() throws IndexOutOfBoundsException;

    public byte[] readByteArr(int length) throws IllegalArgumentException, IndexOutOfBoundsException;

    public Bytes readBytes(int length) throws IllegalArgumentException, IndexOutOfBoundsException;

    public String readCString(int maxLength, Charset charset) throws IllegalArgumentException, IndexOutOfBoundsException;

    public int readInt16(EByteOrder byteOrder) throws IndexOutOfBoundsException;

    public int readInt24(EByteOrder byteOrder) throws IndexOutOfBoundsException;

    public long readInt32(EByteOrder byteOrder) throws IndexOutOfBoundsException;

    public long readInt64(EByteOrder byteOrder) throws IndexOutOfBoundsException;

    public int readInt8() throws IndexOutOfBoundsException;

    public String readString(int maxLength) throws IndexOutOfBoundsException;

    public String readString(int maxLength, Charset charset) throws IllegalArgumentException,
            IndexOutOfBoundsException;

    public UBytes readUBytes(int length) throws IllegalArgumentException, IndexOutOfBoundsException;

    public int readUInt16(EByteOrder byteOrder) throws IndexOutOfBoundsException;

    public int readUInt24(EByteOrder byteOrder) throws IndexOutOfBoundsException;

    /**
     * Returns long because an unsigned 32-bit value reaches 4294967295, which is beyond the int
     * range; the 16- and 24-bit unsigned reads still fit in int.
     */
    public long readUInt32(EByteOrder byteOrder) throws IndexOutOfBoundsException;

    public int readUInt8() throws IndexOutOfBoundsException;

    /**
     * In the implementations shown here, the no-argument reset only rewinds the position to zero
     * and keeps the buffered bytes.
     */
    public void reset();

    public void reset(byte[] bytes) throws IllegalArgumentException;

    public void reset(IBytes bytes) throws IllegalArgumentException;

    public void skip(int count) throws IllegalArgumentException, IndexOutOfBoundsException;

}
