/*
 * Packet-level transfer handler that wraps each received datagram in an IRawPacket carrying sender
 * and local endpoint addresses. Send transmits each packet's payload to the receiver the packet
 * names. Byte I/O, socket timeouts and buffer draining come from AbstractUdpTransferHandler, and
 * the packet factory given at construction builds the received packets. Both directions go through
 * datagram objects held by the base class and reused on every call.
 */
package com.valmerel.iclc.io.udp.transfer.impl;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.io.udp.conn.UdpEpAddress;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.io.udp.transfer.IUdpPacketTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DefaultUdpPacketTransferHandler extends AbstractUdpTransferHandler implements IUdpPacketTransferHandler {
    
    private final IRawPacketFactory packetFactory;
    
    
    public DefaultUdpPacketTransferHandler(final DatagramSocket socket, final IRawPacketFactory packetFactory,
            final ITimeoutFactory timeoutFactory) throws IllegalArgumentException, UdpIOException {
        this(socket, packetFactory, timeoutFactory, DEFAULT_MAX_RECEIVE_SIZE);
    }
    
    public DefaultUdpPacketTransferHandler(final DatagramSocket socket, final IRawPacketFactory packetFactory,
            final ITimeoutFactory timeoutFactory, final int maxReceiveSize) throws IllegalArgumentException,
            UdpIOException {
        super(socket, timeoutFactory);
        
        ArgUtils.assertNotNull(packetFactory);
        this.packetFactory = packetFactory;
        
        // Sized after the base constructor. A negative size throws IllegalArgumentException, while
        // 0 leaves a buffer that captures no payload bytes.
        setMaxReceiveSize(maxReceiveSize);
    }
    
    @Override
    public IRawPacket receive() throws InterruptedException, UdpNotConnectedException, UdpIOException {
        // Null means no datagram arrived within receiveTimeout or the port was unreachable, and it
        // is passed through as null.
        final UBytes incData = receiveBytes();
        if (incData == null) {
            return null;
        }
        
        // Read right after receiveBytes because the reused receive packet holds only the latest
        // sender; the next receive overwrites it.
        final InetSocketAddress sourceAddr = getSenderAddress();
        // The destination is this socket's own bound address, whatever address the sender used.
        final InetSocketAddress destAddr = (InetSocketAddress) this.socket.getLocalSocketAddress();
        
        return this.packetFactory.createPacket(new UdpEpAddress(sourceAddr), new UdpEpAddress(destAddr), incData);
    }
    
    @Override
    public void send(final IRawPacket packet) throws IllegalArgumentException, UdpNotConnectedException, UdpIOException {
        ArgUtils.assertNotNull(packet);
        
        final UBytes data = packet.getPayload();
        
        final IEpAddress receiverAddr = packet.getReceiverAddress();
        // There is no fallback destination here, unlike the broadcast subclass, so a packet
        // without a receiver is refused before anything is sent.
        if (receiverAddr == null) {
            throw new UdpIOException("packet receiver not set");
        }
        // The details object must be a resolved InetSocketAddress with a non-zero port; any other
        // type becomes IllegalArgumentException.
        setReceiverAddress(receiverAddr.getDetails());
        
        sendBytes(data);
    }
    
    @Override
    public IRawPacketFactory getPacketFactory() {
        return this.packetFactory;
    }
    
    @Override
    public void clearReceiveBuffer(final int timeout) throws InterruptedException, UdpNotConnectedException,
            UdpIOException {
        drainReceiveBuffer(timeout);
    }
    
    @Override
    public int getReceiveTimeout() {
        return this.receiveTimeout;
    }
    
    @Override
    public void setReceiveTimeout(final int timeout) throws IllegalArgumentException {
        // Takes effect on the next receive, which reapplies it as SO_TIMEOUT; 0 waits
        // indefinitely.
        ArgUtils.assertUInt(timeout);
        
        this.receiveTimeout = timeout;
    }
    
}
