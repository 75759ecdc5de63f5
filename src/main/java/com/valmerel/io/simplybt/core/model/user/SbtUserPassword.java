/*
 * Holds a plain-text password as raw bytes; fromString and getAsString convert through UTF-8 in
 * both directions.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.Charset;

/**
 * Plain text user password.
 * 
 * @see UBytes
 */
public class SbtUserPassword extends AbstractSimplePojo {
	public static final String CHARSET_NAME = "UTF-8";
	private static final Charset CHARSET = Charset.forName(CHARSET_NAME);

	/**
	 * The limits count encoded bytes, not characters. A single 'é' is 2 bytes in UTF-8, so 32 such
	 * characters (64 bytes) are rejected while 32 ASCII letters pass, and an empty string fails
	 * the minimum of 1.
	 */
	public static final int DATA_SIZE_MIN = 1;
	public static final int DATA_SIZE_MAX = 32;

	private final UBytes data;

	public SbtUserPassword(UBytes data) throws IllegalArgumentException {
		ArgUtils.assertNotNull(data);
		ArgUtils.assertInRange(data.length(), DATA_SIZE_MIN, DATA_SIZE_MAX);
		this.data = data;
	}

	public static SbtUserPassword fromString(String value) throws IllegalArgumentException {
		ArgUtils.assertNotNull(value);

		final byte[] tmpByteArr = value.getBytes(CHARSET);
		return new SbtUserPassword(UBytes.createUnsafe(tmpByteArr));
	}


	public String getAsString() {
		return new String(data.toArray(), CHARSET);
	}

	public UBytes getData() {
		return data;
	}

}
