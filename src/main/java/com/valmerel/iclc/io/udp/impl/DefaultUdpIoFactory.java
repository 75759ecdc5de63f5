/*
 * Supplies the UDP connection factories and transfer-handler factory from one packet factory and
 * one timeout factory held in two public fields. Each create call builds a fresh
 * DefaultUdpTransferHandlerFactory from the current field values, and both connection factories
 * wrap such a handler factory. A setter therefore only affects factories created after it. The
 * fields start with a RawPacketFactory built on a Unix-timestamp provider and the default timeout
 * factory.
 */
package com.valmerel.iclc.io.udp.impl;

import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.io.transfer.raw.impl.RawPacketFactory;
import com.valmerel.iclc.io.udp.IUdpIoFactory;
import com.valmerel.iclc.io.udp.conn.client.IUdpClientConnectionFactory;
import com.valmerel.iclc.io.udp.conn.client.impl.DefaultUdpClientConnectionFactory;
import com.valmerel.iclc.io.udp.conn.server.IUdpServerConnectionFactory;
import com.valmerel.iclc.io.udp.conn.server.impl.DefaultUdpServerConnectionFactory;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.io.udp.transfer.impl.DefaultUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

public final class DefaultUdpIoFactory implements IUdpIoFactory {
    
    /**
     * Public and mutable: a direct write bypasses the null check in setPacketFactory. The value is
     * read again by every createTransferHandlerFactory call.
     */
    public IRawPacketFactory packetFactory;
    public ITimeoutFactory   timeoutFactory;
    
    
    public DefaultUdpIoFactory() {
        super();
        
        this.packetFactory = new RawPacketFactory(DateTimeUtils.createUnixTimestampProvider());
        this.timeoutFactory = DateTimeUtils.createDefaultTimeoutFactory();
    }
    
    @Override
    public IUdpClientConnectionFactory createClientConnectionFactory() {
        // Each call wraps a new handler factory, so the returned connection factory keeps the
        // packet and timeout factories set at this moment.
        return new DefaultUdpClientConnectionFactory(createTransferHandlerFactory());
    }
    
    @Override
    public IUdpServerConnectionFactory createServerConnectionFactory() {
        return new DefaultUdpServerConnectionFactory(createTransferHandlerFactory());
    }
    
    @Override
    public IUdpTransferHandlerFactory createTransferHandlerFactory() {
        return new DefaultUdpTransferHandlerFactory(this.packetFactory, this.timeoutFactory);
    }
    
    @Override
    public IRawPacketFactory getPacketFactory() {
        return this.packetFactory;
    }
    
    @Override
    public ITimeoutFactory getTimeoutFactory() {
        return this.timeoutFactory;
    }
    
    @Override
    public void setPacketFactory(final IRawPacketFactory factory) throws IllegalArgumentException {
        // Rejecting null here keeps createTransferHandlerFactory from failing later, because the
        // handler factory constructor also asserts both values are non-null.
        ArgUtils.assertNotNull(factory);
        this.packetFactory = factory;
    }
    
    @Override
    public void setTimeoutFactory(final ITimeoutFactory factory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(factory);
        this.timeoutFactory = factory;
    }
    
}
