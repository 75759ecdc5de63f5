/*
 * Builds the frame channel for a BTLE-SLIP connection. It takes the connection's raw transfer
 * handler and caps its receive size at the configured frame size. It then wraps the context in a
 * non-secure session whose payload limit is derived from that same frame size, and returns an
 * adapter that exchanges bytes through the handler. The timeout and frame size are fixed at
 * construction and shared by every channel this provider creates, and both create and isSupported
 * accept only IBtleSlipClientConnection types.
 */
package com.valmerel.io.csr.client.connector.btle.channel.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannel;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannelAdapterProvider;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.client.session.impl.SimpleCsrClientSession;

import java.io.IOException;

public class DefaultBtleCsrClientFrameChannelAdapterProvider implements ICsrClientFrameChannelAdapterProvider {
	public final int baseIoTimeout;
	public final int maxFrameSize;

	public DefaultBtleCsrClientFrameChannelAdapterProvider(int baseIoTimeout, int maxFrameSize) throws IllegalArgumentException {
		ArgUtils.assertUIntNotZero(baseIoTimeout);
		ArgUtils.assertUIntNotZero(maxFrameSize);

		this.baseIoTimeout = baseIoTimeout;
		this.maxFrameSize = maxFrameSize;
	}

	@Override
	public ICsrClientFrameChannel create(ICsrClientContext context, IConnection connection) throws IllegalArgumentException, InterruptedException, IOException {
		ArgUtils.assertNotNull(connection);
		// Any other connection type is rejected with IllegalArgumentException, and isSupported
		// applies the same test to classes.
		if (!(connection instanceof IBtleSlipClientConnection)) {
			throw new IllegalArgumentException("unsupported connection: " + connection.getClass().toString());
		}

		IRawDataTransferHandler transferHandler = ((IBtleSlipClientConnection)connection).getTransferHandler();

		final int maxFrameSize = this.maxFrameSize;

		// The handler's receive limit and the session's payload limit both come from this one
		// maxFrameSize, so frames received and frames built stay within the same bound.
		transferHandler.setMaxReceiveSize(maxFrameSize);

		// The context is checked only after the handler's receive size has been set, so a null
		// context fails with that setting already applied.
		ArgUtils.assertNotNull(context);

		final ICsrClientSession session = new SimpleCsrClientSession.Builder(context)
				.setMaxPayloadSize(SimpleCsrClientSession.calcMaxPayloadSize(context, maxFrameSize))
				.setSecure(false)
				.build();

		return new SimpleBtleCsrClientFrameChannelAdapter(session, transferHandler, baseIoTimeout);
	}

	@Override
	public void dispose(ICsrClientFrameChannel channel, IConnection connection) throws IllegalArgumentException, InterruptedException, IOException {
		ArgUtils.assertNotNull(channel);
		ArgUtils.assertNotNull(connection);
	}

	public int getBaseIoTimeout() {
		return baseIoTimeout;
	}

	public int getMaxFrameSize() {
		return maxFrameSize;
	}

	@Override
	public boolean isSupported(Class<?> connClass) throws IllegalArgumentException {
		ArgUtils.assertNotNull(connClass);
		return IBtleSlipClientConnection.class.isAssignableFrom(connClass);
	}
}
