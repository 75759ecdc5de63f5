package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Asks for a block of at most maxEntries entries starting at index. Both must lie in 0..65535,
 * else IllegalArgumentException. For example, index 20 with maxEntries 10 asks for up to 10
 * entries from 20 on.
 */
public class CsrRfListBlockRequest extends AbstractSimplePojo{

	private final int index;
	private final int maxEntries;

	public CsrRfListBlockRequest(int index, int maxEntries) throws IllegalArgumentException{
		ArgUtils.assertUInt16(index);
		ArgUtils.assertUInt16(maxEntries);

		this.index = index;
		this.maxEntries = maxEntries;
	}

	/**
	 * Start index of the listed entities
	 */
	public int getIndex(){
		return this.index;
	}

	/**
	 * Maximal amount of entities that shall be returned
	 */
	public int getMaxEntries(){
		return this.maxEntries;
	}
}
