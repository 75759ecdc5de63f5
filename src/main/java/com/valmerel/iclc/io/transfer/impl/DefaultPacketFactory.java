/*
 * Creates DefaultPacket instances. The three-argument createPacket stamps each packet with the
 * injected provider's getMs value and delegates to the four-argument form. That form passes its
 * arguments straight to the DefaultPacket constructor, where a null payload is rejected.
 */
package com.valmerel.iclc.io.transfer.impl;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.io.transfer.IPacketFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;

public class DefaultPacketFactory<P>
		implements IPacketFactory<P> {
	
	
	public final ITimestampProvider timestampProvider;
	

	@Override
	public IPacket<P> createPacket(final IEpAddress senderAddress,
			final IEpAddress receiverAddress, final P payload)
					throws IllegalArgumentException {
		
		// The timestamp is read at call time, so each packet carries the provider's value at the
		// moment it was created.
		return createPacket(senderAddress, receiverAddress,
				this.timestampProvider.getMs(), payload);
	}

	@Override
	public IPacket<P> createPacket(final IEpAddress senderAddress,
			final IEpAddress receiverAddress, final long packetTs,
			final P payload) throws IllegalArgumentException {
		
		return new DefaultPacket<P>(senderAddress, receiverAddress,
				packetTs, payload);
	}

	
	public DefaultPacketFactory(final ITimestampProvider timestampProvider)
			throws IllegalArgumentException {
		
		// Required because every three-argument createPacket call reads from it.
		ArgUtils.assertNotNull(timestampProvider);
		this.timestampProvider = timestampProvider;
	}
	
	
	@Override
	public ITimestampProvider getTimestampProvider() {
		return this.timestampProvider;
	}
}
