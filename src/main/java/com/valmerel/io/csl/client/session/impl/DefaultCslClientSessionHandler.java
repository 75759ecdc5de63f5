/*
 * Opens client sessions and closes unicast ones. A broadcast start wraps the core context's shared
 * base crypto session without any exchange with the remote side. A unicast start picks a crypto
 * system ID, gets its session factory, runs the session handshake step by step over a session data
 * channel, turns the finished handshake into a crypto session and wraps it in a
 * DefaultCslClientSession. Failures while choosing the crypto system or creating the factory or
 * handler carry step 0; later ones carry the step reached. Closing sends a FIN over a channel
 * bound to the session's crypto session and then invalidates it locally.
 */
package com.valmerel.io.csl.client.session.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.channel.session.ICslClientSessionDataChannelFactory;
import com.valmerel.io.csl.client.channel.session.ICslUnicastClientSessionDataChannel;
import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRemoteErrorException;
import com.valmerel.io.csl.client.exception.CslClientTimeoutException;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.client.session.ICslClientSessionHandler;
import com.valmerel.io.csl.client.session.exception.CslClientSessionExpiredException;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInitException;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInitLocalAuthException;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInitRemoteAuthException;
import com.valmerel.io.csl.client.session.exception.CslSessionInitTimeoutException;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionHandshakeStep;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoSystemNotAvailableException;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionFactory;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeHandler;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionMgmt;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitAuthException;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitException;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInvalidException;
import com.valmerel.io.csl.core.frame.CslErrorCode;
import com.valmerel.io.csl.core.frame.CslErrorConstants;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslClientSessionHandler
		implements ICslClientSessionHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslClientSessionHandler.class);

	@Override
	public ICslClientSession startSession(ICslBroadcastClientConnection conn)
			throws IllegalArgumentException, CslClientSessionInitException {
		return this.startSession(conn, null);
	}

	@Override
	public ICslClientSession startSession(ICslBroadcastClientConnection conn, Object lowerLayerSession)
			throws IllegalArgumentException, CslClientSessionInitException {
		ArgUtils.assertNotNull(conn);

		// Any runtime failure while fetching the base crypto session or building the wrapper,
		// including the wrapper's IllegalArgumentException, is reported as an init failure at step
		// 0.
		try {

			final ICslClientContext cliCtx = conn.getContext();
			final ICslCoreIoContext ioCtx = cliCtx.getCoreIoContext();
			final ICslCryptoSession cryptoSession = ioCtx.getCoreCryptoContext().getBaseCryptoSession();

			return new DefaultCslClientSession(cryptoSession, cliCtx, lowerLayerSession);

		} catch (RuntimeException e) {
			throw new CslClientSessionInitException("failed to init session", e, 0);
		}
	}

	@Override
	public ICslClientSession startSession(ICslUnicastClientConnection conn)
			throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException,
			CslClientSessionInitException {
		return this.startSession(conn, null, null);
	}

	@Override
	public ICslClientSession startSession(ICslUnicastClientConnection conn, Object lowerLayerSession)
			throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException,
			CslClientSessionInitException {
		return this.startSession(conn, null, lowerLayerSession);
	}

	@Override
	public ICslClientSession startSession(ICslUnicastClientConnection conn, CslCryptoSystemID pCsid)
			throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException,
			CslClientSessionInitException {
		return this.startSession(conn, pCsid, null);
	}

	@Override
	public ICslClientSession startSession(ICslUnicastClientConnection conn, CslCryptoSystemID pCsid,
										  Object lowerLayerSession)
			throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException,
			CslClientSessionInitException {
		ArgUtils.assertNotNull(conn);

		final Logger logger = LOGGER;
		logger.debug("starting new session..");
		final ICslClientContext cliCtx = conn.getContext();
		final ICslCoreIoContext ioCtx = cliCtx.getCoreIoContext();

		// CSID
		CslCryptoSystemID csid = pCsid;
		// A null preferred ID falls back to the crypto session management's default; if that is
		// null too, the start fails at step 0 before any traffic.
		if (csid == null) {
			csid = this.getDefaultCryptoSystemId(ioCtx);
		}
		if (csid == null) {
			throw new CslClientSessionInitException("no default CSID available", null, 0);
		}

		// CS factory
		final ICslCryptoSessionMgmt csm = ioCtx.getCoreCryptoContext().getCryptoSessionMgmt();
		final ICslCryptoSessionFactory cip;
		try {
			cip = csm.getCryptoSessionFactory(csid);
		} catch (CslCryptoSystemNotAvailableException e) {
			throw new CslClientSessionInitException("cs factory not available :-(", e, 0);
		}

		// SHS handler
		final ICslCryptoSessionHandshakeHandler sh;
		try {
			sh = cip.createHandshakeHandler();
		} catch (CslCryptoException e) {
			throw new CslClientSessionInitException("shs handler initialization failed", e, 0);
		}

		// SDC
		final ICslUnicastClientSessionDataChannel channel;
		try {
			// The channel is created from the connection alone; a CslCryptoSessionInvalidException
			// here is raised as IllegalStateException, outside the init exception family.
			channel = this.sessionDataChannelFactory.createChannel(conn);
		} catch (CslCryptoSessionInvalidException e) {
			throw new IllegalStateException("failed to create session data channel", e);// should never happen
		}

		// DO SHS
		final int lastStepIndex = this.doSessionHandshake(channel, sh);

		// create final SHS result
		final ICslCryptoSessionHandshakeResult shsr;
		try {
			// The step index returned by the handshake tags failures of result and session
			// creation, so a handshake ending at step 3 reports a message ending in "SHS: 3".
			shsr = sh.createHandshakeResult();
		} catch (CslCryptoSessionInitException e) {
			throw new CslClientSessionInitException("shs result initialization failed", e, lastStepIndex);
		}
		sh.reset();// final SHS result contains all necessary data with no need for the handler anymore
		// create new session
		final ICslCryptoSession cryptoSession;
		final CslSessionID sessionId;
		try {
			cryptoSession = cip.createSession(shsr);
			sessionId = cryptoSession.getSessionId();
		} catch (CslCryptoException e) {
			throw new CslClientSessionInitException("csession initialization failed", e, lastStepIndex);
		}
		shsr.invalidate();// now that the session is created the associated session data can be flushed
		// The handshake result is already invalidated here; the wrapper constructor reads only the
		// crypto session and the context.
		final ICslClientSession clientSession = new DefaultCslClientSession(cryptoSession, cliCtx, lowerLayerSession);

		logger.debug("session established: {}", sessionId);
		return clientSession;
	}

	/**
	 * Creates the session data channels used both for handshakes and for closing sessions.
	 */
	private final ICslClientSessionDataChannelFactory sessionDataChannelFactory;

	public DefaultCslClientSessionHandler(ICslClientSessionDataChannelFactory pCsdcf)
			throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(pCsdcf);
		this.sessionDataChannelFactory = pCsdcf;
	}

	/**
	 * Maps a remote error during the handshake: EC_AUTH_ERROR becomes a remote authentication
	 * failure, any other code a generic init failure, both with the step index; the caller throws
	 * the returned exception.
	 */
	private CslClientSessionInitException doProcessShsStepRemoteErrorCode(CslClientRemoteErrorException e, int stepIndex) {
		final CslErrorCode ec = e.getErrorCode();
		if (CslErrorConstants.EC_AUTH_ERROR.equals(ec)) {
			return new CslClientSessionInitRemoteAuthException("remote session authentication failed", e, stepIndex);
		} else {
			return new CslClientSessionInitException("session initialization failed with remote EC", e, stepIndex);
		}
	}

	/**
	 * Runs the handshake loop and returns the index of the last step received; the caller uses it
	 * to tag later failures.
	 */
	private int doSessionHandshake(ICslUnicastClientSessionDataChannel sdc, ICslCryptoSessionHandshakeHandler hh) throws
			IllegalArgumentException, InterruptedException, CslClientNotConnectedException,
			CslClientSessionInitException {
		ArgUtils.assertNotNull(hh);

		// Tracks the most recent step index received or sent, so every mapped exception reports
		// where the handshake stopped; it stays 0 if the first exchange fails.
		int stepIndex = 0;
		final Logger log = LOGGER;

		try {

			// The first request comes from the handler's client-mode initialization and goes out
			// with a request call; later steps go through sendReceiveHandshake.
			CslCryptoSessionHandshakeStep step = sdc.sendReceiveHandshakeRequest(hh.initClientMode());
			stepIndex = step.getStepIndex(); // SHS-1
			final CslSessionID sessId = step.getSessionId();
			log.debug("processing handshake - {}", sessId);

			// Each round feeds the remote step to the handler and sends its reply; the loop ends
			// when the handler reports completion or returns no reply.
			while (!hh.isComplete()) {
				log.trace("processing SHS: {}", stepIndex);
				// process handshake data step provided by the remote (SHS-1 - SHS-n)
				CslCryptoSessionHandshakeStep reply = hh.processHandshakeData(step);
				if (reply == null) {
					// a null reply always means the end of the handshake
					break;
				}
				// SHS-2 - SHS-n+1
				stepIndex = reply.getStepIndex();
				log.trace("sending SHS: {}", stepIndex);
				// send local handshake request step and wait for the next remote step
				step = sdc.sendReceiveHandshake(reply);
				// Set from the reply before sending and from the answer after receiving, so a
				// timeout while waiting reports the sent reply's index, e.g. 2 rather than 1.
				stepIndex = step.getStepIndex();
			}

			// Reached with an incomplete handler only when the loop left through a null reply.
			if (!hh.isComplete()) {
				// the handshake ended but the local handler isn't done
				throw new CslClientSessionInitException("internal shs handling error", null, stepIndex);
			}

			log.trace("SHS done");
			return stepIndex;

		} catch (CslCryptoSessionInitAuthException e) {
			// Local authentication failures are caught ahead of the general crypto branch so they
			// keep their own exception type.
			throw new CslClientSessionInitLocalAuthException("local session authentication failed ", e, stepIndex);
		} catch (CslCryptoException e) {
			throw new CslClientSessionInitException("internal session crypto error", e, stepIndex);
		} catch (CslClientTimeoutException e) {
			throw new CslSessionInitTimeoutException("session initialization timeout", e, stepIndex);
		} catch (CslClientRemoteErrorException e) {
			throw this.doProcessShsStepRemoteErrorCode(e, stepIndex);
		} catch (CslClientSessionInitException e) {
			// The internal-error exception thrown above is itself a CslClientIoException, so it is
			// rethrown here before the i/o branch could wrap it again.
			throw e;
		} catch (CslClientIoException e) {
			throw new CslClientSessionInitException("session initialization failed with i/o error", e, stepIndex);
		} catch (RuntimeException e) {
			// Runtime failures of the channel or handler are wrapped too; InterruptedException is
			// not caught and passes through unchanged.
			throw new CslClientSessionInitException("session initialization failed (internal error)", e, stepIndex);
		} finally {
			// A completed handler is left intact because its state is still needed for
			// createHandshakeResult; only an unfinished handshake is flushed here.
			if (!hh.isComplete()) {
				hh.reset();// flush security sensitive data
			}
		}

	}

	/**
	 * Reads the default crypto system ID from the core crypto context's session management; a null
	 * result is treated by the caller as an init failure.
	 */
	private CslCryptoSystemID getDefaultCryptoSystemId(ICslCoreIoContext cCtx) {
		final ICslCryptoSessionMgmt taSession = cCtx.getCoreCryptoContext().getCryptoSessionMgmt();
		return taSession.getDefaultSystemID();
	}

	@Override
	public boolean invalidateSession(ICslUnicastClientConnection connection, ICslClientSession csSession)
			throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException,
			CslClientIoException {
		ArgUtils.assertNotNull(connection);
		ArgUtils.assertNotNull(csSession);

		// A session already invalid, including a unicast session whose TA numbers are used up,
		// returns false without sending anything.
		if (!csSession.isValid()) {
			return false;
		}

		try {
			// Unlike the start path, this channel is bound to the session's crypto session;
			// getCryptoSession throws CslClientSessionInvalidException if the crypto session
			// became invalid since the check above.
			final ICslUnicastClientSessionDataChannel sdc = this.sessionDataChannelFactory.createChannel(
					csSession.getCryptoSession(), connection);
			final CslSessionID sessId = csSession.getSessionId();
			// The FIN is sent with the reserved SESSION_FIN TA number rather than one from
			// getNextTaNumber, so closing does not consume a TA number.
			sdc.sendReceiveFin(sessId, CslTaNumber.SESSION_FIN);

			csSession.invalidate();// make sure the session context gets invalidated

			final Logger logger = LOGGER;
			logger.debug("session closed: {}", sessId);

			return true;

		} catch (CslCryptoException e) {
			// Crypto failures while closing are reported as a pipe exception and leave the local
			// session as it is.
			throw new CslClientPipeException(e);
		} catch (CslClientRemoteErrorException e) {
			final CslErrorCode ec = e.getErrorCode();
			// Only EC_SESSION_ERROR invalidates the local session and becomes an expired-session
			// exception; any other remote error is rethrown with the session left valid.
			if (CslErrorConstants.EC_SESSION_ERROR.equals(ec)) {
				csSession.invalidate();// make sure the session context gets invalidated
				throw new CslClientSessionExpiredException(e);
			}
			throw e;
		}

	}

}
