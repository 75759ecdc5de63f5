/*
 * Builds unicast and broadcast client connections from SimpleIpNetConnectionSettings, passing each
 * one the same transfer handler factory given at construction. Both methods require a remote
 * address and convert the settings' pairs into socket addresses. The connection constructors then
 * check the remote port, and the remote host is resolved only later, when the connection
 * initialises its transfer.
 */
package com.valmerel.iclc.io.udp.conn.client.impl;

import com.valmerel.iclc.io.udp.conn.SimpleIpNetConnectionSettings;
import com.valmerel.iclc.io.udp.conn.client.IUdpBroadcastClientConnection;
import com.valmerel.iclc.io.udp.conn.client.IUdpClientConnectionFactory;
import com.valmerel.iclc.io.udp.conn.client.IUdpUnicastClientConnection;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.net.InetSocketAddress;

public class DefaultUdpClientConnectionFactory implements IUdpClientConnectionFactory {

    private final IUdpTransferHandlerFactory transferHandlerFactory;

    public DefaultUdpClientConnectionFactory(IUdpTransferHandlerFactory transferHandlerFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(transferHandlerFactory);
        this.transferHandlerFactory = transferHandlerFactory;
    }

    @Override
    public IUdpBroadcastClientConnection createUdpClientBroadcastConnection(SimpleIpNetConnectionSettings settings) throws IllegalArgumentException {
        ArgUtils.assertNotNull(settings);

        // An empty remote host is rejected here, while a zero remote port is left for the
        // connection constructor to reject.
        if (!settings.hasRemoteAddress())
            throw new IllegalArgumentException("invalid remote address: " + settings);

        // An empty local address becomes a wildcard bind address; for example, ("", 0) means any
        // local interface with port 0.
        InetSocketAddress localAddress = settings.getLocalSocketAddress();
        InetSocketAddress broadcastAddress = settings.getRemoteSocketAddress();
        return new SimpleUdpBroadcastClientConnection(localAddress, broadcastAddress, transferHandlerFactory);
    }

    @Override
    public IUdpUnicastClientConnection createUdpClientConnection(SimpleIpNetConnectionSettings settings) throws IllegalArgumentException {
        ArgUtils.assertNotNull(settings);

        if (!settings.hasRemoteAddress()) {
            throw new IllegalArgumentException("invalid remote address: " + settings);
        }

        InetSocketAddress localAddress = settings.getLocalSocketAddress();
        InetSocketAddress serverAddress = settings.getRemoteSocketAddress();
        return new SimpleUdpUnicastClientConnection(localAddress, serverAddress, transferHandlerFactory);
    }
}
