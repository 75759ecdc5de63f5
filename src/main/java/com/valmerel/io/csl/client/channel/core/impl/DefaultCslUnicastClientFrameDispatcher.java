/*
 * Sends a single request frame over a unicast connection. The inherited encodeFrame turns the
 * frame into a ciphered frame using the codec given at construction, and the result is handed to
 * the connection's transfer handler.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameDispatcher;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRequestFrameCodecException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslUnicastClientFrameDispatcher
		extends AbstractCslClientFrameDispatcher
		implements ICslUnicastClientFrameDispatcher {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslUnicastClientFrameDispatcher.class);

	/**
	 * Public and final: it is fixed at construction and never null, because the constructor
	 * rejects null.
	 */
	public final ICslUnicastClientConnection connection;

	public DefaultCslUnicastClientFrameDispatcher(ICslUnicastClientConnection connection,
			ICslFrameCodec frameCodec)
			throws IllegalArgumentException {
		super(frameCodec);
		ArgUtils.assertNotNull(connection);
		this.connection = connection;
	}

	@Override
	public CslCipheredFrame send(CslFrame request) throws IllegalArgumentException,
			CslClientNotConnectedException,
			CslClientRequestFrameCodecException,
			CslClientPipeException {
		CslCipheredFrame cipheredFrame = encodeFrame(request);
		LOGGER.trace("sending request: {}", cipheredFrame);
		// The transfer handler is fetched from the connection on every send rather than cached, so
		// each send uses whatever handler the connection holds at that moment.
		connection.getTransferHandler().send(cipheredFrame);
		LOGGER.trace("successfully sent request");
		return cipheredFrame;
	}

}
