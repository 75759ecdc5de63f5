/*
 * Fixed-field packet holding a required payload, optional sender and receiver addresses and a
 * caller-supplied timestamp. The constructor rejects only a null payload, so null addresses are
 * allowed and mean the address is unspecified, as the interface documents.
 */
package com.valmerel.iclc.io.transfer.impl;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class DefaultPacket<P>
		extends AbstractComplexPojo
		implements IPacket<P> {

	
	/**
	 * Stored as Object and cast back to P in getPayload; the constructor accepts only a P, so the
	 * unchecked cast matches what was stored.
	 */
	public final Object payload;
	public final IEpAddress receiverAddress;
	public final IEpAddress senderAddress;
	public final long timestamp;
	
	
	public DefaultPacket(final IEpAddress senderAddress,
			final IEpAddress receiverAddress, final long timestamp,
			final P payload) throws IllegalArgumentException {
		
		// Only the payload is checked, before any field is assigned.
		ArgUtils.assertNotNull(payload);
		this.payload = payload;
		this.timestamp = timestamp;
		this.receiverAddress = receiverAddress;
		this.senderAddress = senderAddress;
	}
	
	
	@Override
	public P getPayload() {
		return (P)this.payload;
	}

	@Override
	public IEpAddress getReceiverAddress() {
		return this.receiverAddress;
	}

	@Override
	public IEpAddress getSenderAddress() {
		return this.senderAddress;
	}

	@Override
	public long getTimestamp() {
		return this.timestamp;
	}
}
