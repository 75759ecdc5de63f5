/*
 * Wraps the bytes of an OEM login password, with the length checked against 0..32 when it is
 * built; isEmpty is true only when the data has zero length.
 */
package com.valmerel.io.simplybt.core.model.login;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtOemLoginPwd extends AbstractSimplePojo {

	public static final int DATA_SIZE_MAX = 32;

	public static final SbtOemLoginPwd EMPTY = new SbtOemLoginPwd(UBytes.EMPTY);

	private final UBytes data;

	/**
	 * Null data is rejected before its length is read; the reference passed in is stored as it is.
	 */
	public SbtOemLoginPwd(UBytes data) throws IllegalArgumentException {
		ArgUtils.assertNotNull(data);
		ArgUtils.assertInRange(data.length(), 0, DATA_SIZE_MAX);
		this.data = data;
	}

	public UBytes getData() {
		return data;
	}

	public boolean isEmpty() {
		return data.length() == 0;
	}

}
