package com.valmerel.io.csl.client.session;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.session.exception.CslClientSessionExpiredException;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInvalidException;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;
import com.valmerel.io.csl.core.frame.exception.CslFrameCreationException;

/**
 * A {@link ICslClientSession} represents a CSLP-based communication session.
 * <p/>
 * This interface is closely related to the {@link ICslCryptoSession} interface. It offers additional features like the TA number
 * management required for the CSLP transport layer on top of the session-based CSLP message protection.
 */
public interface ICslClientSession {

	/**
	 * Creates a request data frame for the given payload, using the next TA number of this session.
	 *
	 * @param payload the request payload data
	 * @return the request frame
	 */
	CslFrame createRequestDataFrame(UBytes payload) throws IllegalArgumentException, CslFrameCreationException,
			CslClientSessionInvalidException;

	/**
	 * Gets the {@link ICslClientContext} associated to this session.
	 *
	 * @return the {@link ICslClientContext} to which this session belongs
	 * @throws CslClientSessionInvalidException if this is no longer a valid client session
	 */
	ICslClientContext getClientContext() throws CslClientSessionInvalidException;

	/**
	 * Returns the crypto session that protects this session's frames; throws once that crypto
	 * session is no longer valid.
	 */
	ICslCryptoSession getCryptoSession() throws CslClientSessionInvalidException;

	ICslFrameCodec getDataFrameCodec() throws CslClientSessionInvalidException;

	/**
	 * Returns the object given when the session was started, unchanged; null when the start call
	 * had none.
	 */
	Object getLowerLayerSession();

	/**
	 * Largest raw payload that fits into one frame, derived from the configured frame buffer size;
	 * throws once the session is invalid.
	 */
	int getMaxFramePayloadSize() throws CslClientSessionInvalidException;

	/**
	 * Gets the next sequence (TA) number that can be used to create a new transaction here.<br/>
	 * This will advance the TA number by one, so do NOT call this method unless you are really sure you will use
	 * it as the next TA number for a client call.
	 * <p/>
	 * In case of an overflow of available TA numbers (broadcasting mode) the internal TA number is reset to the
	 * minimum allowing its usage again. <br/>
	 * In case of a unicast session, this session becomes invalid and must not longer be used.
	 */
	CslTaNumber getNextTaNumber() throws IllegalStateException, CslClientSessionExpiredException;

	CslSessionID getSessionId() throws CslClientSessionInvalidException;

	/**
	 * Ends the session locally only; nothing is sent to the remote side.
	 */
	void invalidate();

	boolean isBroadcastSession();

	/**
	 * False only for a unicast session whose last TA number has been handed out; broadcast
	 * sessions always answer true.
	 */
	boolean isTaNumberValid();

	/**
	 * True only while the crypto session is valid and TA numbers remain.
	 */
	boolean isValid();

}
