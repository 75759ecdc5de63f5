package com.valmerel.iclc.io.transfer;

import com.valmerel.iclc.io.conn.address.IEpAddress;

/**
 * A payload with a timestamp and sender and receiver addresses, either of which may be null.
 */
public interface IPacket<D> {
	public D getPayload();
	
	/**
	 * Returns the address of the target receiver of this packet
	 * @return receiver's address or {@code NULL} if target
	 * 	address is unspecified
	 */
	public IEpAddress getReceiverAddress();
	
	/**
	 * Returns the address of the packet originator
	 * @return sender's address or {@code NULL} if sender's
	 * 	address is unspecified
	 */
	public IEpAddress getSenderAddress();
	
	/**
	 * When DefaultPacketFactory picks the value, this is its provider's millisecond reading.
	 */
	public long getTimestamp();
}
