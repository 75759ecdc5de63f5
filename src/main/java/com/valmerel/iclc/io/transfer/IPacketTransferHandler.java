/*
 * Narrows a data transfer handler to one that sends and receives packets.
 */
package com.valmerel.iclc.io.transfer;

public interface IPacketTransferHandler<P extends IPacket<?>>
		extends IDataTransferHandler<P> {
	/* NOP */
}
