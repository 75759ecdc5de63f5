/*
 * Mutable entry point that turns a BTLE adapter into a CSR client connection factory. It wires in
 * a frame channel provider built from its current timeout and frame size. Both settings start from
 * BtleCsrClientConstants and can be changed through the setters.
 */
package com.valmerel.io.csr.client.connector.btle.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.csr.client.connector.btle.BtleCsrClientConstants;
import com.valmerel.io.csr.client.connector.btle.IBtleCsrClientConnector;
import com.valmerel.io.csr.client.connector.btle.channel.impl.DefaultBtleCsrClientFrameChannelAdapterProvider;
import com.valmerel.io.csr.client.connector.btle.conn.IBtleCsrClientConnectionFactory;
import com.valmerel.io.csr.client.connector.btle.conn.impl.DefaultBtleCsrClientConnectionFactory;

public class DefaultBtleCsrClientConnector implements IBtleCsrClientConnector {
	private int baseIoTimeout = BtleCsrClientConstants.DEFAULT_BASE_IO_TIMEOUT_MS;
	private int maxFrameSize = BtleCsrClientConstants.DEFAULT_MAX_RECV_SIZE;

	@Override
	public IBtleCsrClientConnectionFactory createClientConnectionFactory(IBtleAdapter btleAdapter) throws IllegalArgumentException {
		ArgUtils.assertNotNull(btleAdapter);

		// The values are copied into a new provider on each call, so later setter changes do not
		// reach factories already created.
		final DefaultBtleCsrClientFrameChannelAdapterProvider provider = new DefaultBtleCsrClientFrameChannelAdapterProvider(baseIoTimeout, maxFrameSize);

		return new DefaultBtleCsrClientConnectionFactory(btleAdapter, provider);
	}

	public int getBaseIoTimeout() {
		return baseIoTimeout;
	}

	public int getMaxFrameSize() {
		return maxFrameSize;
	}

	/**
	 * Zero is rejected here by the same check the provider's constructor applies, so a bad value
	 * fails at once instead of inside createClientConnectionFactory.
	 */
	public void setBaseIoTimeout(int baseIoTimeout) throws IllegalArgumentException {
		ArgUtils.assertUIntNotZero(baseIoTimeout);
		this.baseIoTimeout = baseIoTimeout;
	}

	public void setMaxFrameSize(int maxFrameSize) throws IllegalArgumentException {
		ArgUtils.assertUIntNotZero(maxFrameSize);
		this.maxFrameSize = maxFrameSize;
	}
}
