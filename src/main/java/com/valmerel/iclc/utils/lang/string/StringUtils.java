package com.valmerel.iclc.utils.lang.string;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Arrays;

/**
 * 字串 (String) 相關工具函式庫。
 *
 */
public final class StringUtils {

	//---------------------------------------------------------
	// public static fields
	//---------------------------------------------------------

	////////////////////////////////////////////////////////////
	// public static constants

	/**
	 * 空值字串常數。
	 */
	public static final String NULL_VALUE_STRING = "null";

	/**
	 * 作業系統環境變數作業系統行尾字串之系統屬性字串常數。
	 *
	 */
	public static final String SYS_PROP_NAME_LINE_SEPARATOR =
		"line.separator";

	/**
	 * 預設使用的行尾字串。
	 */
	public static final String DEFAULT_LINE_SEPARATOR = "\n";

	/**
	 * 陣列預設前置字串 - {@value}。
	 *
	 */
	public static final String DEFAULT_ARRAY_PREFIX = "[";

	/**
	 * 陣列預設尾端字串 - {@value}。
	 *
	 */
	public static final String DEFAULT_ARRAY_SUFFIX = "]";

	/**
	 * 陣列元素預設分隔字串 - {@value}。
	 *
	 */
	public static final String DEFAULT_ARRAY_ELEMENT_SEPARATOR = ", ";

	//---------------------------------------------------------
	// public static methods
	//---------------------------------------------------------

	/**
	 * 比較兩個字串物件之大小。
	 * <p>
	 * 如果指定的物件參考相同 (包括均為 <code>null</code>)，
	 * 則視為相等 <code>x == y</code>；
	 * 如果 x 為 <code>null</code> 且 y 不為，則 x &lt; y；
	 * 如果 y 為 <code>null</code> 且 x 不為，則 x &gt; y。
	 * <p>
	 * 大小比較判定交由本類別內部實作之 {@link #getCollator()}。
	 *
	 */
	public static int compare(final String str1Obj, final String str2Obj) {
		// check if the argument are the same object or if they are nulls
		if (str1Obj == str2Obj) {
			// The same reference, including both null, is equal; null sorts before any non-null
			// string.
			return 0;
		}
		if (str1Obj == null) {
			return -1;
		}
		if (str2Obj == null) {
			return 1;
		}

		// Ordering follows the collator of the default locale at first use, not String.compareTo,
		// so it can differ from code-point order.
		return getCollator().compare(str1Obj, str2Obj);
	}

	/**
	 * 比較兩個字串物件之大小 (忽略大小寫)。
	 * <p>
	 * 如果指定的物件參考相同 (包括均為 <code>null</code>)，
	 * 則視為相等 <code>x == y</code>；
	 * 如果 x 為 <code>null</code> 且 y 不為，則 x &lt; y；
	 * 如果 y 為 <code>null</code> 且 x 不為，則 x &gt; y。
	 * <p>
	 * 大小比較判定交由本類別內部實作之 {@link #getIgnoreCaseCollator()}。
	 *
	 */
	public static int compareIgnoreCase(final String str1Obj,
	final String str2Obj) {
		// check if the argument are the same object or if they are nulls
		if (str1Obj == str2Obj) {
			return 0;
		}
		if (str1Obj == null) {
			return -1;
		}
		if (str2Obj == null) {
			return 1;
		}

		// SECONDARY strength ignores case differences but still counts accent differences, so "a"
		// and "A" compare as 0.
		return getIgnoreCaseCollator().compare(str1Obj, str2Obj);
	}

	/**
	 * 將發生的例外異常依其堆疊追蹤資訊轉換為一段字串內容。
	 */
	public static String exceptionToStackTraceString(final Throwable error)
	throws IllegalArgumentException {
		// check if the argument is valid
		ArgUtils.assertNotNull(error);

		// print the stack trace into a string
		final StringWriter strWritter = new StringWriter();
		final PrintWriter printWritter = new PrintWriter(strWritter);

		error.printStackTrace(printWritter);
		return strWritter.toString();
	}

	/**
	 * 將發生的例外異常依其堆疊追蹤資訊轉換為字串陣列型式。
	 * 實作上可能不效率、僅供非效能敏感處使用，
	 * 使用愈頻繁、而資料量愈大的情況下更需注意。
	 *
	 *
	 * @see #exceptionToStackTraceString(Throwable)
	 */
	public static String[] exceptionToStackTraceStringArr(
	final Throwable error) {
		// preprocess the stac trace string
		final String stackTraceStr = exceptionToStackTraceString(error)
			.replace("\t", "  ");

		// split it into lines
		return stackTraceStr.split(getDefaultLineSeparator());
	}

	/**
	 * 依指定的內容與引數產生對應格式化後之訊息內容為字串。
	 * <p>
	 * 格式化使用 {@link MessageFormat#format(String, Object...)}，
	 * 格式說明請參考該方法。
	 */
	public static String formatMsg(final String msgPattern,
	final Object... params)
	throws IllegalArgumentException {
		ArgUtils.assertNotNull(msgPattern);
		// MessageFormat throws IllegalArgumentException for a malformed pattern such as an
		// unclosed "{0"; here it propagates to the caller.
		return MessageFormat.format(msgPattern, params);
	}

	/**
	 * 依指定的內容與引數產生對應格式化後之訊息內容為字串。
	 * 如果格式化失敗，會將錯誤訊息置於原內容之前傳回。
	 * <p>
	 * 格式化使用 {@link MessageFormat#format(String, Object...)}，
	 * 格式說明請參考 {@link #formatMsg(java.lang.String, java.lang.Object...)}。
	 */
	public static String formatMsgSafe(final String msgPattern,
	final Object... params)
	throws IllegalArgumentException {
		ArgUtils.assertNotNull(msgPattern);
		try {
			return MessageFormat.format(msgPattern, params);
		} catch (IllegalArgumentException ex) {
			// Only IllegalArgumentException is caught; the result reads "[msg format error:
			// message] pattern".
			return '[' + "msg format error: " + ex.getMessage() + ']'
				+ ' ' + msgPattern;
		}
	}

	/**
	 * 取得系統所使用作業系統行尾字串。
	 * 如果系統屬性未設定該值，此時則會使用系統預設常數值回傳。
	 *
	 * @see #DEFAULT_LINE_SEPARATOR
	 */
	public static String getDefaultLineSeparator() {
		final String lineSeparatorStr =
			System.getProperty(SYS_PROP_NAME_LINE_SEPARATOR);
		// A missing line.separator property falls back to "\n".
		return (lineSeparatorStr != null)
			? lineSeparatorStr : DEFAULT_LINE_SEPARATOR;
	}

	////////////////////////////////////////////////////////////
	// toString

	/**
	 * 將指定的物件轉換為字串物件並回傳之。
	 * 如果指定的物件為陣列之陣列，則會對每個元素呼叫此方法再輸出。
	 * 實作上可能不效率、僅供非效能敏感處使用，
	 * 使用愈頻繁、而資料量愈大的情況下更需注意。
	 * 本方法僅用於非重要程式之執行時期錯誤訊息與除錯資訊列印之用。
	 *
	 *
	 * @see #sbAppend(StringBuilder, Object)
	 */
	public static String objectToString(final Object obj) {
		final StringBuilder sb = new StringBuilder();
		sbAppend(sb, obj);
		return sb.toString();
	}

	/**
	 * 將指定的物件(字串)內容附加至輸出緩衝區(字串緩衝區)內。
	 * 如果指定的物件為陣列之陣列，則會對每個元素呼叫此方法再輸出。
	 * 實作上可能不效率、僅供非效能敏感處使用，
	 * 使用愈頻繁、而資料量愈大的情況下更需注意。
	 * 本方法僅用於非重要程式之執行時期錯誤訊息與除錯資訊列印之用。
	 *
	 *
	 * @see #objectToString(Object)
	 */
	@SuppressWarnings({"rawtypes"})
	public static void sbAppend(final StringBuilder sbw, final Object objRef) {
		// check argumenst
		if (sbw == null) {
			// A null builder makes the call a no-op.
			return;
		}

		// check if the argument is null
		if (objRef == null) {
			sbw.append(NULL_VALUE_STRING);
			return;
		}

		// convert the object to string if obj is not an array
		if (objRef.getClass().isArray() == false) {
			sbw.append(objRef);
			return;
		}

		// check if the argument is an array of primitive value (none object),
		// if primitive, then directly use the array to string method.
		Class elemClazz = objRef.getClass().getComponentType();
		// Each primitive array type needs its own Arrays.toString overload, because a primitive
		// array cannot be cast to Object[].
		if (elemClazz.isPrimitive()) {
			if (elemClazz == byte.class) {
				sbw.append(Arrays.toString((byte[]) objRef));
				return;
			}
			if (elemClazz == boolean.class) {
				sbw.append(Arrays.toString((boolean[]) objRef));
				return;
			}
			if (elemClazz == int.class) {
				sbw.append(Arrays.toString((int[]) objRef));
				return;
			}
			if (elemClazz == long.class) {
				sbw.append(Arrays.toString((long[]) objRef));
				return;
			}
			if (elemClazz == short.class) {
				sbw.append(Arrays.toString((short[]) objRef));
				return;
			}
			if (elemClazz == char.class) {
				sbw.append(Arrays.toString((char[]) objRef));
				return;
			}
			if (elemClazz == float.class) {
				sbw.append(Arrays.toString((float[]) objRef));
				return;
			}
			if (elemClazz == double.class) {
				sbw.append(Arrays.toString((double[]) objRef));
				return;
			}
			sbw.append(objRef.toString());
			return;
		}

		// the elements are arrays themselves, we have to invoke the method to
		// convert the individual object.
		Object[] arr;
		// Recursion happens only when the declared component type is itself an array: new
		// int[][]{{1, 2}, {}} prints "[[1, 2], []]". An Object[] holding arrays goes to
		// Arrays.toString, which prints those inner arrays by their default toString.
		if (elemClazz.isArray()) {
			arr = (Object[]) objRef;
			// upperbound is the last index, -1 for an empty array, which then prints just "[]".
			int upperbound = arr.length - 1; // inclusive

			sbw.append(DEFAULT_ARRAY_PREFIX);
			if (upperbound >= 0) { // length > 0
				for (int i = 0; i < upperbound; i++) {
					sbAppend(sbw, arr[i]);
					sbw.append(DEFAULT_ARRAY_ELEMENT_SEPARATOR);
				}
				// add the last element
				sbAppend(sbw, arr[upperbound]);
			}
			sbw.append(DEFAULT_ARRAY_SUFFIX);
		} else {
			sbw.append(Arrays.toString((Object[]) objRef));
		}
	}

	/**
	 * 為避免 {@link NullPointerException} 例外發生，則試圖取除指定字串 <code>str</code>
	 * 之前後空白，如果字串為 null，則回傳空白字串。
	 */
	public static String trimSafe(final String str) {
		if (str == null) {
			// null maps to the empty string rather than to null.
			return "";
		}
		return str.trim();
	}

	//---------------------------------------------------------
	// constructor/destructor
	//---------------------------------------------------------

	/**
	 * 建構函式宣告為非公開，本類別不允許外界自行建立使用。
	 */
	private StringUtils() {
		super();
	}

	//---------------------------------------------------------
	// non-public static fields
	//---------------------------------------------------------

	/**
	 * Collator 的實體
	 */
	private static Collator collator = null;

	/**
	 * Collator 的實體 (ignore case)
	 */
	private static Collator ignoreCaseCollator = null;

	//---------------------------------------------------------
	// non-public static methods
	//---------------------------------------------------------

	/**
	 * 取得系統預設的 Collator 物件實體，於首次使用時建立，
	 * 並以 synchronized 同步存取。
	 */
	private static synchronized Collator getCollator() {
		// Creation and reads both run under the class lock, so at most one instance is created per
		// field and reused afterwards, keeping the locale in effect at first use.
		if (collator == null) {
			collator = Collator.getInstance();
		}
		return collator;
	}

	/**
	 * 取得系統預設的 Collator (忽略大小寫) 物件實體，於首次使用時建立，
	 * 並以 synchronized 同步存取。
	 */
	private static synchronized Collator getIgnoreCaseCollator() {
		if (ignoreCaseCollator == null) {
			ignoreCaseCollator = Collator.getInstance();
			// The strength is set while the lock is still held, so no caller sees this instance at
			// the default strength.
			ignoreCaseCollator.setStrength(Collator.SECONDARY);
		}
		return ignoreCaseCollator;
	}

}; // end of StringUtils
