/*
 * Packet transfer handler that sends each packet to its own receiver or, when the packet names
 * none, to a fixed broadcast or multicast address. Receiving, draining and timeouts are inherited
 * unchanged from DefaultUdpPacketTransferHandler; only send differs.
 */
package com.valmerel.iclc.io.udp.transfer.impl;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DefaultUdpBroadcastPacketTransferHandler extends DefaultUdpPacketTransferHandler {
    
    /**
     * Fallback destination. It is resolved at construction, and its port is checked on each send
     * by setReceiverAddress.
     */
    private final InetSocketAddress broadcastSocketAddress;
    
    
    public DefaultUdpBroadcastPacketTransferHandler(final DatagramSocket socket, final IRawPacketFactory packetFactory,
            final ITimeoutFactory timeoutFactory, final InetSocketAddress broadcastSocketAddress)
            throws IllegalArgumentException, UdpIOException {
        // Uses the 8 * 1024 = 8192 byte default receive buffer from IUdpPacketTransferHandler.
        this(socket, packetFactory, timeoutFactory, DEFAULT_MAX_RECEIVE_SIZE, broadcastSocketAddress);
    }
    
    public DefaultUdpBroadcastPacketTransferHandler(final DatagramSocket socket, final IRawPacketFactory packetFactory,
            final ITimeoutFactory timeoutFactory, final int maxReceiveSize,
            final InetSocketAddress broadcastSocketAddress) throws IllegalArgumentException, UdpIOException {
        super(socket, packetFactory, timeoutFactory, maxReceiveSize);
        
        ArgUtils.assertNotNull(broadcastSocketAddress);
        
        // Checked up front, so an unresolvable fallback fails the constructor with UdpIOException
        // instead of failing every send that lacks a receiver.
        if (broadcastSocketAddress.isUnresolved()) {
            throw new UdpIOException("broadcast address unresolved: " + broadcastSocketAddress);
        }
        
        this.broadcastSocketAddress = broadcastSocketAddress;
    }
    
    @Override
    public void send(final IRawPacket packet) throws IllegalArgumentException, UdpNotConnectedException, UdpIOException {
        ArgUtils.assertNotNull(packet);
        
        final UBytes payload = packet.getPayload();
        
        final IEpAddress receiverAddress = packet.getReceiverAddress();
        // The reused send packet keeps whatever destination was set last, so the address is set on
        // every call, the fallback case included.
        setReceiverAddress((receiverAddress != null ? receiverAddress.getDetails() : this.broadcastSocketAddress));
        
        // A null payload goes out as an empty datagram, because sendBytes substitutes a
        // zero-length array.
        sendBytes(payload);
    }
    
}
