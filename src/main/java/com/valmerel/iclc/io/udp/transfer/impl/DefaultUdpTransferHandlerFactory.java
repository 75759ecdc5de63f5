/*
 * Builds the three UDP transfer handlers over caller-owned sockets, sharing the packet factory and
 * timeout factory given at construction. Before building, it checks each socket against the
 * handler's mode. The broadcast handler requires SO_BROADCAST on, and the data handler requires a
 * connected socket with SO_BROADCAST off. The plain packet handler leaves all checks to its
 * constructor, which rejects a null or closed socket.
 */
package com.valmerel.iclc.io.udp.transfer.impl;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.io.udp.transfer.IUdpPacketTransferHandler;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DefaultUdpTransferHandlerFactory implements IUdpTransferHandlerFactory {
    
    public final IRawPacketFactory packetFactory;
    public final ITimeoutFactory   timeoutFactory;
    
    
    public DefaultUdpTransferHandlerFactory(final IRawPacketFactory packetFactory, final ITimeoutFactory timeoutFactory)
            throws IllegalArgumentException {
        super();
        
        ArgUtils.assertNotNull(packetFactory);
        ArgUtils.assertNotNull(timeoutFactory);
        
        this.packetFactory = packetFactory;
        this.timeoutFactory = timeoutFactory;
    }
    
    @Override
    public IUdpPacketTransferHandler createBroadcastPacketTransferHandler(final DatagramSocket socket,
            final InetSocketAddress multicastAddress) throws IllegalArgumentException, UdpIOException {
        ArgUtils.assertNotNull(socket);
        
        try {
            // getBroadcast can throw a SocketException, which as an IOException is wrapped in
            // UdpIOException below.
            if (!socket.getBroadcast()) { // ensure SO_BROADCAST is enabled
                throw new UdpIOException("SO_BROADCAST not set");
            }
        } catch (final UdpIOException e) {
            // UdpIOException is itself an IOException, so this clause must stay before the next
            // one, or this message would be wrapped a second time.
            throw e;
        } catch (final IOException e) {
            throw new UdpIOException(e);
        }
        
        // A null or unresolved multicastAddress is rejected by the handler constructor, not here.
        return new DefaultUdpBroadcastPacketTransferHandler(socket, this.packetFactory, this.timeoutFactory,
                multicastAddress);
    }
    
    @Override
    public IRawDataTransferHandler createDataTransferHandler(final DatagramSocket socket)
            throws IllegalArgumentException, UdpIOException {
        ArgUtils.assertNotNull(socket);
        
        // Non-null only while the socket is connected; that peer becomes the fixed destination of
        // the data handler.
        final InetSocketAddress receiverAddress = (InetSocketAddress) socket.getRemoteSocketAddress();
        
        if (receiverAddress == null) {
            throw new UdpIOException("receiver address not set (socket unconnected)");
        }
        
        try {
            // The data handler requires SO_BROADCAST off, the opposite of the broadcast handler's
            // check.
            if (socket.getBroadcast()) { // ensure SO_BROADCAST is disabled
                throw new UdpIOException("SO_BROADCAST must not be enabled");
            }
        } catch (final UdpIOException e) {
            throw e;
        } catch (final IOException e) {
            throw new UdpIOException(e);
        }
        
        // Uses the default 8 KiB receive buffer. The packet factory is not passed because this
        // handler returns bare bytes.
        return new DefaultUdpDataTransferHandler(socket, receiverAddress, this.timeoutFactory);
    }
    
    @Override
    public IUdpPacketTransferHandler createPacketTransferHandler(final DatagramSocket socket)
            throws IllegalArgumentException, UdpIOException {
        // No socket checks here: AbstractUdpTransferHandler rejects null and closed sockets, and
        // SO_BROADCAST may be either on or off.
        return new DefaultUdpPacketTransferHandler(socket, this.packetFactory, this.timeoutFactory);
    }
    
    @Override
    public IRawPacketFactory getPacketFactory() {
        return this.packetFactory;
    }
    
    @Override
    public ITimeoutFactory getTimeoutFactory() {
        return this.timeoutFactory;
    }
    
}
