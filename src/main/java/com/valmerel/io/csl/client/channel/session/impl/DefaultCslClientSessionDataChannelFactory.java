/*
 * Builds unicast session data channels for client connections. The single-argument createChannel
 * takes the base crypto session from the connection's context and passes it to the two-argument
 * overload. That overload takes the frame factory and frame codec from the given crypto session.
 * It asks the support factory for a unicast channel support bound to the connection, codec and
 * core I/O context. It then wraps that support, the client context and the frame factory in a
 * DefaultCslUnicastClientSessionDataChannel. The support factory, fixed at construction, is the
 * only state, and it is used once for each created channel.
 */
package com.valmerel.io.csl.client.channel.session.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.channel.core.ICslClientChannelSupportFactory;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientChannelSupport;
import com.valmerel.io.csl.client.channel.session.ICslClientSessionDataChannelFactory;
import com.valmerel.io.csl.client.channel.session.ICslUnicastClientSessionDataChannel;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInvalidException;
import com.valmerel.io.csl.core.frame.ICslFrameFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

public class DefaultCslClientSessionDataChannelFactory implements ICslClientSessionDataChannelFactory {
	
	/**
	 * Consulted on every createChannel call, so all channels from this factory get their
	 * dispatcher and receiver plumbing from the same source.
	 */
	private final ICslClientChannelSupportFactory channelSupportFactory;
	

	public DefaultCslClientSessionDataChannelFactory(ICslClientChannelSupportFactory channelSupportFactory)
			throws IllegalArgumentException {
		// Checked here so that createChannel never dereferences a null support factory later.
		ArgUtils.assertNotNull(channelSupportFactory);
		this.channelSupportFactory = channelSupportFactory;
	}


	@Override
	public ICslUnicastClientSessionDataChannel createChannel(ICslUnicastClientConnection connection)
			throws IllegalArgumentException, CslCryptoSessionInvalidException {
		ArgUtils.assertNotNull(connection);
		
		// The session is reached through context, core I/O context and core crypto context.
		// Callers that need a different session use the two-argument overload.
		final ICslClientContext clientContext = connection.getContext();
		final ICslCryptoSession cryptoSession =
				clientContext.getCoreIoContext().getCoreCryptoContext().getBaseCryptoSession();
		
		return createChannel(cryptoSession, connection);
	}

	@Override
	public ICslUnicastClientSessionDataChannel createChannel(
			ICslCryptoSession cryptoSession, ICslUnicastClientConnection connection
	)
			throws IllegalArgumentException, CslCryptoSessionInvalidException {
		// Both arguments are checked before either is used, so a null connection or session fails
		// with the declared IllegalArgumentException before any channel support is requested.
		ArgUtils.assertNotNull(connection);
		ArgUtils.assertNotNull(cryptoSession);

		final ICslClientContext clientContext = connection.getContext();
		// The frame factory and the codec both come from the one crypto session passed in. That
		// session therefore decides how the channel builds outgoing frames and which codec the
		// channel support is given.
		final ICslFrameFactory sessionFrameFactory = cryptoSession.getFrameFactory();
		final ICslFrameCodec frameCodec = cryptoSession.getFrameCodec();

		final ICslUnicastClientChannelSupport channelSupport = 
				channelSupportFactory.createUnicastClientChannelSupport(
						connection, frameCodec, clientContext.getCoreIoContext());
		
		return new DefaultCslUnicastClientSessionDataChannel(channelSupport, clientContext, sessionFrameFactory);
	}

}
