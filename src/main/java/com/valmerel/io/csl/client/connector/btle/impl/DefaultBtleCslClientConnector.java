/*
 * Entry point that takes a BTLE adapter and builds a BTLE-SLIP CSL connection factory for it,
 * paired with a fresh BTLE-SLIP transfer handler provider.
 */
package com.valmerel.io.csl.client.connector.btle.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.csl.client.connector.btle.IBtleCslClientConnector;
import com.valmerel.io.csl.client.connector.btle.conn.IBtleCslClientConnectionFactory;
import com.valmerel.io.csl.client.connector.btle.conn.impl.DefaultBtleCslClientConnectionFactory;
import com.valmerel.io.csl.client.connector.btle.conn.impl.DefaultBtleSlipCslDataTransferHandlerAdapterProvider;

public class DefaultBtleCslClientConnector implements IBtleCslClientConnector {

	public DefaultBtleCslClientConnector() {
	}

	@Override
	public IBtleCslClientConnectionFactory createClientConnectionFactory(final IBtleAdapter ba)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(ba);
		// A new provider is made on each call, so factories never share one, and it passes the
		// factory's support check because it accepts BTLE-SLIP connections.
		DefaultBtleSlipCslDataTransferHandlerAdapterProvider cslDataTransferHandlerAdapterFactory =
				new DefaultBtleSlipCslDataTransferHandlerAdapterProvider();
		return new DefaultBtleCslClientConnectionFactory(ba, cslDataTransferHandlerAdapterFactory);
	}

}
