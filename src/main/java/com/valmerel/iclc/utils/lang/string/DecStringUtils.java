package com.valmerel.iclc.utils.lang.string;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Arrays;

/**
 * 十進位字串處理工具函式庫。
 *
 */
public final class DecStringUtils {

	//---------------------------------------------------------
	// public static fields
	//---------------------------------------------------------

	////////////////////////////////////////////////////////////
	// public static final fields

	/**
	 * 用於補足至指定字串長度之字元
	 */
	public static final char PAD_DIGIT_CHAR = '0';

	//---------------------------------------------------------
	// public static methods
	//---------------------------------------------------------

	////////////////////////////////////////////////////////////
	// public static methods

	/**
	 * 將指定的無符號整數值轉換為字串。
	 * 如果轉換後的的長度小於 <code>minLen</code> 個字元，
	 * 則會在前方補 <code>PAD_DIGIT_CHAR</code> 字元。
	 */
	public static String uintToString(final int int32, final int minLen)
	throws IllegalArgumentException {
		// check arguments
		ArgUtils.assertUInt(int32);
		ArgUtils.assertUInt(minLen);

		// convert int to string
		final String tmpStr = Integer.toString(int32);
		// A minLen of 0 never pads; 42 with minLen 5 becomes "00042", with minLen 1 it stays "42".
		if (tmpStr.length() >= minLen) {
			// there is no need for padloading
			return tmpStr;
		}

		// use padload if needed
		return leftPadUIntStringUnsafe(tmpStr, minLen);
	}

	/**
	 * 將指定的無符號整數值轉換為字串。
	 * 如果轉換後的的長度小於 <code>minLen</code> 個字元，
	 * 則會在前方補 <code>PAD_DIGIT_CHAR</code> 字元。
	 */
	public static String uintToString(final long int64, final int minLen)
	throws IllegalArgumentException {
		// check arguments
		ArgUtils.assertUInt(int64);
		ArgUtils.assertUInt(minLen);

		// convert int to string
		final String tmpStr = Long.toString(int64);
		if (tmpStr.length() >= minLen) {
			// there is no need for padloading
			return tmpStr;
		}

		// use padload if needed
		return leftPadUIntStringUnsafe(tmpStr, minLen);
	}

	//---------------------------------------------------------
	// constructor/destructor
	//---------------------------------------------------------

	/**
	 * 本類別之預設建構子，宣告為非公開以避免外界不當的建立。
	 */
	private DecStringUtils() {
		super();
	}

	//---------------------------------------------------------
	// public methods
	//---------------------------------------------------------

	////////////////////////////////////////////////////////////
	// public static methods

	/**
	 * 檢查指定字串是否為無符號十進位整數值。
	 * 字串內所有字元必須均為十進位數值字元。
	 * 本方法可以使用之字元為 ISO basic latin 之 0-9，
	 * 即須為 Unicode 之 U+0030 至 U+0039。
	 *
	 */
	public static boolean isUIntString(final String str) {
		// null string is not a valid uint string
		if (str == null) {
			return false;
		}

		// check each digit char
		final int strLen = str.length();
		// An empty string passes because no character is checked, so leftPadUIntString pads "" to
		// all zeros.
		for (int i = 0; i < strLen; i++) {
			final char digitChar = str.charAt(i);
			// Only ASCII '0' to '9' count; signs, spaces and other Unicode digits return false.
			if (digitChar < '0' || digitChar > '9') {
				return false;
			}
		}

		// the string is a uint string
		return true;
	}

	/**
	 * 將指定的無符號整數字串左側補足至指定長度。
	 * 如果字串長度小於 <code>length</code> 個字元，則會於字串左側補 <code>PAD_DIGIT_CHAR</code>。
	 * 如果字串長度已大於或等於 <code>length</code> 個字元，則原字串會完整回傳。
	 * 指定的字串必須為無正負號十進位整數的字串表示 (unsign dec integer string)。
	 * 本方法可以使用之字元為 ISO basic latin 之 0-9，
	 * 即須為 Unicode 之 U+0030 至 U+0039。
	 * 本方法會檢查字串的有效性。
	 * 對於字串長度較長的需求，請使用 {@link #leftPadUIntStringUnsafe(String, int)}。
	 */
	public static String leftPadUIntString(final String str,
	final int length)
	throws IllegalArgumentException {
		// check argument
		ArgUtils.assertNotNull(str);
		// Content is validated before any length check, so a bad string is rejected even when no
		// padding would be needed.
		if (!isUIntString(str)) {
			throw new IllegalArgumentException(
				"invalid UINT string: " + str);
		}
		ArgUtils.assertUInt(length);

		// call leftPadUIntStringUnsafe(). note that the length check of
		// length is performed within the method.
		return leftPadUIntStringUnsafe(str, length);
	}

	/**
	 * 將指定的無符號整數字串左側補足至指定長度。
	 * 如果字串長度小於 <code>length</code> 個字元，則會於字串左側補 <code>PAD_DIGIT_CHAR</code>。
	 * 如果字串長度已大於或等於 <code>length</code> 個字元，則原字串會完整回傳。
	 * 指定的字串必須為無正負號十進位整數的字串表示 (unsign dec integer string)。
	 * 本方法不會檢查字串內容的有效性。
	 * 對於字串需要經檢查之情況，請使用 {@link #leftPadUIntString(String, int)}。
	 */
	public static String leftPadUIntStringUnsafe(final String str,
	final int length)
	throws IllegalArgumentException {
		// check argument
		ArgUtils.assertNotNull(str);
		ArgUtils.assertUInt(length);

		// check string length
		if (length == 0 || str.length() >= length) {
			// do not need to perform left-padloading
			return str;
		}

		// create a simulated string of left-padded string
		final char[] arr = new char[length];
		// Reached only when str is shorter than length; a string that already fills the width is
		// returned whole, never truncated. Every slot starts as padding, so "" at length 3 gives
		// "000".
		Arrays.fill(arr, PAD_DIGIT_CHAR);

		// copy string value into array
		if (str.length() > 0) {
			// The value is right-aligned over the padding: "7" at length 3 gives "007". Content is
			// not checked, so "-5" at length 4 gives "00-5".
			final char[] valChars = str.toCharArray();
			System.arraycopy(valChars, 0,
				arr, length - valChars.length,
				valChars.length);
		}

		// create string to be returned
		return new String(arr);
	}

}; // end of DecStringUtils
