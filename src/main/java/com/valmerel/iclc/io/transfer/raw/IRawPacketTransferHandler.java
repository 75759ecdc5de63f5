/*
 * Packet transfer handler for raw packets that exposes the factory used to build them.
 */
package com.valmerel.iclc.io.transfer.raw;

import com.valmerel.iclc.io.transfer.IPacketTransferHandler;

public interface IRawPacketTransferHandler extends IPacketTransferHandler<IRawPacket>
{
    IRawPacketFactory getPacketFactory();

}
