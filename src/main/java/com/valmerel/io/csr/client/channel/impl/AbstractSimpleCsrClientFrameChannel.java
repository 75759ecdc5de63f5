/*
 * Base frame channel that converts CSR frames to bytes and back, leaving only the raw byte
 * exchange to subclasses. On each sendReceive it reads the codec and optional validator from the
 * session's client context, encodes the request with encodeFrame, passes the bytes to
 * exchangeBytes, and decodes and checks the reply with decodeFrame. Codec and validation failures
 * become CsrClientFrameException; other runtime failures are rewrapped as CsrClientIoException.
 */
package com.valmerel.io.csr.client.channel.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannel;
import com.valmerel.io.csr.client.exception.CsrClientFrameException;
import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.frame.ICsrFrameValidator;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodec;
import com.valmerel.io.csr.core.frame.exception.CsrInvalidResponseFrameException;

import lombok.SneakyThrows;
import lombok.val;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSimpleCsrClientFrameChannel implements ICsrClientFrameChannel {

	/**
	 * Public so the Ext subclass logs under the same interface-based name.
	 */
	public static final String LOGGER_NAME = ICsrClientFrameChannel.class.getName();
	private static final Logger LOGGER = LoggerFactory.getLogger(LOGGER_NAME);


	/**
	 * Runtime exceptions from the codec are wrapped along with CodecException, so any exception
	 * from encode reaches the caller as CsrClientFrameException.
	 */
	@SneakyThrows
	public static UBytes encodeFrame(CsrFrame frame, ICsrFrameCodec frameCodec) {
		LOGGER.trace("encoding CSR frame: {}", frame);
		byte[] frameBytes;
		try {
			frameBytes = frameCodec.encode(frame);
		} catch(CodecException | RuntimeException e) {
			throw new CsrClientFrameException("failed to encode CSR frame", e);
		}
		return UBytes.createUnsafe(frameBytes);
	}

	@SneakyThrows
	public static CsrFrame decodeFrame(
			UBytes frameBytes,
			ICsrFrameCodec frameCodec,
			ICsrFrameValidator frameValidator
		) {
		CsrFrame responseFrame;
		try {
			// Only CodecException is wrapped here; unlike encodeFrame, a runtime exception from
			// decode passes through as is.
			responseFrame = frameCodec.decode(frameBytes);
		} catch(CodecException e) {
			throw new CsrClientFrameException("failed to decode response frame", e);
		}
		LOGGER.trace("decoded CSR response: {}", responseFrame);
		// A null validator skips checking, and the decoded frame is returned as is.
		if(frameValidator != null) {
			try {
				frameValidator.checkResponse(responseFrame);
				LOGGER.trace("CSR response is valid");
			} catch(CsrInvalidResponseFrameException e) {
				throw new CsrClientFrameException("got invalid response", e);
			} catch(RuntimeException e) {
				throw new CsrClientFrameException("failed to validate response", e);
			}
		}
		return responseFrame;
	}


	public final ICsrClientSession session;

	public AbstractSimpleCsrClientFrameChannel(
			ICsrClientSession session
		) throws IllegalArgumentException {
		ArgUtils.assertNotNull(session);
		this.session = session;
	}


	/**
	 * Subclass hook: send the encoded request and return the reply bytes, with timeout passed
	 * through unchanged. It declares no checked exceptions, and a failure thrown as a runtime
	 * exception is wrapped by sendReceive.
	 */
	public abstract UBytes exchangeBytes(
			int timeout,
			UBytes requestFrameBytes
		);


	@Override
	public ICsrClientSession getSession() {
		return session;
	}

	@Override
	public CsrFrame sendReceive(
			CsrFrame request,
			int timeout
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientIoException {
		ArgUtils.assertNotNull(request);
		// Arguments are checked outside the try, so their exceptions are not rewrapped as
		// CsrClientIoException.
		ArgUtils.assertUInt(timeout);

		try {
			// Codec and validator are fetched per call, so this channel keeps no copy of them.
			val cltIoCtx = session.getClientContext()
					.getCoreIoContext();

			val frameValidator = cltIoCtx.getFrameValidator();
			val frameCodec = cltIoCtx.getFrameCodec();

			val requestFrameBytes = encodeFrame(request, frameCodec);
			LOGGER.trace("sending CSR request: {}", requestFrameBytes);

			val responseFrameBytes = exchangeBytes(timeout, requestFrameBytes);
			LOGGER.trace("received CSR response: {}", responseFrameBytes);
			return decodeFrame(responseFrameBytes, frameCodec, frameValidator);
		} catch(RuntimeException e) {
			throw new CsrClientIoException("internal i/o error", e);
		}
	}

}
