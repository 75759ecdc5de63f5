package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.nio.charset.Charset;

/**
 * Static helpers that read values from an IBytes at an absolute position. Each reader calls
 * checkRange before touching any byte, so a short buffer ends in IndexOutOfBoundsException rather
 * than a partial read.
 */
public final class ByteArrDecoderSupport {

	public static final byte	CSTRING_TERMINATOR	= 0x00;

	public static final byte	NEG_VALUE_MASK		= (byte) 0x80;

	public static final Charset DEFAULT_CHARSET = Charset
			.forName("UTF-8");

	/**
	 * Read string from given bytes array in <b>UTF-8</b> encoding.
	 * 
	 * @param bytesArr - given bytes array
	 * @param beginPos - position in given bytes array, where reading starts
	 * @param length - number of bytes to read
	 * @return - string, which has been created from
	 *         bytes array, which starts at given
	 *         <tt>beginPos</tt> and has given <tt>length</tt>
	 * @throws IndexOutOfBoundsException - in a case when position of reading
	 *            exceeds buffer length
	 */
	public static String readString(IBytes bytesArr, int beginPos, int length)
			throws IndexOutOfBoundsException {
		return readString(bytesArr, beginPos, length, DEFAULT_CHARSET);
	}

	/**
	 * Read string from given bytes array.
	 * 
	 * @param bytesArr - given bytes array
	 * @param beginPos - position in given bytes array, where reading starts
	 * @param length - number of bytes to read
	 * @param charset - given encoding; <b>UTF-8</b> is used if <tt>null</tt>
	 * @return - string, which has been created from
	 *         bytes array, which starts at given
	 *         <tt>beginPos</tt> and has given <tt>length</tt>
	 * @throws IndexOutOfBoundsException - in a case when position of reading
	 *            exceeds buffer length
	 */
	public static String readString(IBytes bytesArr, int beginPos, int length,
			Charset charset) throws IllegalArgumentException,
			IndexOutOfBoundsException {
		
		checkRange(bytesArr, beginPos, length);
		
		byte[] data = bytesArr.toArray(beginPos, length);

		// A null charset falls back to UTF-8, the same as the three-argument overload.
		return new String(data, charset == null ? DEFAULT_CHARSET : charset);
	}

	private ByteArrDecoderSupport() {

	}

	/**
	 * Throws exception if given array is not filled enough to satisfy a parsing
	 * data with given <tt>size</tt>, which starts at given <tt>beginPos</tt>
	 * position.
	 * 
	 * @param beginPos - given position
	 * @param size - given data size
	 * @throws IndexOutOfBoundsException
	 */
	public static void checkRange(IBytes bytesArr, int beginPos, int size) {
		ArgUtils.assertNotNull(bytesArr);
		ArgUtils.assertUInt(size);

		// A read passes when beginPos >= 0 and beginPos + size <= length. With length 4: beginPos
		// 2, size 2 passes; beginPos 2, size 3 fails; beginPos 4, size 0 passes.
		if (beginPos < 0 || bytesArr.length() - beginPos - size < 0) {
			throw new IndexOutOfBoundsException("new index: "
					+ (beginPos + size) + "; max index: "
					+ (bytesArr.length() - 1));
		}
	}

	public static boolean readBool(IBytes bytesArr, int beginPos) throws IndexOutOfBoundsException {
		checkRange(bytesArr, beginPos, 1);

		// Any nonzero byte counts as true, not only 0x01.
		return bytesArr.get(beginPos) != 0;
	}

	public static byte readByte(IBytes bytesArr, int beginPos) throws IndexOutOfBoundsException {
		checkRange(bytesArr, beginPos, 1);

		return bytesArr.get(beginPos);
	}

	public static byte[] readByteArr(IBytes bytesArr, int beginPos, int length)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		ArgUtils.assertUInt(length);
		
		// A zero-length read returns an empty array before checkRange. Neither beginPos nor a null
		// bytesArr is checked in that case.
		if (length == 0) {
			return new byte[0];
		}
		
		checkRange(bytesArr, beginPos, length);

		return bytesArr.toArray(beginPos, length);
	}

	public static String readCString(IBytes bytesArr, int beginPos, int length, Charset charset)
			throws IndexOutOfBoundsException {
		checkRange(bytesArr, beginPos, length);

		int strLength = 0;
		// Only the first length bytes are scanned. The string stops before the first 0x00, or
		// takes all length bytes when none is found. Example: 41 42 00 43 with length 4 gives
		// strLength 2.
		for (int i = beginPos; i < length + beginPos; i++) {
			if (bytesArr.get(i) != CSTRING_TERMINATOR) {
			    strLength++;
			} else {
			    break;
			}
		}

		byte[] data = bytesArr.toArray(beginPos, strLength);
		
		return new String(data, charset == null ? DEFAULT_CHARSET : charset);
	}

	public static int readInt16(IBytes bytesArr, int beginPos, EByteOrder endianness)
			throws IndexOutOfBoundsException {
		ArgUtils.assertNotNull(endianness);
		
		// Sign extension: value starts as all ones for the field width and is cleared to 0 when
		// the top bit of the most significant byte is clear. Each shift by 8 pushes those ones
		// above the data bits. Example: big-endian FF FE becomes 0xfffffffe, which is -2.
		int i, value = 0xffff;
		
		checkRange(bytesArr, beginPos, 2);

		if (endianness == EByteOrder.BIG_ENDIAN) {
			value = (bytesArr.get(beginPos) & NEG_VALUE_MASK) == 0 ? 0 : value;

			for (i = 0; i < 2; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + i) & 0xff);
			}
		} else {
			// In little-endian order the most significant byte is the last one, so the sign is
			// tested there and the loop walks backwards.
			value = (bytesArr.get(beginPos + 1) & NEG_VALUE_MASK) == 0 ? 0
					: value;

			for (i = 0; i < 2; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + 1 - i) & 0xff);
			}
		}

		return value;
	}

	public static int readInt24(IBytes bytesArr, int beginPos, EByteOrder endianness)
			throws IndexOutOfBoundsException {
		ArgUtils.assertNotNull(endianness);
		
		// Example: big-endian 80 00 00 becomes 0xff800000, which is -8388608.
		int i, value = 0xffffff;
		
		checkRange(bytesArr, beginPos, 3);

		if (endianness == EByteOrder.BIG_ENDIAN) {
			value = (bytesArr.get(beginPos) & NEG_VALUE_MASK) == 0 ? 0 : value;

			for (i = 0; i < 3; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + i) & 0xff);
			}
		} else {
			value = (bytesArr.get(beginPos + 2) & NEG_VALUE_MASK) == 0 ? 0
					: value;

			for (i = 0; i < 3; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + 2 - i) & 0xff);
			}
		}

		return value;
	}

	public static long readInt32(IBytes bytesArr, int beginPos, EByteOrder endianness)
			throws IndexOutOfBoundsException {
		ArgUtils.assertNotNull(endianness);
		
		int i;
		// The long preload of 0xffffffffL fills the upper 32 bits after four shifts. Example: FF
		// FF FF FF becomes -1L, not 4294967295.
		long value = 0xffffffffl;
		
		checkRange(bytesArr, beginPos, 4);

		if (endianness == EByteOrder.BIG_ENDIAN) {
			value = (bytesArr.get(beginPos) & NEG_VALUE_MASK) == 0 ? 0 : value;

			for (i = 0; i < 4; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + i) & 0xff);
			}
		} else {
			value = (bytesArr.get(beginPos + 3) & NEG_VALUE_MASK) == 0 ? 0
					: value;

			for (i = 0; i < 4; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + 3 - i) & 0xff);
			}
		}

		return value;
	}

	public static long readInt64(IBytes bytesArr, int beginPos, EByteOrder endianness)
			throws IndexOutOfBoundsException {
		ArgUtils.assertNotNull(endianness);
		
		int i;
		// No preload here, because all 64 bits come from the data.
		long value = 0;

		checkRange(bytesArr, beginPos, 8);

		if (endianness == EByteOrder.BIG_ENDIAN) {
			for (i = 0; i < 8; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + i) & 0xff);
			}
		} else {
			for (i = 0; i < 8; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + 7 - i) & 0xff);
			}
		}

		return value;
	}

	public static int readInt8(IBytes bytesArr, int beginPos) throws IndexOutOfBoundsException {
		checkRange(bytesArr, beginPos, 1);

		// The byte widens with its sign, so 0xFF reads as -1. readUInt8 masks it and gets 255.
		return bytesArr.get(beginPos);
	}

	public static int readUInt16(IBytes bytesArr, int beginPos, EByteOrder endianness)
			throws IndexOutOfBoundsException {
		ArgUtils.assertNotNull(endianness);
		
		int i;
		// Unsigned readers start from 0, and each byte is masked with 0xff so its sign bit never
		// spreads into the high bits.
		int value = 0;
		
		checkRange(bytesArr, beginPos, 2);

		if (endianness == EByteOrder.BIG_ENDIAN) {
			for (i = 0; i < 2; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + i) & 0xff);
			}
		} else {
			for (i = 0; i < 2; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + 1 - i) & 0xff);
			}
		}

		return value;
	}

	public static int readUInt24(IBytes bytesArr, int beginPos, EByteOrder endianness)
			throws IndexOutOfBoundsException {
		ArgUtils.assertNotNull(endianness);
		
		int i, value = 0;
		checkRange(bytesArr, beginPos, 3);

		if (endianness == EByteOrder.BIG_ENDIAN) {
			for (i = 0; i < 3; i++) {
			    value = (value << 8) | (bytesArr.get((beginPos) + i) & 0xff);
			}
		} else {
			for (i = 0; i < 3; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + 2 - i) & 0xff);
			}
		}

		return value;
	}

	public static long readUInt32(IBytes bytesArr, int beginPos, EByteOrder endianness)
			throws IndexOutOfBoundsException {
		ArgUtils.assertNotNull(endianness);
		
		int i;
		// A long is needed because results reach 0xFFFFFFFF, which exceeds int.
		long value = 0;

		checkRange(bytesArr, beginPos, 4);

		if (endianness == EByteOrder.BIG_ENDIAN) {
			for (i = 0; i < 4; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + i) & 0xff);
			}
		} else {
			for (i = 0; i < 4; i++) {
			    value = (value << 8) | (bytesArr.get(beginPos + 3 - i) & 0xff);
			}
		}

		return value;
	}

	public static int readUInt8(IBytes bytesArr, int beginPos) throws IndexOutOfBoundsException {
		checkRange(bytesArr, beginPos, 1);

		return bytesArr.get(beginPos) & 0xff;
	}

}
