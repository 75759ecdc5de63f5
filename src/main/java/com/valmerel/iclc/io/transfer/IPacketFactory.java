/*
 * Builds packets from sender, receiver and payload. One form takes an explicit timestamp, the
 * other leaves it to the factory, which exposes its timestamp source through getTimestampProvider.
 */
package com.valmerel.iclc.io.transfer;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.utils.time.ITimestampProvider;

public interface IPacketFactory<P> {
	public IPacket<P> createPacket(final IEpAddress senderAddress,
			final IEpAddress receiverAddress, final P payload)
					throws IllegalArgumentException;
	
	public IPacket<P> createPacket(final IEpAddress senderAddress,
			final IEpAddress receiverAddress, long packetTs, final P payload)
					throws IllegalArgumentException;
	
	public ITimestampProvider getTimestampProvider();
}
