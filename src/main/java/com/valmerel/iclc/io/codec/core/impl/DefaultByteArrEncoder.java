/*
 * Growable byte buffer that writes values in binary form. dataArr is the storage, and arrLength
 * counts the bytes written so far. Methods without a position append at arrLength. Positioned
 * methods overwrite in place, or extend the content and zero any gap. Integer writers check the
 * range and then go through setInteger, which passes a byte[] to setBytes. All writes grow dataArr
 * through ensureArrLength. getBytes and its wrappers return a copy of only the first arrLength
 * bytes.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.HashCodeUtils;
import com.valmerel.iclc.utils.lang.array.Bytes;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class DefaultByteArrEncoder implements Cloneable, IByteArrEncoder {

	public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

	/**
	 * Storage whose length is the capacity; only indexes below arrLength are content, and later
	 * bytes may be left over from before a reset.
	 */
	private byte[]				dataArr;
	/**
	 * Number of content bytes, and the position where position-less writes land.
	 */
	private int					arrLength	= 0;

	/**
	 * A null or empty input changes nothing. Otherwise the length is raised first, capacity is
	 * ensured for it, and the bytes are copied starting at the old end.
	 */
	private void appendBytes(byte[] b) {
		if (b == null || b.length == 0) {
		    return;
		}

		// Kept because arrLength is raised before the copy, and the copy must start at the
		// previous end.
		int orgLength = arrLength;

		arrLength += b.length;

		ensureArrLength(arrLength);

		System.arraycopy(b, 0, dataArr, orgLength, b.length);
	}

	/**
	 * If offset plus length stays within arrLength, the bytes overwrite existing content and the
	 * length is unchanged. Otherwise the content is extended to end exactly at the last written
	 * byte.
	 */
	private void setBytes(byte[] b, int offset) {
		if (b == null || b.length == 0) {
		    return;
		}

		// Writing past the end moves arrLength to the end of the written bytes. Bytes skipped in
		// between are set to zero.
		if (b.length + offset > arrLength) {
			ensureArrLength(b.length + offset);

			// The fill is needed because reset() keeps old bytes in dataArr. For example, with
			// length 4, offset 6 and 2 bytes, capacity becomes at least 8, indexes 4 and 5 are
			// zeroed, and the length becomes 8.
			if (offset > arrLength) {
				Arrays.fill(dataArr, arrLength, offset, (byte) 0);
			}

			arrLength = b.length + offset;
		}

		System.arraycopy(b, 0, dataArr, offset, b.length);
	}

	/**
	 * Same steps as the byte[] overload, with the copy done by b.copyTo at the old end.
	 */
	private void appendBytes(IBytes b) {
		if (b == null || b.length() == 0) {
		    return;
		}

		int orgLength = arrLength;

		arrLength += b.length();

		ensureArrLength(arrLength);

		b.copyTo(this.dataArr, orgLength);
	}

	/**
	 * Same rules as the byte[] setBytes: overwrite within the content, or extend it, zeroing any
	 * gap between the old end and offset.
	 */
	private void setBytes(IBytes b, int offset) {
		if (b == null || b.length() == 0) {
		    return;
		}

		if (b.length() + offset > arrLength) {
			ensureArrLength(b.length() + offset);

			if (offset > arrLength) {
				Arrays.fill(dataArr, arrLength, offset, (byte) 0);
			}

			arrLength = b.length() + offset;
		}

		b.copyTo(dataArr, offset);
	}

	/**
	 * Raises the length first, then stores the byte at the new last index.
	 */
	private void appendByte(byte b) {
		arrLength += 1;

		ensureArrLength(arrLength);

		dataArr[arrLength - 1] = b;
	}

	/**
	 * Grows to exactly the requested length, with no spare room. With capacity 16 and 16 bytes
	 * written, a single appended byte reallocates to 17. The whole old array is copied, including
	 * bytes past arrLength.
	 */
	private void ensureArrLength(int length) {
		if (length > dataArr.length) {
			byte[] tmp = new byte[length];

			System.arraycopy(dataArr, 0, tmp, 0, dataArr.length);

			dataArr = tmp;
		}
	}

	/**
	 * Same rules as setBytes for one byte; an offset equal to arrLength appends.
	 */
	private void setByte(byte b, int offset) {
		if (offset + 1 > arrLength) {
			ensureArrLength(offset + 1);

			if (offset > arrLength) {
				Arrays.fill(dataArr, arrLength, offset, (byte) 0);
			}

			arrLength = offset + 1;
		}

		dataArr[offset] = b;
	}

	/**
	 * Writes the low size bytes of i; higher bytes are dropped, and negative values come out in
	 * two's complement. For example, 0x0102 with size 2 gives 01 02 big-endian or 02 01
	 * little-endian, and -2 gives FF FE big-endian. A size of 0 writes nothing.
	 */
	public final void setInteger(long i, EByteOrder endian, int offset, int size) {
		ArgUtils.assertNotNull(endian);
		ArgUtils.assertUInt(offset);
		ArgUtils.assertUInt(size);
		
		byte[] arr = new byte[size];
		
		if (endian == EByteOrder.BIG_ENDIAN) {
			for (int j = 0; j < size; j++) {
			    // The shift counts down by 8 from the top byte; for size 4 the shifts are 24, 16,
			    // 8, 0.
			    arr[j] = (byte) (i >> (size * 8 - (j + 1) * 8));
			}
		} else {
			for (int j = 0; j < size; j++) {
			    arr[j] = (byte) (i >> (j * 8));
			}
		}
		
		setBytes(arr, offset);
	}

	@Override
	public void addBool(boolean value) {
		appendByte(value ? (byte) 0x01 : (byte) 0x00);
	}

	@Override
	public void addByte(byte value) {
		appendByte(value);
	}

	@Override
	public void addByteArr(IBytes value) throws IllegalArgumentException {
		ArgUtils.assertNotNull(value);
		appendBytes(value);
	}

	@Override
	public void addByteArr(IBytes value, int beginPos)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(value);
		ArgUtils.assertUInt(beginPos);
		setBytes(value, beginPos);
	}

	@Override
	public void addByteArr(byte[] value) throws IllegalArgumentException {
		ArgUtils.assertNotNull(value);
		appendBytes(value);
	}

	@Override
	public void addByteArr(byte[] value, int beginPos)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(value);
		ArgUtils.assertUInt(beginPos);
		setBytes(value, beginPos);
	}

	@Override
	public void addInt16(int value, EByteOrder endian)
			throws IllegalArgumentException {
		// Passing arrLength as the position makes each position-less integer overload an append.
		addInt16(value, endian, arrLength);
	}

	@Override
	public void addInt16(int value, EByteOrder endian, int beginPos)
			throws IllegalArgumentException {
		// The range is checked before setInteger, so an out-of-range value leaves the buffer
		// unchanged.
		ArgUtils.assertInt16(value);
		setInteger(value, endian, beginPos, 2);
	}

	@Override
	public void addInt24(int value, EByteOrder endian)
			throws IllegalArgumentException {
		addInt24(value, endian, arrLength);
	}

	@Override
	public void addInt24(int value, EByteOrder endian, int beginPos)
			throws IllegalArgumentException {
		ArgUtils.assertInt24(value);
		setInteger(value, endian, beginPos, 3);
	}

	@Override
	public void addInt32(long value, EByteOrder endian)
			throws IllegalArgumentException {
		addInt32(value, endian, arrLength);
	}

	@Override
	public void addInt32(long value, EByteOrder endian, int beginPos)
			throws IllegalArgumentException {
		ArgUtils.assertInt32(value);
		setInteger(value, endian, beginPos, 4);
	}

	@Override
	public void addInt64(long value, EByteOrder endian)
			throws IllegalArgumentException {
		addInt64(value, endian, arrLength);
	}

	@Override
	public void addInt64(long value, EByteOrder endian, int beginPos)
			throws IllegalArgumentException {
		// No range check here, since every long fits in 8 bytes.
		setInteger(value, endian, beginPos, 8);
	}

	@Override
	public void addInt8(int value) throws IllegalArgumentException {
		addInt8(value, arrLength);
	}

	@Override
	public void addInt8(int value, int beginPos)
			throws IllegalArgumentException {
		ArgUtils.assertInt8(value);
		ArgUtils.assertUInt(beginPos);
		// The cast keeps the low 8 bits, so -1 is stored as 0xFF.
		setByte((byte) (value), beginPos);
	}

	@Override
	public void addString(String value) throws IllegalArgumentException {
		addString(value, DEFAULT_CHARSET);
	}

	@Override
	public void addString(String value, Charset charset)
			throws IllegalArgumentException {

		ArgUtils.assertNotNull(value);

		// Only the raw encoded bytes are appended, with no length prefix or terminator. A null
		// charset falls back to UTF-8.
		appendBytes(charset == null ? value.getBytes(DEFAULT_CHARSET) : value
				.getBytes(charset));
	}

	@Override
	public void addUInt16(int value, EByteOrder endian)
			throws IllegalArgumentException {
		addUInt16(value, endian, arrLength);
	}

	@Override
	public void addUInt16(int value, EByteOrder endian, int beginPos)
			throws IllegalArgumentException {
		ArgUtils.assertUInt16(value);
		setInteger(value, endian, beginPos, 2);
	}

	@Override
	public void addUInt24(int value, EByteOrder endian)
			throws IllegalArgumentException {
		addUInt24(value, endian, arrLength);
	}

	@Override
	public void addUInt24(int value, EByteOrder endian, int beginPos)
			throws IllegalArgumentException {
		ArgUtils.assertUInt24(value);
		setInteger(value, endian, beginPos, 3);
	}

	@Override
	public void addUInt32(long value, EByteOrder endian)
			throws IllegalArgumentException {
		addUInt32(value, endian, arrLength);
	}

	@Override
	public void addUInt32(long value, EByteOrder endian, int beginPos)
			throws IllegalArgumentException {
		ArgUtils.assertUInt32(value);
		setInteger(value, endian, beginPos, 4);
	}

	@Override
	public void addUInt64(long value, EByteOrder endian)
			throws IllegalArgumentException {
		addUInt64(value, endian, arrLength);
	}

	@Override
	public void addUInt64(long value, EByteOrder endian, int beginPos)
			throws IllegalArgumentException {
		// Uses the general assertUInt check on the long, not a width-specific one like the other
		// unsigned writers.
		ArgUtils.assertUInt(value);
		setInteger(value, endian, beginPos, 8);
	}

	@Override
	public void addUInt8(int value) throws IllegalArgumentException {
		addUInt8(value, arrLength);
	}

	@Override
	public void addUInt8(int value, int beginPos)
			throws IllegalArgumentException {

		ArgUtils.assertUInt8(value);
		
		ArgUtils.assertUInt(beginPos);

		// The 0xff mask keeps the low 8 bits before the cast.
		setByte((byte) (value & 0xff), beginPos);
	}

	@Override
	public void allocate(int length) throws IllegalArgumentException {
		ArgUtils.assertUInt(length);
		// Appends length zero bytes at the end; 0 is a no-op, and the range check runs before it.
		if (length == 0) {
		    return;
		}

		byte[] arr = new byte[length];
		Arrays.fill(arr, (byte) 0);

		appendBytes(arr);
	}

	@Override
	public DefaultByteArrEncoder clone() {
		// Built with capacity 0, then given a copy of the storage, so writes to either encoder do
		// not reach the other.
		DefaultByteArrEncoder newObj = new DefaultByteArrEncoder(0);
		newObj.arrLength = arrLength;
		newObj.dataArr = dataArr.clone();

		return newObj;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
		    return true;
		}

		if (obj == null) {
		    return false;
		}

		if (obj.getClass() != DefaultByteArrEncoder.class) {
		    return false;
		}

		DefaultByteArrEncoder other = (DefaultByteArrEncoder) obj;

		if (arrLength != other.arrLength) {
		    return false;
		}

		return Arrays.equals(this.dataArr, other.dataArr);
	}

	@Override
	public byte[] getBytes() {
		// Copies only the content, leaving out spare capacity and bytes left over from before a
		// reset.
		byte[] bytes = new byte[arrLength];
		System.arraycopy(dataArr, 0, bytes, 0, arrLength);

		return bytes;
	}
	
	@Override
	public Bytes getBytesArr() {
		// Wraps the fresh array from getBytes, which the encoder holds no reference to.
		return Bytes.createUnsafe(this.getBytes());
	}

	@Override
	public int getLength() {
		return arrLength;
	}
	
	@Override
    public UBytes getUBytesArr() {
		return UBytes.createUnsafe(this.getBytes());
    }

	@Override
	public int hashCode() {
		int result = 0;
		result = HashCodeUtils.addHashCode(result, this.dataArr);
		return HashCodeUtils.addHashCode(result, this.arrLength);
	}

	@Override
	public void reset() {
		// Only rewinds the length; capacity and old bytes stay, and later writes overwrite them.
		arrLength = 0;
	}

	/**
	 * Creates a <t>Mutable</t> object with given initial size of internal
	 * byte array.
	 * 
	 * @param size - initial size of internal byte array.
	 * @throws IllegalArgumentException - if <tt>size</tt> is negative
	 */
	public DefaultByteArrEncoder(int size) throws IllegalArgumentException {

		// The size sets only the starting capacity; arrLength still starts at 0, and 0 is allowed
		// because writes grow the array.
		ArgUtils.assertUInt(size);

		this.dataArr = new byte[size];
	}

	/**
	 * Creates an <t>Mutable</t> object with initial size of internal byte
	 * array, which is equal to 16.
	 */
	public DefaultByteArrEncoder() {
		this(16);
	}


	@Override
	public String toString() {
		// Renders only the first arrLength bytes as hex, next to the length.
		String dataStr = HexStringUtils.ubyteArrToHexString(dataArr, 0, arrLength);
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append("class=");
		builder.append("DefaultByteArrEncoder");
		builder.append(", ");
		builder.append("l=");
		builder.append(arrLength);
		builder.append(", ");
		builder.append("d=");
		builder.append(dataStr);
		builder.append("]");
		return builder.toString();
	}

}
