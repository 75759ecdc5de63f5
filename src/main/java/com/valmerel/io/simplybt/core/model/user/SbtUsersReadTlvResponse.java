package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Result of read user list in TLV format operation.
 */
public class SbtUsersReadTlvResponse extends AbstractComplexPojo {

	/**
	 * The array is copied both in and out, so its length never changes. The SbtTlv elements
	 * themselves are shared, not copied.
	 */
	private final SbtTlv[] tlvEntries;

	private final int remaining;


	/**
	 * @param tlvEntries
	 *            array of tlv objects
	 * @param remaining
	 *            number of remaining user entries to be read
	 */
	public SbtUsersReadTlvResponse(final SbtTlv[] tlvEntries, final int remaining) throws IllegalArgumentException {

		// The remaining count must fit in 0..65535.
		ArgUtils.assertUInt16(remaining);
		ArgUtils.assertArrayNotNull(tlvEntries);

		this.remaining = remaining;
		this.tlvEntries = tlvEntries.clone(); // make a copy of the array
	}

	public int getRemaining() {
		return this.remaining;
	}

	public SbtTlv[] getTlvEntries() {
		return this.tlvEntries.clone(); // create a copy protect internal data
	}

	public int getTlvEntriesCount() {
		return this.tlvEntries.length;
	}
}
