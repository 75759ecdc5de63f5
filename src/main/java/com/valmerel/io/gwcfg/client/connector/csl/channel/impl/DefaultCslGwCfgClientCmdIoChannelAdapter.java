/*
 * Sends each GwCfg command as a JSON-RPC 2.0 request map serialized by a shared Jackson mapper,
 * with the id taken from the session, and parses the reply bytes back into a map. CSL transport
 * failures become the matching GwCfg exceptions; encoding and parsing failures become
 * GwCfgClientCodecException.
 */
package com.valmerel.io.gwcfg.client.connector.csl.channel.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.channel.data.ICslUnicastClientDataChannel;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientTimeoutException;
import com.valmerel.io.gwcfg.client.channel.IGwCfgClientCmdIoChannel;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientCodecException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientIoException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientPipeException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientTimeoutException;
import com.valmerel.io.gwcfg.client.session.IGwCfgClientSession;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdError;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdRequest;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GwCfg command channel over a CSL unicast data channel: each command goes out as one JSON-RPC 2.0
 * request ({@code method} = command name, {@code params}, {@code id} from the session) and the
 * reply's {@code result}, or its {@code error} as a {@link GwCfgCmdError}, becomes the response.
 */
public class DefaultCslGwCfgClientCmdIoChannelAdapter implements IGwCfgClientCmdIoChannel {

	/**
	 * Shared by every instance; an ObjectMapper that is never reconfigured may be used from many
	 * threads.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	private final IGwCfgClientSession session;
	private final ICslUnicastClientDataChannel cslDataChannel;

	public DefaultCslGwCfgClientCmdIoChannelAdapter(IGwCfgClientSession session, ICslUnicastClientDataChannel cslDataChannel)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(session);
		ArgUtils.assertNotNull(cslDataChannel);
		this.session = session;
		this.cslDataChannel = cslDataChannel;
	}

	@Override
	public IGwCfgClientSession getSession() {
		return session;
	}

	@Override
	public GwCfgCmdResponse sendReceive(GwCfgCmdRequest cmdRequest, int readTimeout)
			throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientIoException {
		ArgUtils.assertNotNull(cmdRequest);
		// LinkedHashMap keeps insertion order, so the JSON members appear as put here; params is
		// omitted, not sent as null, when the request has none.
		final Map<String, Object> request = new LinkedHashMap<>();
		request.put("jsonrpc", "2.0");
		request.put("method", cmdRequest.getCmdName());
		if (cmdRequest.hasCmdParams()) {
			request.put("params", cmdRequest.getCmdParams());
		}
		// One id is drawn from the session per call, even when encoding then fails.
		request.put("id", session.getNextRequestId());

		final UBytes reply;
		// InterruptedException is not caught here and reaches the caller unchanged; CSL failures
		// map to their GwCfg counterparts below.
		try {
			// Negative timeouts reach the channel as 0: -1 becomes 0, while 500 stays 500.
			reply = cslDataChannel.sendReceive(UBytes.createUnsafe(JSON.writeValueAsBytes(request)), Math.max(readTimeout, 0));
		} catch (CslClientNotConnectedException ex) {
			throw new GwCfgClientNotConnectedException(ex);
		} catch (CslClientTimeoutException ex) {
			throw new GwCfgClientTimeoutException(ex);
		} catch (CslClientIoException ex) {
			throw new GwCfgClientPipeException(ex);
		} catch (IOException ex) {
			// Reached by any other IOException, such as Jackson's JsonProcessingException from
			// writeValueAsBytes.
			throw new GwCfgClientCodecException("failed to encode request", ex);
		}

		try {
			// A non-object or malformed reply makes Jackson throw; a literal null reply yields
			// null and then a NullPointerException; both end in the codec exception below.
			final Map<?, ?> response = JSON.readValue(reply.toArray(), Map.class);
			final Object error = response.get("error");
			// An error member that is not an object, such as a string, is ignored and the reply is
			// read for a result.
			if (error instanceof Map) {
				final Map<?, ?> err = (Map<?, ?>) error;
				final Object msg = err.get("message");
				// A missing or non-numeric code fails the unboxing or the cast and becomes a codec
				// error; {"code":5,"message":"busy"} gives code 5 and message busy, and a
				// non-string message is turned into text.
				return new GwCfgCmdResponse(new GwCfgCmdError(((Number) err.get("code")).intValue(), msg == null ? null : msg.toString()));
			}
			// A result is passed on even when its value is null; a reply with neither member
			// yields the empty response.
			return response.containsKey("result") ? new GwCfgCmdResponse(response.get("result")) : new GwCfgCmdResponse();
		} catch (IOException | RuntimeException ex) {
			throw new GwCfgClientCodecException("invalid response", ex);
		}
	}
}
