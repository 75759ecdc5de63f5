/*
 * Supplies the transfer handler of a BTLE-SLIP client connection to the CSL client layer. Support
 * is decided by type: any class assignable to the BTLE-SLIP connection interface counts, so its
 * subtypes are accepted too.
 */
package com.valmerel.io.csl.client.connector.btle.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.IBtleSlipClientDataTransferHandler;
import com.valmerel.io.csl.client.conn.transfer.impl.AbstractCslClientDataTransferHandlerAdapterProvider;
import com.valmerel.io.csl.client.context.ICslClientContext;

import lombok.SneakyThrows;

public class DefaultBtleSlipCslDataTransferHandlerAdapterProvider
		extends AbstractCslClientDataTransferHandlerAdapterProvider {

	@Override
	public boolean isSupported(final Class<?> type) throws IllegalArgumentException {
		ArgUtils.assertNotNull(type);
		return IBtleSlipClientConnection.class.isAssignableFrom(type);
	}

	@Override
	@SneakyThrows
	public final IBtleSlipClientDataTransferHandler createBtleSlipClientDataTransferHandler(
			final ICslClientContext context, final IConnection connection) {
		ArgUtils.assertNotNull(context);
		ArgUtils.assertNotNull(connection);
		if (!(connection instanceof IBtleSlipClientConnection)) {
			throw new IllegalArgumentException("unsupported connection: " + connection.getClass().toString());
		}
		// The handler is taken from the connection itself, and its maximum receive size is set to
		// the client's configured frame buffer size before it is returned.
		IBtleSlipClientDataTransferHandler handler = ((IBtleSlipClientConnection) connection).getTransferHandler();
		handler.setMaxReceiveSize(context.getClientIoConfig().getFrameBufferSize());
		return handler;
	}

}
