package com.valmerel.iclc.utils.lang.array;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * 無符號位元陣列類別。
 *
 */
public final class UBytes extends AbstractBytes
	implements Comparable<UBytes> {

	//---------------------------------------------------------
	// public static fields
	//---------------------------------------------------------

	public static final UBytes EMPTY = new UBytes(EMPTY_ARRAY);

	//---------------------------------------------------------
	// public static methods
	//---------------------------------------------------------

	/**
	 * 建立指定的位元陣列物件。
	 * 指定的位元陣列會被視為無符號位元陣列。
	 */
	public static UBytes create(final byte[] bytes) {
		// Null and zero-length input both map to the shared EMPTY instance, so every empty UBytes
		// made by these factories is that one object.
		if (bytes == null || bytes.length == 0) {
			return EMPTY;
		} else {
			// The copy keeps later writes to the caller's array out of this object; createUnsafe
			// skips it.
			return new UBytes(bytes.clone());
		}
	}

	/**
	 * 建立無符號位元陣列物件。
	 *
	 */
	public static UBytes createFromHexString(final String src)
		throws IllegalArgumentException {
		ArgUtils.assertNotNull(src);
		if (src.length() == 0) {
			return EMPTY;
		}
		final byte[] arr = HexStringUtils.hexStringToByteArr(src);
		// Input made only of separators, such as "[]", cleans down to nothing and also yields
		// EMPTY.
		if (arr.length == 0) {
			return EMPTY;
		}
		return new UBytes(arr);
	}

	/**
	 * 建立無符號位元陣列物件。
	 *
	 */
	public static UBytes createFromPlainHexString(final String src)
		throws IllegalArgumentException {
		ArgUtils.assertNotNull(src);
		if (src.length() == 0) {
			return EMPTY;
		}
		// An odd character count throws: "ABC" expects one byte (two chars) and is rejected as too
		// long.
		final byte[] arr = HexStringUtils.plainHexStringToByteArr(src);
		return new UBytes(arr);
	}

	/**
	 * 建立無符號位元陣列物件。
	 * 不會對指定的位元陣列進行複製。
	 * 對輸入位元陣列之修改會影響本類別物件內部之資料狀態。
	 * 請慎用此方法。
	 */
	public static UBytes createUnsafe(final byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return EMPTY;
		} else {
			return new UBytes(bytes);
		}
	}

	//---------------------------------------------------------
	// constructor/destructor
	//---------------------------------------------------------

	private UBytes(final byte[] bytes)
		throws IllegalArgumentException {
		super(bytes);
	}

	//---------------------------------------------------------
	// public methods
	//---------------------------------------------------------

	////////////////////////////////////////////////////////////
	// object

	/**
	 * 取得表示此物件內容之字串。
	 * 此方法用於提供供人員閱讀之字串。
	 *
	 * @see HexStringUtils
	 */
	@Override
	public final String contentString() {
		return HexStringUtils.ubyteArrToHexString(data);
	}

	////////////////////////////////////////////////////////////
	// Comparable<UBytes>

	/**
	 * 依無符號大小比較至此物件之大小。
	 * 如果位元組陣列的長度不同，則不相等、且長度較長者為較大。
	 * 如果指定物件為 <code>null</code> 則會產生 x &gt; y。
	 *
	 *
	 */
	@Override
	public int compareTo(final UBytes oth) {
		// if the argument is null, then return x > y
		if (oth == null) {
			return 1;
		}

		// compare the length of two array
		if (this.data.length > oth.data.length) {
			return 1;
		}
		if (oth.data.length > this.data.length) {
			return -1;
		}

		// convert and compare the values of two array
		for (int i = 0; i < byteCount; i++) {
			// Masking with 0xFF compares bytes as 0 to 255, so byte -128 (0x80) sorts above 0x7F.
			int intVal = (this.data[i] & 0xFF);
			int othIntVal = (oth.data[i] & 0xFF);
			if (intVal > othIntVal) {
				return 1;
			}
			if (othIntVal > intVal) {
				return -1;
			}
		}

		// x == y
		return 0;
	}

}; // end of UBytes
