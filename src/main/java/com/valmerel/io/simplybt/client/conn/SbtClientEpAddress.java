package com.valmerel.io.simplybt.client.conn;

import com.valmerel.iclc.io.conn.address.impl.AbstractEpAddress;

/**
 * SBT endpoint address.
 */
public class SbtClientEpAddress extends AbstractEpAddress<SbtClientEpIdentity> {
	/**
	 * endpoint type identification token
	 */
	@SuppressWarnings("javadoc")
	public static final String EP_TYPE = "SBT";

	/**
	 * @param details endpoint identity; never <code>null</code>
	 * @throws IllegalArgumentException if <code>details == null</code>
	 */
	public SbtClientEpAddress(final SbtClientEpIdentity details) throws IllegalArgumentException {
		super(EP_TYPE, details);
	}

	/**
	 * @see com.valmerel.iclc.io.conn.address.IEpAddress#toDisplayableString()
	 */
	@Override
	public String toDisplayableString() {
		// Renders as "SBT:" followed by the string form of the identity details.
		return EP_TYPE + ':' + this.details;
	}
}
