/*
 * Raw packet carrying a UBytes payload. All construction is delegated to DefaultPacket.
 */
package com.valmerel.iclc.io.transfer.raw.impl;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.impl.DefaultPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class RawPacket extends DefaultPacket<UBytes> implements IRawPacket
{
    public RawPacket(IEpAddress senderAddress, IEpAddress receiverAddress, long timestamp, UBytes payload)
        throws IllegalArgumentException
    {
        super(senderAddress, receiverAddress, timestamp, payload);
    }

    @Override
    public int getPayloadSize()
    {
        // The size comes from the payload's length() on every call and is not cached.
        return getPayload().length();
    }
}
