/*
 * Sends one request frame over a raw transfer handler, waits for one response and turns transport
 * failures into CSR client exceptions. Each exchange runs in a fixed order on the shared handler:
 * send, set the receive timeout, then receive.
 */
package com.valmerel.io.csr.client.connector.btle.channel.impl;

import com.valmerel.iclc.io.conn.exception.NotConnectedException;
import com.valmerel.iclc.io.transfer.IDataTransferHandler;
import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.channel.impl.AbstractSimpleCsrClientFrameChannel;
import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.exception.CsrClientPipeException;
import com.valmerel.io.csr.client.exception.CsrClientTimeoutException;
import com.valmerel.io.csr.client.session.ICsrClientSession;

import lombok.SneakyThrows;

import java.io.IOException;

public class SimpleBtleCsrClientFrameChannelAdapter extends AbstractSimpleCsrClientFrameChannel {
	public final IRawDataTransferHandler transferHandler;
	public final int baseIoTimeout;

	public SimpleBtleCsrClientFrameChannelAdapter(ICsrClientSession session, IRawDataTransferHandler transferHandler, int baseIoTimeout) throws IllegalArgumentException {
		super(session);

		ArgUtils.assertNotNull(transferHandler);
		ArgUtils.assertUIntNotZero(baseIoTimeout);

		this.transferHandler = transferHandler;
		this.baseIoTimeout = baseIoTimeout;
	}

	@Override
	@SneakyThrows
	public final UBytes exchangeBytes(final int ioTimeout, final UBytes request) {
		final IDataTransferHandler transferHandler = this.transferHandler;

		final UBytes response;

		ArgUtils.assertNotNull(request);
		ArgUtils.assertUInt(ioTimeout);

		try {
			transferHandler.send(request);

			// The wait is the caller's timeout plus the fixed base timeout. For example, 1000 +
			// 500 gives 1500 with the defaults.
			transferHandler.setReceiveTimeout(ioTimeout + baseIoTimeout);

			response = (UBytes)transferHandler.receive();
		} catch (NotConnectedException e) {
			throw new CsrClientNotConnectedException(e);
		} catch (IOException e) {
			throw new CsrClientPipeException(e);
		} catch (RuntimeException e) {
			throw new CsrClientIoException("internal error", e);
		}

		// an empty or missing response means the receive timed out
		if (response == null || response.length() == 0) {
			throw new CsrClientTimeoutException();
		}

		return response;
	}
}
