/*
 * Extends the simple channel with one-way send and receive, again leaving raw transport to
 * subclasses via transmitBytes and receiveBytes. send encodes with the inherited encodeFrame and
 * hands the bytes on; receive takes bytes and decodes them with the context's codec. Unlike
 * sendReceive, receive applies no frame validator.
 */
package com.valmerel.io.csr.client.channel.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannelExt;
import com.valmerel.io.csr.client.exception.CsrClientFrameException;
import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.core.frame.CsrFrame;

import lombok.val;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSimpleCsrClientFrameChannelExt extends AbstractSimpleCsrClientFrameChannel
		implements ICsrClientFrameChannelExt {

	/**
	 * Shares the base class's logger name so both classes log under one category.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractSimpleCsrClientFrameChannel.LOGGER_NAME);


	public AbstractSimpleCsrClientFrameChannelExt(
			ICsrClientSession session
		) throws IllegalArgumentException {
		super(session);
	}


	/**
	 * Like exchangeBytes, these hooks declare no checked exceptions; runtime failures from them
	 * are rewrapped by send and receive as CsrClientIoException.
	 */
	public abstract void transmitBytes(UBytes frameBytes);

	public abstract UBytes receiveBytes(int timeout);


	@Override
	public void send(
			CsrFrame frame
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientIoException {
		ArgUtils.assertNotNull(frame);

		try {
			val frameCodec = session.getClientContext()
					.getCoreIoContext()
					.getFrameCodec();

			val frameBytes = encodeFrame(frame, frameCodec);
			LOGGER.trace("sending CSR frame data: {}", frameBytes);

			transmitBytes(frameBytes);
		} catch(RuntimeException e) {
			throw new CsrClientIoException("internal i/o error", e);
		}
	}

	@Override
	public CsrFrame receive(
			int timeout
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientIoException {
		// Checked before the try, so a bad timeout is not rewrapped.
		ArgUtils.assertUInt(timeout);

		try {
			val frameCodec = session.getClientContext()
					.getCoreIoContext()
					.getFrameCodec();

			val frameBytes = receiveBytes(timeout);
			LOGGER.trace("received CSR frame data: {}", frameBytes);

			CsrFrame frame;
			try {
				// Decoded inline rather than via decodeFrame: only CodecException becomes
				// CsrClientFrameException, and no validation is done.
				frame = frameCodec.decode(frameBytes);
			} catch(CodecException e) {
				throw new CsrClientFrameException("failed to decode CSR frame", e);
			}
			LOGGER.trace("decoded CSR frame: {}", frame);
			return frame;
		} catch(RuntimeException e) {
			throw new CsrClientIoException("internal i/o error", e);
		}
	}

}
