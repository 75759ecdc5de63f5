/*
 * Creates CSR client connections over BTLE. The adapter opens a BTLE-SLIP connection from the
 * given settings, and that connection is stacked with the context and the frame channel provider
 * into a SimpleStackedCsrClientConnection. Both collaborators are fixed at construction and reused
 * for every connection created. Adapter failures, checked or unchecked, surface as
 * CsrClientCreationException.
 */
package com.valmerel.io.csr.client.connector.btle.conn.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannelAdapterProvider;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.conn.impl.SimpleStackedCsrClientConnection;
import com.valmerel.io.csr.client.connector.btle.conn.IBtleCsrClientConnectionFactory;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.exception.CsrClientCreationException;

public class DefaultBtleCsrClientConnectionFactory implements IBtleCsrClientConnectionFactory {
	private final IBtleAdapter btleAdapter;
	/**
	 * The same provider is handed to every connection this factory creates.
	 */
	private final ICsrClientFrameChannelAdapterProvider clientFrameChannelAdapterProvider;


	@Override
	public ICsrClientConnection createUnicastClientConnection(ICsrClientContext context, BtleSlipClientConnectionSettings settings) throws IllegalArgumentException, CsrClientCreationException {
		ArgUtils.assertNotNull(context);
		ArgUtils.assertNotNull(settings);

		final IBtleSlipClientConnection btleSlipClientConn;

		try {
			btleSlipClientConn = btleAdapter.createSlipClientConnection(settings);
		} catch (BtleAdapterException e) {
			throw new CsrClientCreationException("failed to create BTLE-SLIP connection", e);
		} catch (RuntimeException e) {
			throw new CsrClientCreationException("failed to create BTLE-SLIP connection (internal error)", e);
		}

		// The provider is passed on rather than used here, and its create method accepts only this
		// BTLE-SLIP connection type.
		return new SimpleStackedCsrClientConnection(context, btleSlipClientConn, clientFrameChannelAdapterProvider);
	}

	public DefaultBtleCsrClientConnectionFactory(IBtleAdapter btleAdapter, ICsrClientFrameChannelAdapterProvider clientFrameChannelAdapterProvider) throws IllegalArgumentException {
		ArgUtils.assertNotNull(btleAdapter);
		ArgUtils.assertNotNull(clientFrameChannelAdapterProvider);

		this.btleAdapter = btleAdapter;
		this.clientFrameChannelAdapterProvider = clientFrameChannelAdapterProvider;
	}

	@Override
	public IBtleAdapter getBtleAdapter() {
		return btleAdapter;
	}
}
