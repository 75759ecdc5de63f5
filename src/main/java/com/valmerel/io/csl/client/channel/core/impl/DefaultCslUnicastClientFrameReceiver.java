/*
 * Receives one response frame from a unicast connection, retrying when a frame arrives but cannot
 * be decoded or fails validation. receive sets the handler's read timeout and an overall deadline
 * from the same inherited recvTimeout. doReceiveFrameWithRetries then loops until a frame is
 * decoded, nothing arrives, the attempt limit is reached or the deadline expires. The retry limit
 * is mutable state and is read on each receive.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameReceiver;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFrameDataTransferHandler;
import com.valmerel.io.csl.client.exception.CslClientInvalidResponseException;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRemoteErrorException;
import com.valmerel.io.csl.client.exception.CslClientResponseFrameCodecException;
import com.valmerel.io.csl.client.exception.CslClientTimeoutException;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.ICslFrameValidator;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslUnicastClientFrameReceiver
		extends AbstractCslClientFrameReceiver
		implements ICslUnicastClientFrameReceiver {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslUnicastClientFrameReceiver.class);

	public final ICslUnicastClientConnection connection;
	/**
	 * Number of extra attempts after the first; the default of 0 means a single attempt.
	 */
	private int recvRetryCount = 0;

	public DefaultCslUnicastClientFrameReceiver(
			ICslUnicastClientConnection connection,
			ICslFrameCodec frameCodec,
			ICslCoreIoContext context) throws IllegalArgumentException {
		super(frameCodec, context);
		ArgUtils.assertNotNull(connection);
		this.connection = connection;
	}

	/**
	 * Returns null when the transfer handler yields nothing, so an empty read stays distinct from
	 * a bad frame; decoding and validation happen in the inherited decodeResponseFrame.
	 */
	private CslFrame doReceiveFrame(ICslClientCipheredFrameDataTransferHandler transferHandler,
			ICslFrameValidator frameValidator)
					throws InterruptedException,
					CslClientNotConnectedException,
					CslClientResponseFrameCodecException,
					CslClientInvalidResponseException,
					CslClientRemoteErrorException, CslClientPipeException {
		CslCipheredFrame response = transferHandler.receive();
		if (response == null) {
			return null;
		}
		return decodeResponseFrame(response, frameValidator);
	}

	private CslFrame doReceiveFrameWithRetries(ICslClientCipheredFrameDataTransferHandler transferHandler,
			ITimeout timeout) throws InterruptedException, CslClientNotConnectedException,
					CslClientIoException {
		CslClientResponseFrameCodecException codecException = null;
		CslClientInvalidResponseException invalidResponseException = null;
		ICslFrameValidator frameValidator = this.context.getFrameValidator();
		CslFrame received = null;
		int retryCount = 0;
		// Attempts equal retries plus one: with recvRetryCount 2 the loop runs at most 3 times,
		// and fewer if the deadline passes first. If the deadline has already passed, no attempt
		// is made and the timeout exception follows.
		int maxRetryCount = this.recvRetryCount + 1;
		while (retryCount < maxRetryCount && !timeout.isExpired()) {
			retryCount++;
			LOGGER.trace("receiving frame - attempt: {}/{}", retryCount, maxRetryCount);
			try {
				received = doReceiveFrame(transferHandler, frameValidator);
				if (received == null) {
					LOGGER.trace("nothing received");
				} else {
					LOGGER.trace("successfully received frame: {}", received);
				}
				// only a bad frame is retried; an empty receive ends the attempts
				break;
			} catch (CslClientResponseFrameCodecException e) {
				codecException = e;
				invalidResponseException = null;
				LOGGER.trace("received invalid frame", codecException);
			} catch (CslClientInvalidResponseException e) {
				invalidResponseException = e;
				codecException = null;
				LOGGER.trace("received unexpected frame", invalidResponseException);
			}
		}
		if (received != null) {
			return received;
		}
		if (codecException != null) {
			throw codecException;
		}
		if (invalidResponseException != null) {
			throw invalidResponseException;
		}
		// Reached when no bad frame was seen: either the handler returned null, or the deadline
		// passed before any attempt.
		throw new CslClientTimeoutException("no response");
	}

	@Override
	public int getRecvRetryCount() {
		return this.recvRetryCount;
	}

	@Override
	public CslFrame receive() throws InterruptedException,
			CslClientNotConnectedException,
			CslClientIoException {
		ICslClientCipheredFrameDataTransferHandler transferHandler = connection.getTransferHandler();
		// The same recvTimeout limits each single read and the whole series of attempts; a new
		// attempt starts only while that overall deadline has not expired.
		transferHandler.setReceiveTimeout(recvTimeout);
		ITimeout timeout = this.context.getTimeoutFactory().create(recvTimeout);
		return doReceiveFrameWithRetries(transferHandler, timeout);
	}

	@Override
	public void setRecvRetryCount(int recvRetryCount) throws IllegalArgumentException {
		// A rejected value leaves the current count unchanged, since the check runs before the
		// assignment.
		ArgUtils.assertUInt(recvRetryCount);
		this.recvRetryCount = recvRetryCount;
	}

}
