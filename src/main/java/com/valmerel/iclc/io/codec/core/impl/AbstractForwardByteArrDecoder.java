/*
 * Reads the buffer front to back. Each read starts at offset processed, hands decoding to
 * ByteArrDecoderSupport, and only then advances processed by the width it consumed. Appended data
 * goes after the existing bytes, so the position and the unread data keep their offsets. Because
 * the advance follows the support call, a read that throws leaves the position where it was.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.Bytes;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.Charset;

public abstract class AbstractForwardByteArrDecoder extends AbstractByteArrDecoder {

    public AbstractForwardByteArrDecoder() {
        super();
    }

    @Override
    public void appendBytes(byte[] bytes) {
        // Null or empty input returns without allocating a new array.
        if ((bytes == null) || (bytes.length == 0)) {
            return;
        }

        // Allocates the old length plus the added length, copying the old bytes first and the new
        // bytes after them. For example, 4 buffered bytes plus 3 added gives 7, with the new bytes
        // at offsets 4 to 6.
        byte[] newData = new byte[buffer.length() + bytes.length];
        buffer.copyTo(newData);
        System.arraycopy(bytes, 0, newData, buffer.length(), bytes.length);
        buffer = UBytes.createUnsafe(newData);
    }

    @Override
    public void appendBytes(IBytes bytes) {
        if ((bytes == null) || (bytes.length() == 0)) {
            return;
        }

        // off is the old length, which is where the appended bytes start.
        int off = buffer.length();
        byte[] newData = new byte[off + bytes.length()];
        buffer.copyTo(newData);
        bytes.copyTo(newData, buffer.length());
        buffer = UBytes.createUnsafe(newData);
    }

    @Override
    public boolean readBool() throws IndexOutOfBoundsException {
        int off = processed;
        boolean result = ByteArrDecoderSupport.readBool(buffer, off);

        processed += 1;
        return result;
    }

    @Override
    public byte readByte() throws IndexOutOfBoundsException {
        int off = processed;
        byte result = ByteArrDecoderSupport.readByte(buffer, off);

        processed += 1;
        return result;
    }

    @Override
    public byte[] readByteArr(int length) throws IllegalArgumentException, IndexOutOfBoundsException {
        int off = processed;
        byte[] result = ByteArrDecoderSupport.readByteArr(buffer, off, length);

        // processed grows by exactly the requested length, so a read of 0 leaves it unchanged.
        processed += length;
        return result;
    }

    @Override
    public Bytes readBytes(int length) throws IllegalArgumentException, IndexOutOfBoundsException {
        // Reading and advancing happen in readByteArr; a zero-length read returns the shared
        // Bytes.EMPTY instead of wrapping an empty array.
        byte[] data = readByteArr(length);

        if (data.length == 0) {
            return Bytes.EMPTY;
        }

        return Bytes.createUnsafe(data);
    }

    @Override
    public String readCString(int maxLength, Charset charset) throws IllegalArgumentException,
            IndexOutOfBoundsException {
        int off = processed;
        String result = ByteArrDecoderSupport.readCString(buffer, off, maxLength, charset);

        // Advances past the whole maxLength field, whatever the decoded string's length. For
        // example, at processed 2 with maxLength 8, the next read starts at offset 10.
        processed += maxLength;
        return result;
    }

    @Override
    public int readInt16(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int off = processed;
        int result = ByteArrDecoderSupport.readInt16(buffer, off, byteOrder);

        // Integer reads advance by their fixed width: 1 byte for 8-bit, 2 for 16-bit, 3 for
        // 24-bit, 4 for 32-bit and 8 for 64-bit.
        processed += 2;
        return result;
    }

    @Override
    public int readInt24(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int off = processed;
        int result = ByteArrDecoderSupport.readInt24(buffer, off, byteOrder);

        processed += 3;
        return result;
    }

    @Override
    public long readInt32(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int off = processed;
        long result = ByteArrDecoderSupport.readInt32(buffer, off, byteOrder);

        processed += 4;
        return result;
    }

    @Override
    public long readInt64(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int off = processed;
        long result = ByteArrDecoderSupport.readInt64(buffer, off, byteOrder);

        processed += 8;
        return result;
    }

    @Override
    public int readInt8() throws IndexOutOfBoundsException {
        int off = processed;
        int result = ByteArrDecoderSupport.readInt8(buffer, off);

        processed += 1;
        return result;
    }

    @Override
    public String readString(int maxLength) throws IndexOutOfBoundsException {
        int off = processed;
        String result = ByteArrDecoderSupport.readString(buffer, off, maxLength);

        // As with readCString, the position moves past all maxLength bytes.
        processed += maxLength;
        return result;
    }

    @Override
    public String readString(int maxLength, Charset charset) throws IllegalArgumentException, IndexOutOfBoundsException {
        int off = processed;
        String result = ByteArrDecoderSupport.readString(buffer, off, maxLength, charset);

        processed += maxLength;
        return result;
    }

    @Override
    public UBytes readUBytes(int length) throws IllegalArgumentException, IndexOutOfBoundsException {
        // Works like readBytes but wraps the result as UBytes, returning UBytes.EMPTY for length
        // zero.
        byte[] data = readByteArr(length);

        if (data.length == 0) {
            return UBytes.EMPTY;
        }

        return UBytes.createUnsafe(data);
    }

    @Override
    public int readUInt16(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int off = processed;
        int result = ByteArrDecoderSupport.readUInt16(buffer, off, byteOrder);

        processed += 2;
        return result;
    }

    @Override
    public int readUInt24(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int off = processed;
        int result = ByteArrDecoderSupport.readUInt24(buffer, off, byteOrder);

        processed += 3;
        return result;
    }

    @Override
    public long readUInt32(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int off = processed;
        long result = ByteArrDecoderSupport.readUInt32(buffer, off, byteOrder);

        processed += 4;
        return result;
    }

    @Override
    public int readUInt8() throws IndexOutOfBoundsException {
        int off = processed;
        int result = ByteArrDecoderSupport.readUInt8(buffer, off);

        processed += 1;
        return result;
    }

}
