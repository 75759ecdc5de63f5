/*
 * Holds a password hash as raw bytes, at most 64 of them, and exposes it either as bytes or as hex
 * text.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * User password hash.
 * 
 * @see UBytes
 */
public class SbtUserPasswordHash extends AbstractSimplePojo {
	public static final int DATA_SIZE_MAX = 64;

	private final UBytes data;

	public SbtUserPasswordHash(UBytes data) throws IllegalArgumentException {
		ArgUtils.assertNotNull(data);
		// Unlike SbtUserPassword, the lower bound is 0, so an empty hash is a valid instance.
		ArgUtils.assertInRange(data.length(), 0, DATA_SIZE_MAX);
		this.data = data;
	}



	public String getAsHexString() {
		return HexStringUtils.ubyteArrToSimpleHexString(
				data.toArray());
	}

	public UBytes getData() {
		return data;
	}

}
