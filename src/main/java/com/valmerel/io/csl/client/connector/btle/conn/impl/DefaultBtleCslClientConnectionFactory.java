/*
 * Builds CSL client connections over BTLE-SLIP. For each unicast request it asks the BTLE adapter
 * for a SLIP client connection and stacks a CSL unicast connection on top of it, with the transfer
 * handler adapter provider bridging the two layers. The provider is checked at construction to
 * make sure it supports BTLE-SLIP connections, so a mismatched provider fails early and not when a
 * connection is created. Broadcast is not offered: the capability check reports false and the
 * create method throws.
 */
package com.valmerel.io.csl.client.connector.btle.conn.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.conn.impl.SimpleStackedCslUnicastClientConnection;
import com.valmerel.io.csl.client.conn.transfer.ICslClientDataTransferHandlerAdapterProvider;
import com.valmerel.io.csl.client.connector.btle.conn.IBtleCslClientConnectionFactory;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientCreationException;

public class DefaultBtleCslClientConnectionFactory implements IBtleCslClientConnectionFactory {

	private final IBtleAdapter btleAdapter;
	private final ICslClientDataTransferHandlerAdapterProvider cslDataTransferHandlerAdapterFactory;

	public DefaultBtleCslClientConnectionFactory(final IBtleAdapter btleAdapter,
			final ICslClientDataTransferHandlerAdapterProvider cslDataTransferHandlerAdapterFactory)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(btleAdapter);
		ArgUtils.assertNotNull(cslDataTransferHandlerAdapterFactory);
		// This check means every connection the adapter returns can later be handed to the
		// provider without its type being checked again.
		if (!cslDataTransferHandlerAdapterFactory.isSupported(IBtleSlipClientConnection.class)) {
			throw new IllegalArgumentException("invalid adapter factory");
		}
		this.btleAdapter = btleAdapter;
		this.cslDataTransferHandlerAdapterFactory = cslDataTransferHandlerAdapterFactory;
	}

	@Override
	public IBtleAdapter getBtleAdapter() {
		return this.btleAdapter;
	}

	// Unicast

	@Override
	public ICslUnicastClientConnection createUnicastClientConnection(
			final ICslClientContext clientContext,
			final BtleSlipClientConnectionSettings connectionSettings)
			throws IllegalArgumentException, CslClientCreationException {
		ArgUtils.assertNotNull(clientContext);
		ArgUtils.assertNotNull(connectionSettings);
		final IBtleSlipClientConnection conn;
		try {
			// Adapter failures, whether checked or runtime, both become a creation exception, and
			// the runtime case is marked as an internal error.
			conn = this.btleAdapter.createSlipClientConnection(connectionSettings);
		} catch (RuntimeException e) {
			throw new CslClientCreationException("failed to create BTLE-SLIP connection (internal error)", e);
		} catch (BtleAdapterException e) {
			throw new CslClientCreationException("failed to create BTLE-SLIP connection", e);
		}
		// The same provider instance is shared by every connection this factory creates.
		return new SimpleStackedCslUnicastClientConnection(clientContext,
				conn, this.cslDataTransferHandlerAdapterFactory);
	}

	// Broadcast

	@Override
	public ICslBroadcastClientConnection createBroadcastClientConnection(
			final ICslClientContext clientContext,
			final BtleSlipClientConnectionSettings connectionSettings)
			throws IllegalArgumentException, UnsupportedOperationException {
		throw new UnsupportedOperationException("broadcast i/o not supported");
	}

	@Override
	public boolean canCreateBroadcastClientConnection() {
		// Callers should check this before calling createBroadcastClientConnection, which throws
		// unconditionally.
		return false;
	}

}
