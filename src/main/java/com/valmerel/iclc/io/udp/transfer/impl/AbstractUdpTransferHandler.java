package com.valmerel.iclc.io.udp.transfer.impl;

import app.text.StringOps;

import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import lombok.SneakyThrows;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Shared send/receive logic over one DatagramSocket. sPacket and rPacket are reused on every call.
 * Concurrent sends or receives on one handler therefore overwrite each other's packet state. The
 * receive buffer has length 0 until setMaxReceiveSize runs, so subclasses call it in their
 * constructors.
 */
public abstract class AbstractUdpTransferHandler {
    
    /** 100 ms */
    public static final int                        DEFAULT_SOCKET_TIMEOUT  = 100;
    
    /** exception message */
    private static final String                    SOCKET_CLOSED_ERR_MSG   = "socket is closed";
    
    
    public final DatagramSocket                    socket;
    public final ITimeoutFactory                   timeoutFactory;
    
    
    /**
     * Milliseconds for SO_TIMEOUT, reapplied on every receiveBytes call; 0 means block without a
     * time limit.
     */
    public int                                     receiveTimeout          = DEFAULT_SOCKET_TIMEOUT;
    
    /**
     * packet used for sending data, reused for every send
     */
    private final DatagramPacket                   sPacket                 = new DatagramPacket(new byte[0], 0);
    /**
     * packet used for receiving data, reused for every receive
     */
    private final DatagramPacket                   rPacket                 = new DatagramPacket(new byte[0], 0);
    
    
    public AbstractUdpTransferHandler(final DatagramSocket socket, final ITimeoutFactory timeoutFactory)
            throws IllegalArgumentException, UdpIOException {
        super();
        
        ArgUtils.assertNotNull(socket);
        ArgUtils.assertNotNull(timeoutFactory);
        
        // A closed socket can never be reopened, so this fails at construction instead of on the
        // first transfer.
        if (socket.isClosed()) { // pre-validate socket connectivity
            throw new UdpIOException("socket already closed");
        }
        
        this.socket = socket;
        this.timeoutFactory = timeoutFactory;
    }
    
    /**
     * Calculates an adequate socket timeout for dropping packets depending on
     * the requested drop timeout.
     * 
     * @param dropTimeout the requested drop timeout
     * @return the new socket timeout
     */
    private int calcDropPacketSocketTimeout(final int dropTimeout) {
        // Example: 500 ms gives 50 ms, 8 ms gives 4 ms. Both 1 and 0 give 0, which is raised to 1.
        // That matters because SO_TIMEOUT 0 would block indefinitely and never let the loop
        // recheck expiry.
        int newTimeout = ((dropTimeout > 10) ? dropTimeout / 10 : dropTimeout / 2);
        if (newTimeout <= 0) {
            newTimeout = 1;
        }
        
        return newTimeout;
    }
    
    @SneakyThrows
    public final void drainReceiveBuffer(final int timeout) {
        // Discards queued datagrams for roughly timeout ms. SO_TIMEOUT is left at the drop value,
        // and the next receiveBytes resets it.
        ArgUtils.assertUInt(timeout);
        
        final DatagramSocket s = this.socket;
        if (s.isClosed()) {
            throw new UdpNotConnectedException(SOCKET_CLOSED_ERR_MSG);
        }
        
        // update socket timeout for dropping packets
        final int pktDropTo = calcDropPacketSocketTimeout(timeout);
        setSocketTimeout(pktDropTo);
        
        // Shortened by one socket wait so the last blocking receive ends near the requested time.
        // Example: 500 gives a 451 ms timeout plus up to 50 ms of waiting. A timeout of 0 gives 0,
        // so at most one receive is attempted.
        final ITimeout t = this.timeoutFactory.create(timeout - pktDropTo + 1);
        while (!t.isExpired()) { // ensure timeout isn't expired
            try {
                s.receive(this.rPacket);
            } catch (final SocketTimeoutException e) { // nothing received; check timeout again
                continue;
            } catch (final PortUnreachableException e) { // receive failed, socket not connected
                // An ICMP unreachable reply on a connected socket ends the drain early without an
                // error.
                break;
            } catch (final IOException e) { // receive or socket error
                // isConnected is used to tell socket failures from single receive failures.
                if (!s.isConnected()) { // socket error
                    throw new UdpNotConnectedException(SOCKET_CLOSED_ERR_MSG, e);
                } else { // receive error
                    throw new UdpIOException("drop failed", e);
                }
            }
        }
    }
    
    /**
     * Receives the next datagram of the UDP socket as a byte array.
     * 
     * @return a byte array which contains a copy of the packet received data;
     *         or {@code null} if nothing was received
     * @throws UdpNotConnectedException if the socket is closed
     * @throws UdpIOException if receiving fails
     */
    @SneakyThrows
    public final UBytes receiveBytes() {
        final DatagramSocket s = this.socket;
        if (s.isClosed()) {
            throw new UdpNotConnectedException(SOCKET_CLOSED_ERR_MSG);
        }
        
        // apply socket timeout
        setSocketTimeout(this.receiveTimeout);
        try {
            s.receive(this.rPacket);
        } catch (SocketTimeoutException | PortUnreachableException e) {
            return null; // nothing received or socket not connected
        } catch (final IOException e) { // receive or socket error
            if (!s.isConnected()) { // socket error
                throw new UdpNotConnectedException(SOCKET_CLOSED_ERR_MSG, e);
            } else { // receive error
                throw new UdpIOException("receive failed", e);
            }
        }
        
        // The offset is always 0 here, because setMaxReceiveSize sets it so. The length therefore
        // also serves as the end index. Copying detaches the result from the reused buffer.
        return UBytes.createUnsafe(Arrays.copyOfRange(this.rPacket.getData(), this.rPacket.getOffset(),
                this.rPacket.getLength()));
    }
    
    @SneakyThrows
    public final void sendBytes(final UBytes data) {
        final DatagramSocket s = this.socket;
        if (s.isClosed()) {
            throw new UdpNotConnectedException(SOCKET_CLOSED_ERR_MSG);
        }
        
        // A null payload sends an empty datagram.
        final byte[] d = (data != null ? data.toArray() : new byte[0]);
        // The destination must already be set on sPacket by setReceiverAddress.
        this.sPacket.setData(d, 0, d.length);
        
        try {
            s.send(this.sPacket);
        } catch (final IOException e) { // send or socket error
            if (!s.isConnected()) { // socket error
                throw new UdpNotConnectedException(SOCKET_CLOSED_ERR_MSG, e);
            } else { // send error
                throw new UdpIOException("send failed", e);
            }
        }
    }
    
    @SneakyThrows
    public final void setSocketTimeout(final int val) {
        final DatagramSocket s = this.socket;
        try {
            s.setSoTimeout(val);
        } catch (final IOException e) {
            if (!s.isConnected()) { // socket error
                throw new UdpNotConnectedException(SOCKET_CLOSED_ERR_MSG, e);
            } else {
                throw new UdpIOException("failed to update SO_TIMEOUT", e);
            }
        }
    }
    
    /**
     * Sets the specified {@link InetAddress} and port of the UDP socket to send
     * data to.
     * 
     * @param address the destination UDP socket address
     * @throws IllegalArgumentException if {@code address} is {@code null} or
     *             not an {@link InetSocketAddress}
     * @throws UdpIOException if {@code address} contains port {@code 0}; or if
     *             {@code address} is unresolved.
     */
    @SneakyThrows
    public final void setReceiverAddress(final Object address) {
        // Only stores the destination on sPacket; nothing is sent here.
        ArgUtils.assertNotNull(address);
        
        try {
            // A non-InetSocketAddress fails this cast and is reported below as
            // IllegalArgumentException. UdpIOException is checked, so it passes through both catch
            // clauses unchanged.
            final InetSocketAddress receiver = (InetSocketAddress) address;
            
            if (receiver.isUnresolved()) {
                throw new UdpIOException("receiver address unresolved: " + address);
            }
            
            if (receiver.getPort() == 0) {
                throw new UdpIOException("invalid receiver port: " + receiver);
            }
            
            this.sPacket.setAddress(receiver.getAddress());
            this.sPacket.setPort(receiver.getPort());
        } catch (final IllegalArgumentException e) {
            throw e;
        } catch (final RuntimeException e) {
            throw new IllegalArgumentException(StringOps.appendObject("invalid receiver address: ", address), e);
        }
    }
    
    /**
     * Returns a {@linkplain InetSocketAddress} containing the address and port
     * of the socket which sent the most recent received data
     * 
     * @return the remote socket address of the most recent received data
     */
    public final InetSocketAddress getSenderAddress() {
        // Reflects only the most recent successful receive, so read it right after receiveBytes.
        return (InetSocketAddress) this.rPacket.getSocketAddress();
    }
    
    /**
     * Returns the maximum datagram size to be received.
     * <p>
     * Any part of a received datagram that exceeds
     * {@linkplain #getMaxReceiveSize()} will be silently discarded.
     * 
     * @return the size in bytes of the receive buffer to pre-allocate
     */
    public final int getMaxReceiveSize() {
        // After a receive the packet's length shrinks to the datagram size, but the array length
        // keeps the full capacity.
        return this.rPacket.getData().length;
    }
    
    /**
     * Sets the maximum datagram size to be received.
     * <p>
     * Any part of a received datagram that exceeds
     * {@linkplain #getMaxReceiveSize()} will be silently discarded.
     * 
     * @param maxReceiveSize the size to pre-allocate the receive buffer for
     * @throws IllegalArgumentException if {@code maxReceiveSize} is negative
     */
    public final void setMaxReceiveSize(final int maxReceiveSize) throws IllegalArgumentException {
        ArgUtils.assertUInt(maxReceiveSize);
        
        // A new array on each call. Size 0 is allowed, and then every datagram arrives empty.
        final byte[] buf = new byte[maxReceiveSize];
        this.rPacket.setData(buf, 0, maxReceiveSize);
    }
    
}
