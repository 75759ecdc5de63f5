/*
 * Factory contract for raw packets. One variant takes an explicit timestamp, and the other leaves
 * the timestamp to the factory implementation.
 */
package com.valmerel.iclc.io.transfer.raw;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.IPacketFactory;
import com.valmerel.iclc.utils.lang.array.UBytes;

public interface IRawPacketFactory extends IPacketFactory<UBytes>
{
    IRawPacket createPacket(IEpAddress senderAddress, IEpAddress receiverAddress, long timestamp, UBytes payload)
        throws IllegalArgumentException;
    
    IRawPacket createPacket(IEpAddress senderAddress, IEpAddress receiverAddress, UBytes payload)
        throws IllegalArgumentException;
}
