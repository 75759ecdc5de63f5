/*
 * Reads the buffer field by field from back to front. A field of n bytes is taken from offset
 * buffer.length() - processed - n, so the first read gets the last n bytes and each later read
 * takes the n bytes just before the previous field. Each field is passed to the support call from
 * its lowest offset, and the EByteOrder argument still decides how its bytes combine. Appended
 * data is placed in front of the existing bytes, which keeps the consumed tail at the end and adds
 * to what remains. As in the forward decoder, processed grows only after the support call returns.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.Bytes;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.Charset;

public abstract class AbstractReversedByteArrDecoder extends AbstractByteArrDecoder {

    public AbstractReversedByteArrDecoder() {
        super();
    }

    @Override
    public void appendBytes(byte[] bytes) {
        if ((bytes == null) || (bytes.length == 0)) {
            return;
        }

        // New bytes fill offsets 0 to bytes.length - 1, and the old buffer shifts up behind them.
        // For example, 5 buffered bytes with processed 2, plus 3 added, gives 8 bytes. The next
        // 1-byte read then uses offset 8 - 2 - 1 = 5, the same old byte it would have read at
        // offset 2 before the append.
        byte[] newData = new byte[buffer.length() + bytes.length];
        System.arraycopy(bytes, 0, newData, 0, bytes.length);
        buffer.copyTo(newData, bytes.length);
        buffer = UBytes.createUnsafe(newData);
    }

    @Override
    public void appendBytes(IBytes bytes) {
        if ((bytes == null) || (bytes.length() == 0)) {
            return;
        }

        // Same layout as the array overload: the added IBytes is copied first and the old buffer
        // after it.
        byte[] newData = new byte[buffer.length() + bytes.length()];
        bytes.copyTo(newData);
        buffer.copyTo(newData, bytes.length());
        buffer = UBytes.createUnsafe(newData);
    }

    @Override
    public boolean readBool() throws IndexOutOfBoundsException {
        int maxLength = buffer.length();
        // For single-byte reads, off is the last unread index; once processed equals the buffer
        // length it becomes -1.
        int off = maxLength - processed - 1;

        boolean result = ByteArrDecoderSupport.readBool(buffer, off);

        processed += 1;
        return result;
    }

    @Override
    public byte readByte() throws IndexOutOfBoundsException {
        int maxLength = buffer.length();
        int off = maxLength - processed - 1;

        byte result = ByteArrDecoderSupport.readByte(buffer, off);

        processed += 1;
        return result;
    }

    @Override
    public byte[] readByteArr(int length) throws IllegalArgumentException, IndexOutOfBoundsException {
        int maxLength = buffer.length();
        // Subtracting length makes the field end just before the consumed tail. For example, a
        // 10-byte buffer with processed 2 and a requested length of 4 gives off 4, so bytes 4 to 7
        // are read.
        int off = maxLength - processed - length;

        byte[] result = ByteArrDecoderSupport.readByteArr(buffer, off, length);

        processed += length;
        return result;
    }

    @Override
    public Bytes readBytes(int length) throws IllegalArgumentException, IndexOutOfBoundsException {
        // Computing the offset and advancing both happen in readByteArr; a zero length returns
        // Bytes.EMPTY.
        byte[] data = readByteArr(length);

        if (data.length == 0) {
            return Bytes.EMPTY;
        }

        return Bytes.createUnsafe(data);
    }

    @Override
    public String readCString(int maxLength, Charset charset) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        // withoutTerminator holds the full buffer length. The maxLength field ends just before the
        // consumed tail, and processed then grows by the full maxLength.
        int off = withoutTerminator - processed - maxLength;

        String result = ByteArrDecoderSupport.readCString(buffer, off, maxLength, charset);

        processed += maxLength;
        return result;
    }

    @Override
    public int readInt16(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        // For example, with a 10-byte buffer and nothing consumed, readInt16 reads offsets 8 and
        // 9, and a following readInt32 reads offsets 4 to 7.
        int off = withoutTerminator - processed - 2;

        int result = ByteArrDecoderSupport.readInt16(buffer, off, byteOrder);

        processed += 2;
        return result;
    }

    @Override
    public int readInt24(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - 3;

        int result = ByteArrDecoderSupport.readInt24(buffer, off, byteOrder);

        processed += 3;
        return result;
    }

    @Override
    public long readInt32(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - 4;

        long result = ByteArrDecoderSupport.readInt32(buffer, off, byteOrder);

        processed += 4;
        return result;
    }

    @Override
    public long readInt64(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - 8;

        long result = ByteArrDecoderSupport.readInt64(buffer, off, byteOrder);

        processed += 8;
        return result;
    }

    @Override
    public int readInt8() throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - 1;

        int result = ByteArrDecoderSupport.readInt8(buffer, off);

        processed += 1;
        return result;
    }

    @Override
    public String readString(int maxLength) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        // As in readCString, the string field spans maxLength bytes ending just before the
        // consumed tail.
        int off = withoutTerminator - processed - maxLength;

        String result = ByteArrDecoderSupport.readString(buffer, off, maxLength);

        processed += maxLength;
        return result;
    }

    @Override
    public String readString(int maxLength, Charset charset) throws IllegalArgumentException, IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - maxLength;

        String result = ByteArrDecoderSupport.readString(buffer, off, maxLength, charset);

        processed += maxLength;
        return result;
    }

    @Override
    public UBytes readUBytes(int length) throws IllegalArgumentException, IndexOutOfBoundsException {
        // Works like readBytes but returns UBytes, with UBytes.EMPTY for length zero.
        byte[] data = readByteArr(length);

        if (data.length == 0) {
            return UBytes.EMPTY;
        }

        return UBytes.createUnsafe(data);
    }

    @Override
    public int readUInt16(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - 2;

        int result = ByteArrDecoderSupport.readUInt16(buffer, off, byteOrder);

        processed += 2;
        return result;
    }

    @Override
    public int readUInt24(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - 3;

        int result = ByteArrDecoderSupport.readUInt24(buffer, off, byteOrder);

        processed += 3;
        return result;
    }

    @Override
    public long readUInt32(EByteOrder byteOrder) throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - 4;

        long result = ByteArrDecoderSupport.readUInt32(buffer, off, byteOrder);

        processed += 4;
        return result;
    }

    @Override
    public int readUInt8() throws IndexOutOfBoundsException {
        int withoutTerminator = buffer.length();
        int off = withoutTerminator - processed - 1;

        int result = ByteArrDecoderSupport.readUInt8(buffer, off);

        processed += 1;
        return result;
    }

}
