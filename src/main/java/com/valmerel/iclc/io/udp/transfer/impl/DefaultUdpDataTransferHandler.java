/*
 * Byte-level transfer handler bound to one remote address fixed at construction. Send writes raw
 * bytes to that address, and receive returns the next datagram's bytes with no sender information.
 * Every operation is delegated to AbstractUdpTransferHandler; this class adds only the
 * receive-timeout accessors.
 */
package com.valmerel.iclc.io.udp.transfer.impl;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.io.udp.transfer.IUdpPacketTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DefaultUdpDataTransferHandler extends AbstractUdpTransferHandler implements IRawDataTransferHandler {
    
    public DefaultUdpDataTransferHandler(final DatagramSocket socket, final InetSocketAddress receiverAddress,
            final ITimeoutFactory timeoutFactory) throws IllegalArgumentException, UdpIOException {
        // Default buffer is 8 * 1024 = 8192 bytes; any part of a larger datagram beyond that is
        // discarded.
        this(socket, receiverAddress, timeoutFactory, IUdpPacketTransferHandler.DEFAULT_MAX_RECEIVE_SIZE);
    }
    
    public DefaultUdpDataTransferHandler(final DatagramSocket socket, final InetSocketAddress receiverAddress,
            final ITimeoutFactory timeoutFactory, final int maxReceiveSize) throws IllegalArgumentException,
            UdpIOException {
        super(socket, timeoutFactory);
        
        ArgUtils.assertNotNull(receiverAddress);
        
        // The destination is written once into the reused send packet and nothing else changes it.
        // An unresolved address or port 0 therefore fails here with UdpIOException rather than on
        // the first send.
        setReceiverAddress(receiverAddress); // set and pre-validate receiver address
        setMaxReceiveSize(maxReceiveSize);
    }
    
    @Override
    public UBytes receive() throws UdpNotConnectedException, UdpIOException {
        // Returns null if nothing arrives within receiveTimeout or the port is unreachable.
        return receiveBytes();
    }
    
    @Override
    public void send(final UBytes data) throws IllegalArgumentException, UdpNotConnectedException, UdpIOException {
        sendBytes(data);
    }
    
    @Override
    public void clearReceiveBuffer(final int timeout) throws InterruptedException, UdpNotConnectedException,
            UdpIOException {
        // Example: a timeout of 500 sets SO_TIMEOUT to 50 and discards datagrams for about 451 ms.
        // The next receive restores receiveTimeout as SO_TIMEOUT.
        drainReceiveBuffer(timeout);
    }
    
    @Override
    public int getReceiveTimeout() {
        return this.receiveTimeout;
    }
    
    @Override
    public void setReceiveTimeout(final int timeout) throws IllegalArgumentException {
        // Zero is accepted and, applied as SO_TIMEOUT 0, makes receive wait until a datagram
        // arrives; negatives are rejected.
        ArgUtils.assertUInt(timeout);
        
        this.receiveTimeout = timeout;
    }
    
}
