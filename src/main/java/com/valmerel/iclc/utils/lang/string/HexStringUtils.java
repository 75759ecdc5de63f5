package com.valmerel.iclc.utils.lang.string;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 十六進位字串處理工具函式庫。
 *
 */
public final class HexStringUtils {

	//---------------------------------------------------------
	// public static fields
	//---------------------------------------------------------

	////////////////////////////////////////////////////////////
	// public static final fields

	/**
	 * 空值字串
	 */
	public static final String NULL_VALUE_STRING = "null";

	/**
	 * 無效的位元組數值字串 - uint8 (byte)。
	 */
	public static final String INVALID_UINT8_HEX_VALUE_STRING =
		"[invalid uint8]";

	/**
	 * 無效的位元組數值字串 - uint16 (2-byte)。
	 */
	public static final String INVALID_UINT16_HEX_VALUE_STRING =
		"[invalid uint16]";

	/**
	 * 無效的位元組數值字串 - uint32 (4-byte)。
	 */
	public static final String INVALID_UINT32_HEX_VALUE_STRING =
		"[invalid uint32]";

	/**
	 * 每個位元組用以表示十六進位字元之字元數目
	 */
	public static final int HEX_CHARS_PER_BYTE = 2;

	/**
	 * 慣用的陣列前置字元。
	 * 此字串實際應用時會放置在第一個元素字串之前端。
	 *
	 * @see #DEFAULT_ARRAY_SUFFIX
	 * @see #DEFAULT_HEX_VALUE_SEPARATOR
	 * @see #DEFAULT_HEX_VALUE_PREFIX
	 * @see #ubyteArrToHexString(byte[], String, String, String, String)
	 */
	public static final String DEFAULT_ARRAY_PREFIX = "[";

	/**
	 * 慣用的陣列後置字元。
	 * 此字串實際應用時會放置在最後一個元素字串之後端。
	 *
	 * @see #DEFAULT_ARRAY_PREFIX
	 * @see #DEFAULT_HEX_VALUE_SEPARATOR
	 * @see #DEFAULT_HEX_VALUE_PREFIX
	 * @see #ubyteArrToHexString(byte[], String, String, String, String)
	 */
	public static final String DEFAULT_ARRAY_SUFFIX = "]";

	/**
	 * 慣用的元素字串分隔字元。
	 * 此字串實際應用時會加至陣列所有元素之間。
	 *
	 * @see #DEFAULT_ARRAY_PREFIX
	 * @see #DEFAULT_ARRAY_SUFFIX
	 * @see #DEFAULT_HEX_VALUE_PREFIX
	 * @see #ubyteArrToHexString(byte[], String, String, String, String)
	 */
	public static final String DEFAULT_HEX_VALUE_SEPARATOR = ", ";

	/**
	 * 慣用的每個元素字串前置字元。
	 * 此字串實際應用時會加至每個元素字串之前端。
	 *
	 * @see #DEFAULT_ARRAY_PREFIX
	 * @see #DEFAULT_ARRAY_SUFFIX
	 * @see #DEFAULT_HEX_VALUE_SEPARATOR
	 * @see #ubyteArrToHexString(byte[], String, String, String, String)
	 */
	public static final String DEFAULT_HEX_VALUE_PREFIX = "0x";

	/**
	 * 非十六進位字元之 Regular expression 字串。
	 *
	 * @see #NON_HEX_DIGIT_PATTERN
	 */
	public static final String NON_HEX_DIGIT_REGEX = "[^0-9a-fA-F]";

	//---------------------------------------------------------
	// public static methods
	//---------------------------------------------------------

	////////////////////////////////////////////////////////////
	// for unsigend byte

	/**
	 * 依系統慣用的格式將指定的位元陣列之範圍內容轉換為十六進位字串。
	 * 此方法適用於需要保留位元組陣列資料範圍表示、或者有需要將部份陣列輸出時。
	 * 指定的陣列會被視為不具正負號的位元陣列。
	 * 如果有任何問題，請參見 {@link #NULL_VALUE_STRING}、
	 * {@link #INVALID_UINT32_HEX_VALUE_STRING} 等傲值字串常數定義說明。
	 */
	public static String ubyteArrToHexString(final byte[] arr,
	final int offset, final int length)
	throws ArrayIndexOutOfBoundsException {
		return ubyteArrToHexString(arr, offset, length,
			DEFAULT_ARRAY_PREFIX, DEFAULT_ARRAY_SUFFIX,
			DEFAULT_HEX_VALUE_PREFIX, DEFAULT_HEX_VALUE_SEPARATOR);
	}

	/**
	 * 依系統慣用的格式將指定的位元陣列內容轉換為十六進位字串。
	 * 指定的陣列會被視為不具正負號的位元陣列。
	 * 如果有任何問題，請參見 {@link #NULL_VALUE_STRING}、
	 * {@link #INVALID_UINT32_HEX_VALUE_STRING} 等傲值字串常數定義說明。
	 */
	public static String ubyteArrToHexString(final byte[] arr) {
		// A null array passes length 0, and the range overload prints NULL_VALUE_STRING between
		// the brackets: "[null]".
		return ubyteArrToHexString(arr, 0, (arr != null) ? arr.length : 0);
	}

	/**
	 * 依指定的格式將指定的位元陣列內容轉換為十六進位字串。
	 * 指定的陣列會被視為不具正負號的位元陣列。
	 * 如果有任何問題，請參見 {@link #NULL_VALUE_STRING}、
	 * {@link #INVALID_UINT32_HEX_VALUE_STRING} 等傲值字串常數定義說明。
	 */
	public static String ubyteArrToHexString(final byte[] arr,
	final String arrayPrefix, final String arraySuffix,
	final String hexValuePrefix, final String hexValueSeparator)
	throws ArrayIndexOutOfBoundsException {
		return ubyteArrToHexString(arr, 0, (arr != null) ? arr.length : 0,
			arrayPrefix, arraySuffix, hexValuePrefix, hexValueSeparator);
	}

	/**
	 * 依指定的格式將指定的位元陣列之範圍內容轉換為十六進位字串。
	 * 此方法適用於需要保留位元組陣列資料範圍表示、或者有需要將部份陣列輸出時。
	 * 指定的陣列會被視為不具正負號的位元陣列。
	 * 如果有任何問題，請參見 {@link #NULL_VALUE_STRING}、
	 * {@link #INVALID_UINT32_HEX_VALUE_STRING} 等傲值字串常數定義說明。
	 */
	public static String ubyteArrToHexString(final byte[] arr,
	final int offset, final int length,
	final String arrayPrefix, final String arraySuffix,
	final String hexValuePrefix, final String hexValueSeparator)
	throws ArrayIndexOutOfBoundsException {
		// check arguments
		final int fullLength = (arr != null) ? arr.length : 0;

		// Null prefix, suffix or separator strings count as length 0 and are left out of the
		// output.
		final int arrayPrefixLen =
			(arrayPrefix != null) ? arrayPrefix.length() : 0;

		final int arraySuffixLen =
			(arraySuffix != null) ? arraySuffix.length() : 0;

		final int hexValuePrefixLen =
			(hexValuePrefix != null) ? hexValuePrefix.length() : 0;

		final int hexValueSeparatorLen =
			(hexValueSeparator != null) ? hexValueSeparator.length() : 0;

		// compute length of the string to be returned
		// the uint8 value is hext string of byte presentation, 2 chars per byte
		final int estimatedValueStrLen = (hexValuePrefixLen
			+ HEX_CHARS_PER_BYTE
			+ hexValueSeparatorLen) * fullLength;

		// The estimate counts one separator per element, one more than is written, so it is only a
		// capacity hint: three bytes with the defaults estimate 20 chars and produce the 18 of
		// "[0x01, 0x02, 0x03]".
		final int estimatedReturnStrLen = arrayPrefixLen
			+ estimatedValueStrLen + arraySuffixLen;

		// create a StringBuilder to hold the string data
		final StringBuilder sb = new StringBuilder(estimatedReturnStrLen);

		// append array prefix if any
		if (arrayPrefixLen > 0) {
			sb.append(arrayPrefix);
		}

		// convert each value into string and append to the StringBuilder
		if (arr == null) {
			// For a null array, offset and length are ignored.
			sb.append(NULL_VALUE_STRING);
		} else {
			// compute upper-bound
			final int upperbound = offset + length;
			// offset and length are not checked; a range past the array end throws
			// ArrayIndexOutOfBoundsException from arr[i], and a length of 0 or less leaves only
			// the array prefix and suffix.
			for (int i = offset; i < upperbound; i++) {
				// convert uint8 value to string
				final char[] tmpStr =
					uintToHexString(arr[i] & 0xFF, 1);

				// append value prefix if any
				if (hexValuePrefixLen > 0) {
					sb.append(hexValuePrefix);
				}

				// append string presentation of the value
				sb.append(tmpStr);

				// append value separator if any
				if (hexValueSeparatorLen > 0 && i < upperbound - 1) {
					// The separator goes only between elements, never after the last one.
					sb.append(hexValueSeparator);
				}
			} // end of for-loop
		}

		// append array postfix if any
		if (arraySuffixLen > 0) {
			sb.append(arraySuffix);
		}

		// return the string to the caller
		return sb.toString();
	}

	/**
	 * 無分隔符號以取得指定的位元值之十六進位字串表示。
	 * 不具正負號。
	 */
	public static String uint8ToSimpleHexString(final byte byteVal) {
		// convert the value to string
		final char[] tmpStr = uintToHexString(byteVal & 0xFF, 1);

		// return string representation
		return new String(tmpStr);
	}

	/**
	 * 無分隔符號以取得指定的位元值之十六進位字串表示。
	 * 不具正負號。如果有任何問題，因應系統使用特性，
	 * 會產生傲值字串 {@link #INVALID_UINT8_HEX_VALUE_STRING}。
	 */
	public static String uint8ToSimpleHexString(final int intVal) {
		// Out-of-range values return the marker string rather than throwing.
		if (intVal < 0 || intVal > 0xFF) {
			// = 255
			return INVALID_UINT8_HEX_VALUE_STRING;
		}
		// convert the value to string
		final char[] tmpStr = uintToHexString(intVal, 1);

		// return string representation
		return new String(tmpStr);
	}

	/**
	 * 取得指定的位元陣列內容之簡寫表示十六進位字串。
	 * 字串無前後墜及分隔字元，且每個陣列元素均直接相連。
	 * 此方法適用於需要將整個陣列之值表示為十六進位時，可用以省略分隔字元。
	 * 在容量設計方面，可以使用 {@link #HEX_CHARS_PER_BYTE} 取得每個元素需要用到的字數，
	 * 即 2 個字元，乘以陣列實際長度後即為字串長度。
	 * 指定的陣列會被視為不具正負號的位元陣列。
	 * 如果有任何問題，請參見 {@link #NULL_VALUE_STRING}、
	 * {@link #INVALID_UINT8_HEX_VALUE_STRING} 等傲值字串常數定義說明。
	 *
	 */
	public static String ubyteArrToSimpleHexString(final byte[] arr) {
		// if the array is null, just return string "null"
		if (arr == null) {
			return NULL_VALUE_STRING;
		}
		return ubyteArrToSimpleHexString(arr, 0, arr.length);
	}

	/**
	 * 取得指定的位元陣列範圍內容之簡寫表示十六進位字串。
	 * 字串無前後墜及分隔字元，且每個陣列元素均直接相連。
	 * 此方法適用於需要將整個陣列之值表示為十六進位時，可用以省略分隔字元。
	 * 在容量設計方面，可以使用 {@link #HEX_CHARS_PER_BYTE} 取得每個元素需要用到的字數，
	 * 即 2 個字元，乘以陣列實際長度後即為字串長度。
	 * 指定的陣列會被視為不具正負號的位元陣列。
	 * 如果有任何問題，請參見 {@link #NULL_VALUE_STRING}、
	 * {@link #INVALID_UINT8_HEX_VALUE_STRING} 等傲值字串常數定義說明。
	 *
	 */
	public static String ubyteArrToSimpleHexString(final byte[] arr,
	final int offset, final int length)
	throws ArrayIndexOutOfBoundsException {
		// if the array is null, just return string "null"
		if (arr == null) {
			return NULL_VALUE_STRING;
		}

		// get an instance of StringBuilder and initialize it
		final int totalByteCount =
			arr.length * HEX_CHARS_PER_BYTE;
		// Capacity is sized from the whole array, not the requested range; it affects only
		// preallocation.
		final StringBuilder sb = new StringBuilder(totalByteCount);

		// convert the values one-by-one
		int idx = offset;
		// As in the formatted variant, the range is not checked against the array bounds.
		final int upperbound = offset + length;
		while (idx < upperbound) {
			sb.append(uintToHexString(arr[idx] & 0xFF, 1));
			idx++;
		}

		// return the string representation
		return sb.toString();
	}

	/**
	 * 取得指定的位元值之十六進位字串表示。
	 * 位元值視為不具正負號。<p>
	 *
	 * 輸出的字串格式為 "0x"，亦即十六進位字串需要 2 個位元字元長。
	 * 例如 byte 值 0 之十六進位字串為 0x00；byte 值 1 為 0x01；byte 值 -1 為 0xFF、byte 值 -128 為 0x80 等。
	 */
	public static String uint8ToHexString(final byte byteVal) {
		// convert the uint8 value into string
		final char[] tmpStr = uintToHexString(byteVal & 0xFF, 1);

		// return string representation
		return DEFAULT_HEX_VALUE_PREFIX + new String(tmpStr);
	}

	/**
	 * 取得指定的位元值之十六進位字串表示。
	 * 不具正負號。如果有任何問題，因應系統使用特性，
	 * 會產生傲值字串 {@link #INVALID_UINT8_HEX_VALUE_STRING}。<p>
	 *
	 * 輸出的字串格式為 "0x"，亦即十六進位字串需要 2 個位元字元長。
	 * 例如 uint8 值 0 之十六進位字串為 0x00；uint8 值 1 為 0x01；uint8 值 255 為 0xFF 等。
	 */
	public static String uint8ToHexString(final int intVal) {
		if (intVal < 0 || intVal > 0xFF) {
			// = 255
			return INVALID_UINT8_HEX_VALUE_STRING;
		}
		// convert the value to string
		final char[] tmpStr = uintToHexString(intVal, 1);

		// return string representation
		return DEFAULT_HEX_VALUE_PREFIX + new String(tmpStr);
	}

	////////////////////////////////////////////////////////////
	// for uint16 (2-byte word)

	/**
	 * 無前墜及無分隔符號以取得指定的 16 位元值之十六進位字串表示。
	 * 不具正負號。如果有任何問題，因應系統使用特性，
	 * 會產生傲值字串 {@link #INVALID_UINT16_HEX_VALUE_STRING}。
	 *
	 */
	public static String uint16ToSimpleHexString(final int intVal) {
		if (intVal < 0 || intVal > 0xFFFF) {
			// = 65535
			return INVALID_UINT16_HEX_VALUE_STRING;
		}
		// convert the value to string
		final char[] tmpStr = uintToHexString(intVal, 2);

		// return string representation
		return new String(tmpStr);
	}

	/**
	 * 取得指定的 16 位元值之十六進位字串表示。
	 * 不具正負號。如果有任何問題，因應系統使用特性，
	 * 會產生傲值字串 {@link #INVALID_UINT16_HEX_VALUE_STRING}。<p>
	 *
	 * 輸出的字串格式為 "0x"，亦即十六進位字串需要 "0x" 加上 4 個位元字元長。
	 * 例如 2-bytes int 值 0 之十六進位字串為 0x0000；int 值 127 為 0x007F、int 值 255 為 0x00FF；
	 * int 值 65535 之十六進位字串為 0xFFFF 等。
	 */
	public static String uint16ToHexString(final int intVal) {
		if (intVal < 0 || intVal > 0xFFFF) {
			// = 65535
			return INVALID_UINT16_HEX_VALUE_STRING;
		}
		// convert the value to string
		final char[] tmpStr = uintToHexString(intVal, 2);

		// return string representation
		return DEFAULT_HEX_VALUE_PREFIX + new String(tmpStr);
	}

	////////////////////////////////////////////////////////////
	// for uint32 (4-byte word)

	/**
	 * 無前墜及無分隔符號以取得指定的 32 位元值之十六進位字串表示。
	 * 不具正負號。如果有任何問題，因應系統使用特性，
	 * 會產生傲值字串 {@link #INVALID_UINT32_HEX_VALUE_STRING}。
	 *
	 */
	public static String uint32ToSimpleHexString(final long longVal) {
		// The long literal is required here; the int literal 0xFFFFFFFF would be -1.
		if (longVal < 0 || longVal > 0xFFFFFFFFL) {
			// = 4294967295L
			return INVALID_UINT32_HEX_VALUE_STRING;
		}
		// convert the value to string
		final char[] tmpStr = uintToHexString(longVal, 4);

		// return string representation
		return new String(tmpStr);
	}

	/**
	 * 取得指定的 32 位元值之十六進位字串表示。
	 * 不具正負號。如果有任何問題，因應系統使用特性，
	 * 會產生傲值字串 {@link #INVALID_UINT32_HEX_VALUE_STRING}。<p>
	 *
	 * 輸出的字串格式為 "0x"，亦即十六進位字串需要 "0x" 加上 8 個位元字元長。
	 * 例如 int32 值 0 之十六進位字串為 0x00000000；long 值 42 為 0x0000002A、long 值 65535 為 0x0000FFFF；
	 * long 值 4294967295L 之十六進位字串為 0xFFFFFFFF 等。
	 */
	public static String uint32ToHexString(final long longVal) {
		if (longVal < 0 || longVal > 0xFFFFFFFFL) {
			// = 4294967295L
			return INVALID_UINT32_HEX_VALUE_STRING;
		}
		// convert the value to string
		final char[] tmpStr = uintToHexString(longVal, 4);

		// return string representation
		return DEFAULT_HEX_VALUE_PREFIX + new String(tmpStr);
	}

	////////////////////////////////////////////////////////////
	// Convert hex string to byte array

	/**
	 * 將系統慣用的格式編碼之字串解碼至位元陣列。
	 * 數值間以慣用的 {@link #DEFAULT_HEX_VALUE_SEPARATOR} (逗號「,」)。
	 * 每個 Hex 數值間均包含慣用前墜 {@link #DEFAULT_HEX_VALUE_PREFIX} (「0x」)。<br>
	 * 本方法僅適用於解碼有規範格式的字串。
	 *
	 *
	 * @see #hexStringToByteArr(String, int)
	 * @see #DEFAULT_HEX_VALUE_SEPARATOR
	 * @see #DEFAULT_HEX_VALUE_PREFIX
	 */
	public static byte[] hexStringToByteArr(final String hexString)
	throws IllegalArgumentException {
		// remove all non-hex digit char
		final String hexStr = cleanHexString(hexString);

		// convert it to plain string
		return plainHexStringToByteArr(hexStr);
	}

	/**
	 * 將系統慣用的格式編碼之字串解碼至指定大小的位元陣列。
	 * 數值間以慣用的 {@link #DEFAULT_HEX_VALUE_SEPARATOR} (逗號「,」)。
	 * 每個 Hex 數值間均包含慣用前墜 {@link #DEFAULT_HEX_VALUE_PREFIX} (「0x」)。<br>
	 * 本方法僅適用於解碼有規範格式的字串。
	 *
	 *
	 * @see #hexStringToByteArr(String)
	 * @see #DEFAULT_HEX_VALUE_SEPARATOR
	 * @see #DEFAULT_HEX_VALUE_PREFIX
	 */
	public static byte[] hexStringToByteArr(final String hexString,
	final int outputArrLen)
	throws IllegalArgumentException {
		// remove all non-hex digit char
		final String hexStr = cleanHexString(hexString);

		// convert it to plain string
		return plainHexStringToByteArr(hexStr, outputArrLen, true);
	}

	////////////////////////////////////////////////////////////
	// Convert plain hex string to byte array

	/**
	 * 將標準的十六進位字串解碼至位元陣列。
	 * 解碼與處理的過程中會檢查輸入的字串長度。
	 * 如果看是不具有最基本的兩字元位元組格式，則會丟出例外異常，
	 * 交由呼叫者經由 try-catch 程序進行處理。
	 * 如果輸入的字串長度為 0 (空字串)，則會以 0 長度的陣列作結。
	 *
	 *
	 * @see #plainHexStringToByteArr(String, int, boolean)
	 */
	public static byte[] plainHexStringToByteArr(final String hexString)
	throws IllegalArgumentException {
		ArgUtils.assertNotNull(hexString);
		// Integer division sets the expected size, so an odd length such as "ABC" expects 2 chars
		// and then fails the strict check as too long.
		return plainHexStringToByteArr(hexString,
			hexString.length() / HEX_CHARS_PER_BYTE, true);
	}

	/**
	 * 將標準的十六進位字串解碼至指定大小的位元陣列。
	 * 解碼與處理的過程中會檢查輸入的字串長度。
	 * 如果看是不具有最基本的兩字元位元組格式，則會丟出例外異常，
	 * 交由呼叫者經由 try-catch 程序進行處理。
	 * <p>
	 * 空字串時，如果指定需要檢查字串長度，即參數 <code>checkStrLen</code> 為 <code>true</code>，
	 * 當指定的陣列長度 <code>outputArrLen</code> 也為 0 時，則會回傳 0 片段長度的空陣列。
	 * 在其他情況下，如果有需要則會丟出例外異常。
	 *
	 * @param hexString
	 *			指定字串物件，其說明如下。
	 * @param outputArrLen
	 *			輸出陣列的元素數目，即輸出陣列 byte[] 陣列長度。
	 * @param checkStrLen
	 *			指定是否要嚴格地檢查字串長度。
	 *			如果輸入長度除以 2 會較 <code>outputArrLen</code> 為多，
	 *			則會丟出例外異常，否則會忽略過多的字串。
	 *			本參數僅供特殊問題或目的之使用，
	 *			一般而言實際使用時均傳入 <code>true</code>。
	 *
	 * @see #plainHexStringToByteArr(String)
	 */
	public static byte[] plainHexStringToByteArr(final String hexString,
	final int outputArrLen, final boolean checkStrLen)
	throws IllegalArgumentException {
		ArgUtils.assertNotNull(hexString);

		// check the length of the input string
		final int strLen = hexString.length();
		final int expStrLen = outputArrLen * HEX_CHARS_PER_BYTE;
		// Too few characters always throw, whatever checkStrLen is.
		if (strLen < expStrLen) {
			throw new IllegalArgumentException(
				"the argument 'hexString' is too short"
				+ " - exp: " + expStrLen + ", got: " + strLen);
		}
		// With checkStrLen false, extra trailing characters are ignored: "0102FF" with
		// outputArrLen 2 gives {0x01, 0x02}.
		if (checkStrLen) {
			if (strLen > expStrLen) {
				throw new IllegalArgumentException(
					"the argument 'hexString' is too long"
					+ " - exp: " + (expStrLen) + ", got: " + strLen);
			}
		}

		// convert the content of string into byte array
		final byte[] rtnBytes = new byte[outputArrLen];
		for (int i = 0; i < outputArrLen; i++) {
			// Byte i is built from characters 2i (high nibble) and 2i+1 (low nibble).
			try {
				// get the chars
				final char chH = hexString.charAt(i * HEX_CHARS_PER_BYTE);
				final char chL = hexString.charAt(i * HEX_CHARS_PER_BYTE + 1);

				// construct a byte value with the chars
				final byte bHigh = (byte) ((hexCharToByte(chH)) & 0xF);
				final byte bLow = (byte) ((hexCharToByte(chL)) & 0xF);
				// Example: 'F','F' gives (0xF << 4) | 0xF = 0xFF, stored as byte -1.
				rtnBytes[i] = (byte) ((bHigh << 4) | bLow);
			} catch (Exception e) {
				// Any failure, including a non-hex character rejected by hexCharToByte, is
				// rethrown as IllegalArgumentException with the cause kept.
				throw new IllegalArgumentException(
					"the argument 'hexString' is not valid", e);
			}
		} // end of for-loop

		return rtnBytes;
	}

	//---------------------------------------------------------
	// constructor/destructor
	//---------------------------------------------------------

	/**
	 * 本類別之預設建構子，宣告為非公開以避免外界不當的建立與使用。
	 */
	private HexStringUtils() {
		super();
	}

	//---------------------------------------------------------
	// non-public static fields
	//---------------------------------------------------------

	/**
	 * 前墜 Regular expression pattern - 十六進位數值字串前墜。
	 * Pattern 為「0x」，通用之慣用字元表示十六進位數值。
	 */
	private static final Pattern HEX_PREFIX_PATTERN = Pattern.compile("0x");

	/**
	 * 非十六進位字元之 Regular expression pattern。
	 */
	private static final Pattern NON_HEX_DIGIT_PATTERN =
		Pattern.compile(NON_HEX_DIGIT_REGEX);

	/**
	 * 數值個位元對應的十六進位字元
	 */
	private static final char[] DIGITS = {
		'0'
		, '1', '2', '3', '4', '5'
		, '6', '7', '8', '9', 'A', 'B'
		, 'C', 'D', 'E', 'F', 'G', 'H'
		, 'I', 'J', 'K', 'L', 'M', 'N'
		, 'O', 'P', 'Q', 'R', 'S', 'T'
		, 'U', 'V', 'W', 'X', 'Y', 'Z'
	};

	//---------------------------------------------------------
	// helper methods
	//---------------------------------------------------------

	/**
	 * 移除可能存在於系統慣用的十六進原數值字串格式中之非 16 進位字元。
	 * 使用於解碼之前，用以簡化解碼過程之獨立模式。
	 *
	 * @see #DEFAULT_HEX_VALUE_PREFIX
	 * @see #DEFAULT_ARRAY_PREFIX
	 * @see #DEFAULT_ARRAY_SUFFIX
	 * @see #DEFAULT_HEX_VALUE_SEPARATOR
	 */
	public static String cleanHexString(final String hexStr) {
		ArgUtils.assertNotNull(hexStr);
		// The "0x" prefixes must go before the non-hex filter; filtering first would keep the '0'
		// of each prefix and turn "0x1A" into "01A". "[0x01, 0xFF]" becomes "01FF". An upper-case
		// "0X" is not matched as a prefix, so its '0' stays as data.
		return NON_HEX_DIGIT_PATTERN
			.matcher(HEX_PREFIX_PATTERN.matcher(hexStr).replaceAll(""))
			.replaceAll("");
	}

	/**
	 * 將指定之十六進位字元轉為數值。
	 * 例如指定字元「0」、「5」、「A」、「F」，
	 * 會回傳其數值比照列於 0、5、10、15。
	 * 如果不屬於十六進位字元，會丟出例外異常。
	 */
	public static byte hexCharToByte(final char hexChar)
	throws IllegalArgumentException {
		// Character.digit returns -1 for a character that is not a digit in radix 16; it also
		// accepts other Unicode digit forms and fullwidth Latin letters, which the range check
		// does not reject.
		int tmpVal = Character.digit(hexChar, 16);
		if (tmpVal < 0 || tmpVal > 15) {
			throw new IllegalArgumentException(
				"unexpected character: " + hexChar);
		}
		return (byte) tmpVal;
	}

	/**
	 * 將指定的無符號整數值轉換為十六進位字串。
	 * 如果指定的長度無法表達指定的數值，則不會丟出例外異常，亦不會檢查。
	 * 請注意，產生的輸出字元陣列長度為輸入長度的兩倍。
	 */
	private static char[] uintToHexString(final long value, final int byteCount)
	throws IllegalArgumentException {
		// check arguments
		ArgUtils.assertUInt(byteCount);

		// initialize variables
		final int bytesAvailable = byteCount * 2;
		long tempVal = value;
		int digit = 0;

		// The output is always byteCount * 2 characters; byteCount 2 gives four.
		final char[] rtnChars = new char[bytesAvailable];
		Arrays.fill(rtnChars, '0');

		// Digits are filled from the right, four bits at a time. Bits beyond the width are dropped
		// without error: 0x1FF with byteCount 1 gives "FF".
		for (int i = bytesAvailable - 1; i >= 0; i--) {
			digit = (int) (tempVal & 0xF);
			tempVal = tempVal >> 4;
			// digit is masked to 0 to 15, so the output uses only upper-case '0' to 'F'.
			rtnChars[i] = DIGITS[digit];
		}

		return rtnChars;
	}

}; // end of HexStringUtils
