/*
 * Builds RawPacket instances and stamps them with time from an injected ITimestampProvider when
 * the caller gives no timestamp. The default constructor uses the Unix timestamp provider from
 * DateTimeUtils. The provider is fixed at construction and reused for every packet.
 */
package com.valmerel.iclc.io.transfer.raw.impl;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;

public class RawPacketFactory implements IRawPacketFactory
{
    public final ITimestampProvider timestampProvider;

    public RawPacketFactory()
    {
        this(DateTimeUtils.createUnixTimestampProvider());
    }

    public RawPacketFactory(ITimestampProvider timestampProvider) throws IllegalArgumentException
    {
        super();

        // A null provider is rejected here, so the three-argument createPacket can call getMs()
        // without checking.
        ArgUtils.assertNotNull(timestampProvider);

        this.timestampProvider = timestampProvider;
    }

    @Override
    public IRawPacket createPacket(IEpAddress senderAddress, IEpAddress receiverAddress, UBytes payload)
        throws IllegalArgumentException
    {
        // The timestamp is read at the moment the packet is created, as the millisecond value from
        // getMs(). The four-argument variant then builds the packet.
        return createPacket(senderAddress, receiverAddress, timestampProvider.getMs(), payload);
    }

    @Override
    public IRawPacket createPacket(IEpAddress senderAddress, IEpAddress receiverAddress, long timestamp,
        UBytes payload)
        throws IllegalArgumentException
    {
        // Arguments go straight to the RawPacket constructor, which declares
        // IllegalArgumentException.
        return new RawPacket(senderAddress, receiverAddress, timestamp, payload);
    }

    @Override
    public ITimestampProvider getTimestampProvider()
    {
        return timestampProvider;
    }
}
