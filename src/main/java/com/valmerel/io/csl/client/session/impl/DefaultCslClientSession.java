/*
 * Wraps a crypto session together with the client context, a per-session TA number counter and an
 * opaque lower-layer object. Broadcast mode and the maximum frame payload size are fixed at
 * construction from the crypto session's ID, its frame codec and the context's frame buffer size.
 * Validity is delegated to the crypto session, except that a unicast session also counts as
 * invalid once its TA numbers are used up. Every public method is synchronized on the instance, so
 * TA numbers are handed out one at a time and never twice.
 */
package com.valmerel.io.csl.client.session.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.client.session.exception.CslClientSessionExpiredException;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInvalidException;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInvalidException;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;
import com.valmerel.io.csl.core.frame.exception.CslFrameCreationException;

public class DefaultCslClientSession
		implements ICslClientSession {

	/**
	 * Last TA number handed out; null until the first call to getNextTaNumber, which then starts
	 * at CslTaNumber.MIN.
	 */
	private CslTaNumber taNumber = null;

	private final ICslCryptoSession cryptoSession;

	private final ICslClientContext clientContext;

	private final boolean broadcastSession;

	private final int maxFramePayloadSize;

	private final Object lowerLayerSession;

	public DefaultCslClientSession(ICslCryptoSession cryptoSession, ICslClientContext clientContext,
								   Object lowerLayerSession)
			throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(cryptoSession);
		ArgUtils.assertNotNull(clientContext);

		this.cryptoSession = cryptoSession;
		this.clientContext = clientContext;

		// A crypto session that is already invalid at construction surfaces as an
		// IllegalArgumentException rather than as a session exception.
		try {
			this.broadcastSession = cryptoSession.getSessionId().isBroadcastDataId();
			final int bufSize = clientContext.getClientIoConfig().getFrameBufferSize();
			// Computed once and stored; the payload bound does not follow later changes to the
			// configured buffer size.
			this.maxFramePayloadSize = cryptoSession.getFrameCodec().calcMaxRawPayloadDataSize(bufSize);
		} catch (CslCryptoSessionInvalidException e) {
			// should never happen
			throw new IllegalArgumentException(e);
		}

		this.lowerLayerSession = lowerLayerSession;
	}

	@Override
	public synchronized CslFrame createRequestDataFrame(UBytes payload)
			throws IllegalArgumentException, CslFrameCreationException, CslClientSessionInvalidException {
		ArgUtils.assertNotNull(payload);

		if (payload.length() == 0) {
			throw new IllegalArgumentException("empty payload not supported");
		}

		// getNextTaNumber runs before the frame is built, so a number is consumed even if frame
		// creation fails; an expired-session exception from it passes through as the declared
		// invalid-session type.
		try {
			return this.cryptoSession.getFrameFactory().createRequestDataFrame(
					this.cryptoSession.getSessionId(), this.getNextTaNumber(), payload);
		} catch (CslCryptoSessionInvalidException e) {
			throw new CslClientSessionInvalidException(e);
		}
	}

	@Override
	public synchronized ICslClientContext getClientContext()
			throws CslClientSessionInvalidException {
		if (!this.cryptoSession.isValid()) {
			throw new CslClientSessionInvalidException();
		}
		return this.clientContext;
	}

	@Override
	public synchronized ICslCryptoSession getCryptoSession()
			throws CslClientSessionInvalidException {
		if (!this.cryptoSession.isValid()) {
			throw new CslClientSessionInvalidException();
		}
		return this.cryptoSession;
	}

	@Override
	public synchronized ICslFrameCodec getDataFrameCodec()
			throws CslClientSessionInvalidException {
		// No explicit validity check here; invalidity is reported by the crypto session's
		// getFrameCodec and rewrapped.
		try {
			return this.cryptoSession.getFrameCodec();
		} catch (CslCryptoSessionInvalidException e) {
			throw new CslClientSessionInvalidException(e);
		}
	}

	@Override
	public synchronized Object getLowerLayerSession() {
		return this.lowerLayerSession;
	}

	@Override
	public synchronized int getMaxFramePayloadSize()
			throws CslClientSessionInvalidException {
		if (!this.cryptoSession.isValid()) {
			throw new CslClientSessionInvalidException();
		}
		return this.maxFramePayloadSize;
	}

	@Override
	public synchronized CslTaNumber getNextTaNumber()
			throws CslClientSessionExpiredException {
		// None of these branches consults the crypto session's validity; only TA number exhaustion
		// ends the session here.
		if (this.taNumber == null) {
			this.taNumber = CslTaNumber.MIN;
		} else if (this.taNumber.hasSuccessor()) {
			this.taNumber = this.taNumber.getSuccessor();
		} else if (!this.broadcastSession) {
			// A unicast session only contains a max number of TA numbers.
			// If those numbers are used up, this session is no longer valid.
			// After invalidation a renegotiation of the session (handshake)
			// must be performed in order to continue.
			this.invalidate();
			throw new CslClientSessionExpiredException("TA number overflow");
		} else {
			// Within a broadcast session there is no limit for the amount of TA
			// numbers.
			// This is done by automatically resetting the TA number after
			// "overflow" and performing a new TA number counter "round".
			this.taNumber = CslTaNumber.MIN;
		}

		return this.taNumber;
	}

	@Override
	public synchronized CslSessionID getSessionId()
			throws CslClientSessionInvalidException {
		try {
			return this.cryptoSession.getSessionId();
		} catch (CslCryptoSessionInvalidException e) {
			throw new CslClientSessionInvalidException(e);
		}
	}

	@Override
	public synchronized void invalidate() {
		this.cryptoSession.invalidate();
	}

	@Override
	public synchronized boolean isBroadcastSession() {
		return this.broadcastSession;
	}

	@Override
	public synchronized boolean isTaNumberValid() {
		// False only for a unicast session whose last handed-out number has no successor, so
		// isValid reports false right after the final number is given out, before the next call
		// throws.
		if (!this.broadcastSession && this.taNumber != null && !this.taNumber.hasSuccessor()) {
			return false;
		}
		return true;
	}

	@Override
	public synchronized boolean isValid() {
		return this.cryptoSession.isValid() && this.isTaNumberValid();
	}

}
