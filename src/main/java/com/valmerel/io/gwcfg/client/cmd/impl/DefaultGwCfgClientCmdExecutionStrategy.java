/*
 * Runs one configuration command from start to finish over a single client connection.
 * buildRequest encodes the typed request into a map payload and pairs it with the command name.
 * execAndProcessCmd sends that request on the connection's command I/O channel, using the
 * context's command timeout, and turns channel exceptions into command exceptions. It then either
 * raises the device's command error or decodes the response payload into the spec's output type.
 * The connection is the only state, and the context and session are both read through it on each
 * call.
 */
package com.valmerel.io.gwcfg.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.channel.IGwCfgClientCmdIoChannel;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdExecutionStrategy;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdFailureException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdInvalidRequestException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdInvalidResponseException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdPipeException;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdTimeoutException;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientIoException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientTimeoutException;
import com.valmerel.io.gwcfg.client.session.IGwCfgClientSession;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdRequest;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdResponse;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpec;

import java.util.Map;

/**
 * Holds one connection for its whole life and caches nothing else, so every command, timeout and
 * session lookup reflects the connection's current state.
 */
public class DefaultGwCfgClientCmdExecutionStrategy implements IGwCfgClientCmdExecutionStrategy {

	
	
	// -----------------------------------------------------------------------------------------------------------------
	// Fields --------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	public final IGwCfgClientConnection connection;	
	
	
	
	
	// -----------------------------------------------------------------------------------------------------------------
	// Constructor ---------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	public DefaultGwCfgClientCmdExecutionStrategy(IGwCfgClientConnection connection) throws IllegalArgumentException
	{
		// The check runs before the assignment, so a constructed strategy never holds a null
		// connection.
		ArgUtils.assertNotNull(connection);
		this.connection = connection;
	}
	
	
	
	
	// -----------------------------------------------------------------------------------------------------------------
	// Helper Operations ---------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	public static GwCfgCmdRequest buildRequest(IGwCfgCmdSpec cmdSpec, Object request) throws CodecException
	{
		// assert arguments
		ArgUtils.assertNotNull(cmdSpec);
				
		// encode payload if given
		Map encodedPayload = null;
		// Only specs that declare a request payload encode anything; for the others the request
		// argument is ignored and the payload stays null, even when a non-null object such as
		// GwCfgEmpty.INSTANCE is passed.
		if (cmdSpec.hasRequestPayload())
		{
			// The codec's result is cast to Map, so a codec that returns another type throws
			// ClassCastException here; execAndProcessCmd catches RuntimeException and reports it
			// as an invalid request.
			encodedPayload = (Map) cmdSpec.getRequestPayloadCodec().encode(request);
		}
		
		// assemble request
		return new GwCfgCmdRequest(
				cmdSpec.getCmdName(),
				encodedPayload);
	}
	
	
	
	
	// -----------------------------------------------------------------------------------------------------------------
	// Public Interface Implementation -------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------

	@Override
	public <I, O> O execAndProcessCmd(IGwCfgCmdSpec<I, O> cmdSpec, I request) throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{		
		// assert arguments
		ArgUtils.assertNotNull(cmdSpec);
		
		// A request object is required only when the spec carries a request payload, which matches
		// the rule in buildRequest that payload-less specs never read it.
		if (cmdSpec.hasRequestPayload())
		{
			ArgUtils.assertNotNull(request);
		}
		
		// retrieve command io channel
		IGwCfgClientCmdIoChannel cmdIoChannel = getConnection().getCmdIoChannel();
		
		
		// -----------------------------------------------------------------------------------------------------------------
		// build request -------------------------------------------------------------------------------------------------
		// -----------------------------------------------------------------------------------------------------------------
		
		GwCfgCmdRequest iceCfgRequest = null;
		// The request is assembled before any I/O, so an encoding failure leaves nothing sent on
		// the channel.
		try
		{
			iceCfgRequest = buildRequest(cmdSpec, request);
		}
		catch (CodecException | RuntimeException ex)
		{
			throw new GwCfgClientCmdInvalidRequestException(cmdSpec.getCmdName(), "failed to assemble request", ex);
		}
		
		
		// -----------------------------------------------------------------------------------------------------------------
		// dispatch request and await response ---------------------------------------------------------------------------
		// -----------------------------------------------------------------------------------------------------------------
		
		// send request and await response within the configured command timeout
		GwCfgCmdResponse iceCfgResponse = null;
		try
		{
			// The timeout is read from the context on every call, so a change to the context's
			// command timeout applies to the next command. Exceptions not caught below pass
			// through unchanged.
			iceCfgResponse = cmdIoChannel.sendReceive(
					iceCfgRequest,
					getConnection().getContext().getCmdTimeoutMs());
		}

		// if not connected, disconnect and re-throw
		catch (GwCfgClientNotConnectedException ex)
		{
			// The connection is dropped before the same exception instance is rethrown, so callers
			// see the original not-connected error after the connection is already closed.
			getConnection().disconnect();
			throw ex;
		}
		catch (GwCfgClientTimeoutException ex)
		{
			// A channel timeout becomes a command timeout tagged with the command name, and the
			// original exception is kept as the cause.
			throw new GwCfgClientCmdTimeoutException(cmdSpec.getCmdName(), ex);
		}
		catch (GwCfgClientIoException ex)
		{
			// Other channel I/O failures are reported as pipe exceptions, which keep the channel's
			// message and cause.
			throw new GwCfgClientCmdPipeException(cmdSpec.getCmdName(), ex.getMessage(), ex);
		}
		
		
		String dispatchedCmdName = cmdSpec.getCmdName();
		
		// -----------------------------------------------------------------------------------------------------------------
		// ensure we have a response
		// -----------------------------------------------------------------------------------------------------------------
		
		ArgUtils.assertNotNull(iceCfgResponse);


		// -----------------------------------------------------------------------------------------------------------------
		// eval for error
		// -----------------------------------------------------------------------------------------------------------------

		if (iceCfgResponse.isCmdError())
		{
			// A command error skips payload decoding completely, and the exception carries the
			// error result from the response.
			throw new GwCfgClientCmdFailureException(
					dispatchedCmdName,
					iceCfgResponse.getResponseResultAsCmdError());
		}
		
		
		// -----------------------------------------------------------------------------------------------------------------
		// cmd success => process data, return response
		// -----------------------------------------------------------------------------------------------------------------
		
		// assert arguments and decode response payload if any
		ArgUtils.assertNotNull(cmdSpec);
		
		O decodedResponse = null;
		// When the spec declares no response payload, decoding is skipped and the method returns
		// null, whatever the output type O is.
		if (cmdSpec.hasResponsePayload())
		{
			try
			{
				decodedResponse = cmdSpec.getResponsePayloadCodec().decode(iceCfgResponse.getResponseResult());
			}
			catch (CodecException ex)
			{
				// Only CodecException is wrapped as an invalid response; runtime exceptions thrown
				// by the codec propagate unchanged.
				throw new GwCfgClientCmdInvalidResponseException(cmdSpec.getCmdName(), "invalid response payload", ex);
			}
		}
				
		return decodedResponse;
	}


	@Override
	public IGwCfgClientConnection getConnection()
	{
		return connection;
	}
	
	
	@Override
	public IGwCfgClientContext getContext()
	{
		return getConnection().getContext();
	}


	@Override
	public IGwCfgClientSession getSession() throws GwCfgClientNotConnectedException
	{
		// Each call goes back to the connection's command channel for the session instead of
		// keeping a copy.
		return getConnection().getCmdIoChannel().getSession();
	}
}
