package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannel;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannelExt;
import com.valmerel.io.csr.client.cmd.ICsrClientApduCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdInvalidRequestException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdPipeException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdTimeoutException;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.exception.CsrClientFrameException;
import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.exception.CsrClientTimeoutException;
import com.valmerel.io.csr.core.cmd.classes.apdu.CsrApduClassConstants;
import com.valmerel.io.csr.core.cmd.classes.apdu.ICsrApduClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.context.ICsrCoreIoContext;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.frame.CsrHeader;
import com.valmerel.io.csr.core.frame.exception.CsrInvalidRequestFrameException;

import java.util.Arrays;

/**
 * Runs APDU-class commands and an F9k extension in which the peer delivers a long response as a
 * series of request frames that the client receives and acknowledges one by one. apduStart and
 * apduExchange each hand a single exchange to the execution strategy, using specs created once in
 * the constructor. The F9k path bypasses the strategy's sendReceive. It reads directly from the
 * connection's frame channel, which must be an ICsrClientFrameChannelExt. apduExchangeF9kResponse
 * calls apduExchangeF9kResponsePart repeatedly and concatenates the payloads until the data ends
 * with the end-of-transfer marker. isF9kExtensionSupported applies the same channel-type test.
 */
public class DefaultCsrClientApduCmdHandler implements ICsrClientApduCmdHandler {

	// Fields
	public final ICsrClientCmdExecutionStrategy executionStrategy;
	public final ICsrCmdSpec apduStartSpec;
	public final ICsrCmdSpec apduExchangeSpec;
	
	// Constructor
	public DefaultCsrClientApduCmdHandler(final ICsrClientCmdExecutionStrategy executionStrategy,
			final ICsrApduClassCmdSpecFactory apduClassSpecFactory)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(executionStrategy);
		ArgUtils.assertNotNull(apduClassSpecFactory);
		
		this.executionStrategy = executionStrategy;
		// Both specs are created once per handler and reused for every call, including the F9k
		// header checks that compare against apduExchangeSpec.
		this.apduStartSpec = apduClassSpecFactory.createApduStartCmdSpec();
		this.apduExchangeSpec = apduClassSpecFactory.createApduExchangeCmdSpec();
	}

	// Accessors
	@Override
	public ICsrClientCmdExecutionStrategy getCmdExecutionStrategy() {
		return executionStrategy;
	}	

	// Methods
	@Override
	public UBytes apduExchange(final UBytes apdu) 
			throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, 
			CsrClientCmdException {
		ArgUtils.assertNotNull(apdu);
		
		// The cast relies on the exchange spec's response codec decoding the payload to UBytes.
		return (UBytes) executionStrategy.execAndProcessCmd(apduExchangeSpec, apdu);
	}
	
	@Override
	public void apduStart() 
			throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
		// Start carries the empty request object and its decoded result is discarded.
		executionStrategy.execAndProcessCmd(apduStartSpec, CsrEmpty.INSTANCE);
	}

	@Override
	public UBytes apduExchangeF9kResponse(final int maxResponseSize)
			throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, 
			CsrClientCmdException {
		// maxResponseSize is passed unchanged to every part receive, so it limits each part rather
		// than the total.
		ArgUtils.assertUIntNotZero(maxResponseSize);
		
		// Loop, until all parts of the F9k response are received
		final byte[] pattern = CsrApduClassConstants.F9K_EOT_MARKER.toArray();
		byte[] response = new byte[0];
		// The loop has no iteration limit; it ends only at the marker break or when a part receive
		// throws.
		while(true) {
			
			// Receive next part of F9k response
			final UBytes partUBytes = apduExchangeF9kResponsePart(maxResponseSize);
			final byte[] part = partUBytes.toArray();
			
			// Merge received part
			response = ArrayUtils.append(response, part);
			
			// Exit, if End Of Transfer marker reached
			if(response.length >= pattern.length) {
				// The whole accumulated tail is compared, so a marker split across parts is still
				// found: with a 2-byte marker, parts ending in X and then Y match once Y is
				// appended; the marker stays in the returned data.
				if(Arrays.equals(pattern, Arrays.copyOfRange(response, response.length - pattern.length, response.length))) {
					break;
				}
			}
		}
		
		// Convert received data to UBytes
		return UBytes.createUnsafe(response);
	}
	
	@Override
	public UBytes apduExchangeF9kResponsePart(final int maxResponseSize)
			throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, 
			CsrClientCmdException {
		ArgUtils.assertUIntNotZero(maxResponseSize);
		
		// Try to receive next F9k response part
		final ICsrCmdSpec srcCmdSpec = apduExchangeSpec;
		final ICsrClientConnection conn = executionStrategy.getConnection();
		final ICsrCoreIoContext ioContext = conn.getContext().getCoreIoContext();
		final ICsrClientFrameChannelExt channel;
		try {
			// A plain channel fails the cast and is reported as not connected, the same condition
			// isF9kExtensionSupported reports as false.
			channel = (ICsrClientFrameChannelExt) conn.getFrameChannel();			
		}
		catch(final ClassCastException e) {
			throw new CsrClientNotConnectedException("ext. frame channel not enabled", e);
		}
		final CsrFrame frame;
		try {
			// The incoming frame is a request from the peer, so frame errors map to an invalid
			// request rather than an invalid response.
			frame = channel.receive(maxResponseSize);
		}
		catch(final CsrClientTimeoutException e) {
			throw new CsrClientCmdTimeoutException(srcCmdSpec.getClassId(), srcCmdSpec.getCmdId(), e);
		}
		catch(final CsrClientFrameException e) {
			throw new CsrClientCmdInvalidRequestException(srcCmdSpec.getClassId(), srcCmdSpec.getCmdId(), e);
		}
		catch(final CsrClientIoException e) {
			throw new CsrClientCmdPipeException(srcCmdSpec.getClassId(), srcCmdSpec.getCmdId(), e);
		}
		
		// Validate received frame header (plain request of the APDU exchange command)
		final CsrHeader header = frame.getHeader();
		ArgUtils.assertNotNull(header);
		// The part must be a plain request, without the response or error flag, with the APDU
		// exchange class and command IDs; each violation becomes
		// CsrClientCmdInvalidRequestException carrying the mismatch text.
		try {
			if(header.isResponse()) {
				throw new CsrInvalidRequestFrameException("response header flag set");
			}
			if(header.isError()) {
				throw new CsrInvalidRequestFrameException("error header flag set");
			}
			if(!srcCmdSpec.getClassId().equals(header.getClassId())) {
				throw new CsrInvalidRequestFrameException("classID mismatch - got: " + header.getClassId());
			}
			if(!srcCmdSpec.getCmdId().equals(header.getCmdId())) {
				throw new CsrInvalidRequestFrameException("cmdID mismatch - got: " + header.getCmdId());
			}
		}
		catch(final CsrInvalidRequestFrameException e) {
			throw new CsrClientCmdInvalidRequestException(srcCmdSpec.getClassId(), srcCmdSpec.getCmdId(), e);
		}
		
		// Try to acknowledge the received frame part
		final CsrFrame ackFrame = ioContext.getResponseFrameFactory().createResponse(frame.getHeader());
		try {
			channel.send(ackFrame);
		}
		catch(final CsrClientIoException e) {
			throw new CsrClientCmdPipeException(srcCmdSpec.getClassId(), srcCmdSpec.getCmdId(), e);
		}
		
		// Extract and return the payload data
		return frame.getPayloadData();
	}

	@Override
	public boolean isF9kExtensionSupported()
			throws CsrClientNotConnectedException {
		final ICsrClientConnection conn = executionStrategy.getConnection();
		final ICsrClientFrameChannel channel = conn.getFrameChannel();
		// Matches the cast in apduExchangeF9kResponsePart; getFrameChannel may still throw
		// CsrClientNotConnectedException first.
		return (channel instanceof ICsrClientFrameChannelExt);
	}
}
