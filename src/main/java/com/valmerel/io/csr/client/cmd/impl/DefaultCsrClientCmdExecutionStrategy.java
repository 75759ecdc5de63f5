/*
 * Executes one command as a single request/response frame exchange on a connection and turns the
 * reply into a decoded value or an exception. execAndProcessCmd builds the request with
 * buildRequestFrame and takes the timeout from the context's command I/O settings by the spec's
 * timeout level. It then calls sendReceive and decodes either the response payload or, for an
 * error frame, an error code that is thrown as CsrClientCmdFailureException. Channel exceptions
 * are rewrapped as command exceptions tagged with the spec's class and command IDs. Each call
 * makes exactly one exchange; no retry happens here.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannel;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdFailureException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdInvalidRequestException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdInvalidResponseException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdPipeException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdTimeoutException;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.exception.CsrClientFrameException;
import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.exception.CsrClientTimeoutException;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.context.ICsrCoreIoContext;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

public class DefaultCsrClientCmdExecutionStrategy implements ICsrClientCmdExecutionStrategy {

	// Fields
	public final ICsrClientConnection connection;
	
	// Constructor
	public DefaultCsrClientCmdExecutionStrategy(final ICsrClientConnection connection)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(connection);
		
		this.connection = connection;
	}

	// Methods (Static)
	public static CsrFrame buildRequestFrame(final ICsrCoreIoContext ioContext, final ICsrCmdSpec cmdSpec,
			final Object request) throws CodecException {

		// Codec encode request payload (if present & needed)
		ArgUtils.assertNotNull(cmdSpec);
		final UBytes data;
		// Without a request payload the request object is never used and an empty payload is sent,
		// which is why execAndProcessCmd accepts a null request in that case.
		if(cmdSpec.hasRequestPayload()) {
			data = UBytes.createUnsafe(cmdSpec.getRequestPayloadCodec().encode(request));
		}
		else {
			data = UBytes.EMPTY;
		}

		// Assemble request frame
		final CsrFrame cmd = ioContext.getRequestFrameFactory().createRequest(cmdSpec.getClassId(), cmdSpec.getCmdId(), data);
		return cmd;
	}
	
	// Methods
	@SuppressWarnings("unchecked")
	@Override
	public <I, O> O execAndProcessCmd(final ICsrCmdSpec<I, O> cmdSpec, final I request)
			throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, 
			CsrClientCmdException {
		ArgUtils.assertNotNull(cmdSpec);
		// A null request is only allowed for specs without a request payload.
		if(cmdSpec.hasRequestPayload()) {
			ArgUtils.assertNotNull(request);
		}
		
		// Obtain frame channel
		final ICsrClientConnection conn = this.connection;
		// Channel and context are fetched on every call, so each command uses whatever channel the
		// connection currently has.
		final ICsrClientFrameChannel channel = conn.getFrameChannel();
		final ICsrClientContext ccc = conn.getContext();
		final ICsrCoreIoContext ioContext = ccc.getCoreIoContext();
		
		// Try to assemble command frame
		final CsrFrame reqFrame;
		try {
			reqFrame = buildRequestFrame(ioContext, cmdSpec, request);
		}
		catch(final CodecException | RuntimeException e) {
			throw new CsrClientCmdInvalidRequestException(cmdSpec.getClassId(), cmdSpec.getCmdId(), "failed to assemble request", e);
		}
		
		// Determine command I/O timeout
		final ECsrCmdTimeoutLevel timeoutLevel = cmdSpec.getCmdTimeoutLevel();
		// The same timeout level can give different millisecond values on different connections,
		// since it is resolved through the connection context.
		final int timeoutMs = ccc.getCmdIoSettings().getCmdTimeout(timeoutLevel);
		
		// Perform frame exchange
		final CsrFrame respFrame;
		try {
			respFrame = channel.sendReceive(reqFrame, timeoutMs);
		}
		catch(final CsrClientTimeoutException e) {
			throw new CsrClientCmdTimeoutException(cmdSpec.getClassId(), cmdSpec.getCmdId(), e);
		}
		catch(final CsrClientFrameException e) {
			throw new CsrClientCmdInvalidResponseException(cmdSpec.getClassId(), cmdSpec.getCmdId(), e);
		}
		catch(final CsrClientIoException e) {
			throw new CsrClientCmdPipeException(cmdSpec.getClassId(), cmdSpec.getCmdId(), e);
		}
		
		ArgUtils.assertNotNull(respFrame);
		
		// Try to process response (success)
		if(!respFrame.getHeader().isError()) {
			ArgUtils.assertNotNull(cmdSpec);
			
			// Check, if response payload available
			final O responsePayload;
			// Specs without a response payload yield null, e.g. the APDU start command.
			if(cmdSpec.hasResponsePayload()) {
				
				// Decode response payload
				try {
					responsePayload = cmdSpec.getResponsePayloadCodec().decode(respFrame.getPayloadData());
				}
				catch(final CodecException e) {
					throw new CsrClientCmdInvalidResponseException(cmdSpec.getClassId(), cmdSpec.getCmdId(), 
							"invalid response payload", e);
				}
			}
			else {
	
				// Response payload not available
				responsePayload = null;
			}
			return responsePayload;
		}
		
		// Try to process response (error)
		final ISimpleDataDecoder errCodeDecoder = cmdSpec.getClassSpec().getErrorCodeCodec();
		final CsrErrorCode errCode;
		try {
			errCode = (CsrErrorCode) errCodeDecoder.decode(respFrame.getPayloadData());
		}
		catch(final CodecException e) {
			throw new CsrClientCmdInvalidResponseException(cmdSpec.getClassId(), cmdSpec.getCmdId(),
					"error code decoding failed", e);
		}
		
		// Build CmdFailureException
		throw new CsrClientCmdFailureException(cmdSpec.getClassId(), cmdSpec.getCmdId(), errCode);
	}

	// Accessors
	@Override
	public ICsrClientConnection getConnection() {
		return connection;
	}

	// Methods (inst)
	@Override
	public ICsrClientSession getSession()
			throws CsrClientNotConnectedException {
		final ICsrClientConnection conn = connection;
		final ICsrClientFrameChannel channel = conn.getFrameChannel();
		// The session is reached through the channel, so this fails with
		// CsrClientNotConnectedException when getFrameChannel does.
		return channel.getSession();
	}
}
