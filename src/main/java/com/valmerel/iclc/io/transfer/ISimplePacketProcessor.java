package com.valmerel.iclc.io.transfer;

/**
 * Represents a simple packet processor
 * 
 *
 * @param <P> Input and output packet type
 */
public interface ISimplePacketProcessor<P extends IPacket<?>>
		extends ISimpleDataProcessor<P, P> {
	/* NOP */
}
