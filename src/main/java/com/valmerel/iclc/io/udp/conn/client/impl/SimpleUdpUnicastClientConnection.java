/*
 * Unicast UDP client that works through initTransfer in order. It disables broadcast, binds to the
 * local address, connects the socket to the server, then asks the factory for a data transfer
 * handler over that socket. The handler field is the only ready-state marker. getTransferHandler
 * throws UdpNotConnectedException while that field is null: before initTransfer, after
 * clearTransferHandler, or after the factory returned null.
 */
package com.valmerel.iclc.io.udp.conn.client.impl;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.udp.conn.client.IUdpUnicastClientConnection;
import com.valmerel.iclc.io.udp.conn.exception.UdpConnectFailedException;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.conn.impl.AbstractUdpIpConnection;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;

import lombok.SneakyThrows;

import java.net.InetSocketAddress;

public class SimpleUdpUnicastClientConnection extends AbstractUdpIpConnection implements IUdpUnicastClientConnection {

    private final InetSocketAddress localAddress;
    private final InetSocketAddress serverAddress;
    private final IUdpTransferHandlerFactory transferHandlerFactory;
    private IRawDataTransferHandler transferHandler = null;

    public SimpleUdpUnicastClientConnection(
            InetSocketAddress localAddress,
            InetSocketAddress serverAddress,
            IUdpTransferHandlerFactory transferHandlerFactory)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(localAddress);
        ArgUtils.assertNotNull(serverAddress);
        ArgUtils.assertNotNull(transferHandlerFactory);

        // Only a zero server port is refused here; an unresolved host is passed unchanged to
        // connectSocket.
        if (serverAddress.getPort() == 0)
            throw new IllegalArgumentException("invalid server port: " + serverAddress);

        this.localAddress = localAddress;
        this.serverAddress = serverAddress;
        this.transferHandlerFactory = transferHandlerFactory;
    }

    @Override
    public final synchronized void clearTransferHandler() {
        this.transferHandler = null;
    }

    @Override
    @SneakyThrows
    public final synchronized void initTransfer() {
        // Binding comes before connecting, and if either step fails its exception escapes through
        // SneakyThrows before any handler is created.
        setBroadcastEnabled(false);
        bindSocket(localAddress);
        connectSocket(serverAddress);

        IRawDataTransferHandler th;
        try {
            th = transferHandler = transferHandlerFactory.createDataTransferHandler(socket);
        }
        catch (UdpIOException | RuntimeException ex) {
            throw new UdpConnectFailedException("failed to create transfer handler", ex);
        }

        // The null handler has already been stored, so the connection stays in its not-ready
        // state.
        if (th == null)
            throw new UdpConnectFailedException("failed to create transfer handler, got NULL");
    }

    @Override
    public synchronized IRawDataTransferHandler getTransferHandler() throws UdpNotConnectedException {
        IRawDataTransferHandler th = transferHandler;

        if (th == null)
            throw new UdpNotConnectedException();

        return th;
    }
}
