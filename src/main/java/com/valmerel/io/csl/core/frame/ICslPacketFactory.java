/*
 * Declares how a ciphered frame or a plain frame is put into a transport packet addressed from a
 * sender endpoint to a receiver endpoint.
 */
package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.IPacket;

public interface ICslPacketFactory {
    public IPacket<CslCipheredFrame> createPacket(IEpAddress sender, IEpAddress receiver, CslCipheredFrame frame)
        throws IllegalArgumentException;

    /**
     * Takes an explicit time tag; the overloads without one leave that value to the
     * implementation.
     */
    public IPacket<CslCipheredFrame> createPacket(IEpAddress sender, IEpAddress receiver, long timeTag, CslCipheredFrame frame)
        throws IllegalArgumentException;

    public IPacket<CslFrame> createPacket(IEpAddress sender, IEpAddress receiver, CslFrame frame)
        throws IllegalArgumentException;

    public IPacket<CslFrame> createPacket(IEpAddress sender, IEpAddress receiver, long timeTag, CslFrame frame)
        throws IllegalArgumentException;
}
