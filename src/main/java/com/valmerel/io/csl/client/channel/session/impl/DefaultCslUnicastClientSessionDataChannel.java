/*
 * Performs blocking request/response exchanges over one unicast channel support: a session request
 * (SHR), single handshake steps (SHS) and a session fin. Each exchange builds a frame with the
 * session frame factory. It configures the frame receiver with timeout, retry count and the
 * expected frame type, session id and transaction number. It then sends through the dispatcher and
 * waits on receive. Receiver setup always comes before the send. CslClientRemoteErrorException is
 * logged at debug level with its error code and rethrown unchanged.
 */
package com.valmerel.io.csl.client.channel.session.impl;

import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientChannelSupport;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameDispatcher;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameReceiver;
import com.valmerel.io.csl.client.channel.session.ICslUnicastClientSessionDataChannel;
import com.valmerel.io.csl.client.context.CslClientIoSettings;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientInvalidRequestException;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientRemoteErrorException;
import com.valmerel.io.csl.client.exception.CslClientRequestFrameCodecException;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionHandshakeStep;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionRequest;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.io.csl.core.frame.ECslFrameType;
import com.valmerel.io.csl.core.frame.ICslFrameFactory;
import com.valmerel.io.csl.core.frame.exception.CslFrameCreationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslUnicastClientSessionDataChannel implements ICslUnicastClientSessionDataChannel {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslUnicastClientSessionDataChannel.class);
	
	/**
	 * Dispatcher and receiver are fetched from this support at the start of each exchange rather
	 * than cached.
	 */
	private final ICslUnicastClientChannelSupport channelSupport;
	private final ICslClientContext clientContext;
	/**
	 * Builds every outgoing frame: SHR, SHS and fin.
	 */
	private final ICslFrameFactory sessionFrameFactory;
	

	public DefaultCslUnicastClientSessionDataChannel(
			ICslUnicastClientChannelSupport channelSupport,
			ICslClientContext clientContext, ICslFrameFactory sessionFrameFactory
	)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(channelSupport);
		ArgUtils.assertNotNull(clientContext);
		ArgUtils.assertNotNull(sessionFrameFactory);
		
		this.channelSupport = channelSupport;
		this.clientContext = clientContext;
		this.sessionFrameFactory = sessionFrameFactory;
	}
	

	/**
	 * Turns a received frame into a handshake step and accepts only responses. A frame whose step
	 * reports isResponse false causes IllegalArgumentException, which the calling exchanges do not
	 * catch, so it reaches their caller.
	 */
	private CslCryptoSessionHandshakeStep createHandshakeStep(final CslFrame frame)
			throws IllegalArgumentException {
		final CslCryptoSessionHandshakeStep shsRecvFrame = CslCryptoSessionHandshakeStep.createWithShsFrame(frame);
		if (!shsRecvFrame.isResponse()) {
			throw new IllegalArgumentException("invalid SHS frame: no response");
		}
		
		return shsRecvFrame;
	}
	
	/**
	 * Mirror of createHandshakeStep: only non-response steps may be sent. The null and isResponse
	 * checks sit outside the try, so they surface as IllegalArgumentException. Failures inside the
	 * factory call, checked or runtime, become CslClientInvalidRequestException.
	 */
	private CslFrame createSessionHandshakeRequestFrame(CslCryptoSessionHandshakeStep shsRequestStep)
			throws IllegalArgumentException, CslClientInvalidRequestException {
		ArgUtils.assertNotNull(shsRequestStep);
		if (shsRequestStep.isResponse()) {
			throw new IllegalArgumentException("got invalid SHS: " + shsRequestStep);
		}
		
		try {
			return sessionFrameFactory.createSessionHandshakeRequestFrame(
					shsRequestStep.getSessionId(), 
					shsRequestStep.getStepIndex(), 
					shsRequestStep.getData()
			);
		} catch (CslFrameCreationException | RuntimeException e) {
			throw new CslClientInvalidRequestException(
					"failed to create SHS frame ", e);
		}
	}
	
	/**
	 * Two stages, each with its own exception: encoding the request with the context's crypto
	 * session request codec, then building the frame from the encoded bytes.
	 */
	private CslFrame createSessionRequestFrame(CslCryptoSessionRequest shrRequest)
			throws IllegalArgumentException, 
			CslClientRequestFrameCodecException, CslClientInvalidRequestException {
		
		final ISimpleDataEncoder shrEncoder = 
				clientContext.getCoreIoContext().getCoreCryptoContext().getCryptoSessionRequestCodec();
		
		UBytes shrData;
		try {
			// The encoder result is cast to byte[]. An encoder returning another type causes a
			// ClassCastException, which is a RuntimeException, so it is reported as
			// CslClientRequestFrameCodecException like any encode failure.
			shrData = UBytes.createUnsafe((byte[]) shrEncoder.encode(shrRequest));
		} catch (CodecException | RuntimeException e) {
			throw new CslClientRequestFrameCodecException(
					"failed to encode SHR", e);
		}
		
		try {
			return sessionFrameFactory.createSessionRequestFrame(shrData);
		} catch (CslFrameCreationException | RuntimeException e) {
			throw new CslClientInvalidRequestException(
					"failed to create SHR frame ", e);
		}
	}
	
	/**
	 * Returns the receiver object supplied by channelSupport after overwriting its settings. The
	 * timeout is the session I/O timeout from the client I/O settings, and the retry count comes
	 * from the same settings. sendReceiveHandshakeRequest passes null for the session id.
	 */
	public final ICslUnicastClientFrameReceiver prepareFrameReceiver(
			ECslFrameType expFrameType, CslSessionID expSessionId, CslTaNumber expTaNumber) {
		
		final ICslUnicastClientFrameReceiver frameReceiver = channelSupport.getFrameReceiver();
		final CslClientIoSettings clientIoSettings = clientContext.getClientIoSettings();
		
		frameReceiver.setRecvTimeout(clientIoSettings.getSessionIoTimeout());
		frameReceiver.setRecvRetryCount(clientIoSettings.getRecvRetryCount());
		frameReceiver.setExpFrameType(expFrameType);
		frameReceiver.setExpSessionId(expSessionId);
		frameReceiver.setExpTaNumber(expTaNumber);
		
		return frameReceiver;
	}

	/**
	 * The response must be a SESSION_FIN frame carrying the same session id and transaction number
	 * that were sent.
	 */
	@Override
	public CslFrame sendReceiveFin(CslSessionID sessionId, CslTaNumber taNumber)
			throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientIoException {
		ArgUtils.assertNotNull(sessionId);
		ArgUtils.assertNotNull(taNumber);
		
		try {
			final ICslUnicastClientFrameDispatcher frameDispatcher = channelSupport.getFrameDispatcher();
			LOGGER.debug("creating session fin - {}; {}", sessionId, taNumber);
			final CslFrame sessionFin = sessionFrameFactory.createSessionFinRequestFrame(sessionId, taNumber);
			
			final ICslUnicastClientFrameReceiver frameReceiver = prepareFrameReceiver(
					ECslFrameType.SESSION_FIN, sessionId, taNumber);
			
			frameDispatcher.send(sessionFin);
			LOGGER.trace("sent: {}", sessionFin);
			final CslFrame sessionFinResponse = frameReceiver.receive();
			LOGGER.trace("recv: {}", sessionFinResponse);
			return sessionFinResponse;
		} catch (CslFrameCreationException e) {
			throw new CslClientRequestFrameCodecException("internal error", e);
		} catch (CslClientRemoteErrorException e) {
			LOGGER.debug("SFIN failed with remote error: {}", e.getErrorCode());
			throw e;
		}
	}

	@Override
	public CslCryptoSessionHandshakeStep sendReceiveHandshake(final CslCryptoSessionHandshakeStep shsStepRequest)
			throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientIoException {
		ArgUtils.assertNotNull(shsStepRequest);
		
		try {
			final ICslUnicastClientFrameDispatcher frameDispatcher = channelSupport.getFrameDispatcher();
			
			final int stepIndex = shsStepRequest.getStepIndex();
			LOGGER.trace("creating session handshake - {}", stepIndex);
			final CslFrame requestShsFrame = createSessionHandshakeRequestFrame(shsStepRequest);
			
			// The expected response transaction number is the request step index plus one. For
			// example, sending step 2 makes the receiver expect transaction number 3.
			final CslTaNumber shsResponseTaNumber = new CslTaNumber(stepIndex +1);
			final ICslUnicastClientFrameReceiver frameReceiver = prepareFrameReceiver(
					ECslFrameType.SESSION_HANDSHAKE, shsStepRequest.getSessionId(), shsResponseTaNumber);
			
			frameDispatcher.send(requestShsFrame);
			LOGGER.trace("sent: {}", requestShsFrame);
			final CslFrame responseShsFrame = frameReceiver.receive();
			LOGGER.trace("recv: {}", responseShsFrame);
			
			// Fails with IllegalArgumentException if the server's frame parses as a request step
			// rather than a response.
			return createHandshakeStep(responseShsFrame);
		} catch (CslClientRemoteErrorException e) {
			LOGGER.debug("SHS failed with remote error - {}", e.getErrorCode());
			throw e;
		}
	}

	@Override
	public CslCryptoSessionHandshakeStep sendReceiveHandshakeRequest(CslCryptoSessionRequest cslSessionRequest)
			throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientIoException {
		ArgUtils.assertNotNull(cslSessionRequest);
		
		try {
			final ICslUnicastClientFrameDispatcher frameDispatcher = channelSupport.getFrameDispatcher();
			
			LOGGER.trace("creating session request - {}", cslSessionRequest);
			final CslFrame requestShrFrame = createSessionRequestFrame(cslSessionRequest);
						
			// The answer to a session request is expected as a SESSION_HANDSHAKE frame. Its
			// transaction number must equal the one the frame factory placed in the request
			// header.
			final ICslUnicastClientFrameReceiver frameReceiver = prepareFrameReceiver(
					ECslFrameType.SESSION_HANDSHAKE, null, requestShrFrame.getHeader().getTaNumber());
			
			LOGGER.trace("sending: {}", requestShrFrame);
			frameDispatcher.send(requestShrFrame);
			final CslFrame responseShsFrame = frameReceiver.receive();
			LOGGER.trace("received: {}", responseShsFrame);
			return createHandshakeStep(responseShsFrame);
			
		} catch (CslClientRemoteErrorException e) {
			LOGGER.debug("SHR failed with remote error - {}", e.getErrorCode());
			throw e;
		}
	}
}
