package com.valmerel.io.simplybt.client.conn;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;

/**
 * SBT endpoint identity details.
 */
public class SbtClientEpIdentity extends AbstractSimplePojo {
	/** lower-layer endpoint address */
	private final IEpAddress lowerLayerEpAddress;

	/** public key used for this connection */
	private final SbtPublicKey publicKey;

	/**
	 * @param lowerLayerEpAddress lower-layer endpoint address; never <code>null</code>
	 * @param publicKey public key used for this connection; never <code>null</code>
	 * @throws IllegalArgumentException
	 *         if any of the params is <code>null</code>
	 */
	public SbtClientEpIdentity(
			final IEpAddress lowerLayerEpAddress,
			final SbtPublicKey publicKey) throws IllegalArgumentException {
		super();

		// Both checks run before any field is set, so the getters can promise non-null values for
		// the life of this immutable object.
		ArgUtils.assertNotNull(lowerLayerEpAddress);
		ArgUtils.assertNotNull(publicKey);

		// An identity pairs the lower-layer address with the public key used on that side of the
		// connection.
		this.lowerLayerEpAddress = lowerLayerEpAddress;
		this.publicKey = publicKey;
	}

	/**
	 * @return lower-layer endpoint address; never <code>null</code>
	 */
	public IEpAddress getLowerLayerEpAddress() {
		return this.lowerLayerEpAddress;
	}

	/**
	 * @return public key used for this connection; never <code>null</code>
	 */
	public SbtPublicKey getPublicKey() {
		return this.publicKey;
	}
}
