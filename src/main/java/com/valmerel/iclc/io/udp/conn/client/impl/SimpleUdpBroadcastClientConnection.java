/*
 * Broadcast UDP client that works through initTransfer in order. It enables broadcast, binds the
 * socket to the local address, resolves the broadcast target if needed, then asks the factory for
 * a packet transfer handler bound to the socket and that target. Both getters read the resolved
 * target and the handler under the instance lock and throw UdpNotConnectedException while the
 * value they read is null. clearTransferHandler drops only the handler, so the broadcast address
 * stays readable afterwards.
 */
package com.valmerel.iclc.io.udp.conn.client.impl;

import com.valmerel.iclc.io.transfer.raw.IRawPacketTransferHandler;
import com.valmerel.iclc.io.udp.conn.UdpEpAddress;
import com.valmerel.iclc.io.udp.conn.client.IUdpBroadcastClientConnection;
import com.valmerel.iclc.io.udp.conn.exception.UdpConnectFailedException;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.conn.impl.AbstractUdpIpConnection;
import com.valmerel.iclc.io.udp.transfer.IUdpPacketTransferHandler;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.net.NetUtils;

import lombok.SneakyThrows;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public class SimpleUdpBroadcastClientConnection extends AbstractUdpIpConnection implements IUdpBroadcastClientConnection {

    private final InetSocketAddress localAddress;
    private final InetSocketAddress broadcastAddress;
    /**
     * Stays null until initTransfer resolves it; it is set before the handler is created, so it
     * remains set even if that later step fails.
     */
    private InetSocketAddress resolvedBroadcastAddress;
    private final IUdpTransferHandlerFactory transferHandlerFactory;
    private IRawPacketTransferHandler transferHandler = null;

    public SimpleUdpBroadcastClientConnection(
            InetSocketAddress localAddress, InetSocketAddress broadcastAddress,
            IUdpTransferHandlerFactory transferHandlerFactory)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(localAddress);
        ArgUtils.assertNotNull(broadcastAddress);
        ArgUtils.assertNotNull(transferHandlerFactory);

        // A zero port is refused up front, while the host string is checked only when it is
        // resolved in initTransfer.
        if (broadcastAddress.getPort() == 0)
            throw new IllegalArgumentException("invalid broadcast port: " + broadcastAddress);

        this.localAddress = localAddress;
        this.broadcastAddress = broadcastAddress;
        this.transferHandlerFactory = transferHandlerFactory;
    }

    @Override
    public final synchronized void clearTransferHandler() {
        this.transferHandler = null;
    }

    /**
     * SneakyThrows lets the checked UdpConnectFailedException escape even though no throws clause
     * declares it.
     */
    @Override
    @SneakyThrows
    public final synchronized void initTransfer() {
        // Broadcast is enabled and the socket bound before resolution, so a failed lookup leaves
        // the socket bound with no handler.
        setBroadcastEnabled(true);
        bindSocket(localAddress);

        if (broadcastAddress.isUnresolved()) {
            try {
                resolvedBroadcastAddress = NetUtils.resolveSocketAddress(broadcastAddress);

            }
            catch (UnknownHostException ex) {
                throw new UdpConnectFailedException(
                        "failed to resolve remote server address: " + broadcastAddress, ex);
            }
        }
        else {
            resolvedBroadcastAddress = broadcastAddress;
        }

        IUdpPacketTransferHandler th;
        try {
            // Any exception from the factory call, including a failed cast, is rewrapped as a
            // connect failure.
            th = (IUdpPacketTransferHandler) (transferHandler = transferHandlerFactory.createBroadcastPacketTransferHandler(
                    socket, resolvedBroadcastAddress));
        }
        catch (Exception ex) {
            throw new UdpConnectFailedException("failed to create transfer handler", ex);
        }

        // The null result has already been stored in the field, so getTransferHandler keeps
        // throwing UdpNotConnectedException.
        if (th == null)
            throw new UdpConnectFailedException("failed to create transfer handler, got NULL");
    }

    @Override
    public synchronized UdpEpAddress getBroadcastAddress() throws UdpNotConnectedException {
        InetSocketAddress ba = resolvedBroadcastAddress;

        if (ba == null)
            throw new UdpNotConnectedException();

        return new UdpEpAddress(ba);
    }

    @Override
    public synchronized IRawPacketTransferHandler getTransferHandler() throws UdpNotConnectedException {
        IRawPacketTransferHandler th = transferHandler;

        if (th == null)
            throw new UdpNotConnectedException();

        return th;
    }
}
