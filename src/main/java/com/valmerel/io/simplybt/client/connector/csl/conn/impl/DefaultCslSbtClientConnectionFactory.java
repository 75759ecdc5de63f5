/*
 * Adapts a CSL client connection factory so that it produces SBT client connections. Each create
 * call takes the CSL context out of the SBT context and asks the CSL factory for a unicast
 * connection to the target. It then stacks a SimpleStackedSbtClientConnection on that connection.
 * Both collaborators are fixed at construction and shared by every connection this factory makes.
 */
package com.valmerel.io.simplybt.client.connector.csl.conn.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.conn.ICslClientConnectionFactory;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientCreationException;
import com.valmerel.io.simplybt.client.channel.ISbtClientFrameChannelAdapterProvider;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.conn.impl.SimpleStackedSbtClientConnection;
import com.valmerel.io.simplybt.client.connector.csl.conn.ICslSbtClientConnectionFactory;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientCreationException;

public class DefaultCslSbtClientConnectionFactory<S> implements ICslSbtClientConnectionFactory<S> {

	private final ICslClientConnectionFactory<S> cslConnectionFactory;

	private final ISbtClientFrameChannelAdapterProvider sbtFrameChannelAdapterProvider;

	public DefaultCslSbtClientConnectionFactory(ICslClientConnectionFactory<S> cslConnectionFactory,
			ISbtClientFrameChannelAdapterProvider sbtFrameChannelAdapterProvider) throws IllegalArgumentException {
		ArgUtils.assertNotNull(cslConnectionFactory);
		ArgUtils.assertNotNull(sbtFrameChannelAdapterProvider);

		this.cslConnectionFactory = cslConnectionFactory;
		this.sbtFrameChannelAdapterProvider = sbtFrameChannelAdapterProvider;
	}

	private ICslClientContext doExtractCslClientContext(ISbtClientContext context) throws IllegalArgumentException {
		Object lowerCtx = context.getLowerLayerContext();
		// A missing or wrongly typed lower-layer context fails as an argument error before the CSL
		// factory is called, so a context built for another transport cannot get through.
		if (lowerCtx == null || !(lowerCtx instanceof ICslClientContext)) {
			throw new IllegalArgumentException("invalid lower level context");
		}
		return (ICslClientContext) lowerCtx;
	}

	@Override
	public ISbtClientConnection createClientConnection(ISbtClientContext context, S target)
			throws IllegalArgumentException, SbtClientCreationException {
		ArgUtils.assertNotNull(context);
		ArgUtils.assertNotNull(target);

		// The context is checked before the CSL call, so a bad context throws
		// IllegalArgumentException rather than being wrapped in SbtClientCreationException.
		ICslClientContext cslCtx = doExtractCslClientContext(context);
		ICslUnicastClientConnection cslConn;
		try {
			cslConn = this.cslConnectionFactory.createUnicastClientConnection(cslCtx, target);
		} catch (CslClientCreationException | RuntimeException e) {
			throw new SbtClientCreationException("failed to init CSL connection", e);
		}
		// The same SBT context and the same adapter provider instance go to every connection
		// created here.
		return new SimpleStackedSbtClientConnection(context, cslConn, this.sbtFrameChannelAdapterProvider);
	}

}
