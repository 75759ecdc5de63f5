/*
 * Groups what UDP I/O needs in one place: it creates client connection, server connection and
 * transfer handler factories, and holds a raw packet factory and a timeout factory that callers
 * can replace through the setters.
 */
package com.valmerel.iclc.io.udp;

import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.io.udp.conn.client.IUdpClientConnectionFactory;
import com.valmerel.iclc.io.udp.conn.server.IUdpServerConnectionFactory;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

public interface IUdpIoFactory
{
    ////
    // ABSTRACT METHODS
    ////

    public IUdpClientConnectionFactory createClientConnectionFactory();

    public IUdpServerConnectionFactory createServerConnectionFactory();

    public IUdpTransferHandlerFactory createTransferHandlerFactory();

    public IRawPacketFactory getPacketFactory();

    public ITimeoutFactory getTimeoutFactory();

    public void setPacketFactory(IRawPacketFactory packetFactory)
            throws IllegalArgumentException;

    public void setTimeoutFactory(ITimeoutFactory timeoutFactory)
            throws IllegalArgumentException;
}
