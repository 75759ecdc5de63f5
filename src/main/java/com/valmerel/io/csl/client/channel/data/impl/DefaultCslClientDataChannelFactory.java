/*
 * Factory that builds three kinds of data channel for a connection and a session: unicast,
 * extended unicast and broadcast. Each method checks its connection and session, then asks the
 * channel support factory for channel support. That support is built from the connection, the
 * session's data frame codec and the client context's core I/O context, and is handed with the
 * session to the matching channel class. The broadcast variant also passes the context's CSL
 * packet factory to the support and the caller's raw packet factory to the channel.
 */
package com.valmerel.io.csl.client.channel.data.impl;

import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientChannelSupport;
import com.valmerel.io.csl.client.channel.core.ICslClientChannelSupportFactory;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientChannelSupport;
import com.valmerel.io.csl.client.channel.data.ICslBroadcastClientDataChannel;
import com.valmerel.io.csl.client.channel.data.ICslClientDataChannelFactory;
import com.valmerel.io.csl.client.channel.data.ICslUnicastClientDataChannel;
import com.valmerel.io.csl.client.channel.data.ICslUnicastClientDataChannelExt;
import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInvalidException;

public class DefaultCslClientDataChannelFactory implements ICslClientDataChannelFactory {

    // Instance data
    private final ICslClientChannelSupportFactory channelSupportFactory;


    // Operations
    public DefaultCslClientDataChannelFactory(final ICslClientChannelSupportFactory channelSupportFactory)
            throws IllegalArgumentException {
        super();

        ArgUtils.assertNotNull(channelSupportFactory);
        // This is the only state; every create method depends on it to obtain channel support.
        this.channelSupportFactory = channelSupportFactory;
    }

    @Override
    public ICslUnicastClientDataChannel createChannel(final ICslUnicastClientConnection connection,
            final ICslClientSession session) throws IllegalArgumentException, CslClientSessionInvalidException {
        ArgUtils.assertNotNull(connection);
        ArgUtils.assertNotNull(session);

        final ICslClientContext clientContext = session.getClientContext();
        
        // Unicast support takes no packet factory, unlike the broadcast support below.
        final ICslUnicastClientChannelSupport channelSupport = this.channelSupportFactory.createUnicastClientChannelSupport(
                connection, session.getDataFrameCodec(), clientContext.getCoreIoContext());

        return new DefaultCslUnicastClientDataChannel(channelSupport, session);
    }

    @Override
    public ICslBroadcastClientDataChannel createChannel(final ICslBroadcastClientConnection connection,
            final ICslClientSession session, final IRawPacketFactory packetFactory)
            throws IllegalArgumentException, CslClientSessionInvalidException {
        ArgUtils.assertNotNull(connection);
        ArgUtils.assertNotNull(session);

        final ICslClientContext clientContext = session.getClientContext();

        // The CSL packet factory from the client context goes to the support. The packetFactory
        // argument is not checked here, but the channel's constructor rejects null.
        final ICslBroadcastClientChannelSupport channelSupport = this.channelSupportFactory
                .createBroadcastClientChannelSupport(connection, session.getDataFrameCodec(),
                        clientContext.getCoreIoContext(), clientContext.getCslPacketFactory());

        return new DefaultCslBroadcastClientDataChannel(channelSupport, session, packetFactory);
    }

    @Override
    public ICslUnicastClientDataChannelExt createChannelExt(final ICslUnicastClientConnection connection,
            final ICslClientSession session) throws IllegalArgumentException, CslClientSessionInvalidException {
        ArgUtils.assertNotNull(connection);
        ArgUtils.assertNotNull(session);

        final ICslClientContext clientContext = session.getClientContext();
        
        // Built the same way as the support in the unicast createChannel; only the channel class
        // differs, giving the extended channel with separate send and receive.
        final ICslUnicastClientChannelSupport channelSupport = this.channelSupportFactory.createUnicastClientChannelSupport(
                connection, session.getDataFrameCodec(), clientContext.getCoreIoContext());

        return new DefaultCslUnicastClientDataChannelExt(channelSupport, session);
    }
}
