/*
 * Base for the client data channels: it holds the session a channel is bound to and turns raw
 * request bytes into a request data frame through that session. Before building the frame, it
 * checks the request against the session's maximum frame payload size. Subclasses send the frame
 * it builds and read the reply.
 */
package com.valmerel.io.csl.client.channel.data.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.channel.data.ICslClientDataChannel;
import com.valmerel.io.csl.client.exception.CslClientInvalidRequestException;
import com.valmerel.io.csl.client.exception.CslClientRequestPayloadTooLargeException;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.exception.CslFrameCreationException;

import lombok.SneakyThrows;

public abstract class AbstractCslClientDataChannel implements ICslClientDataChannel {

    // Instance data
    public final ICslClientSession session;


    // Operations
    public AbstractCslClientDataChannel(final ICslClientSession session) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(session);
        this.session = session;
    }

    @SneakyThrows
    public final CslFrame createRequestFrame(final UBytes request) {
        ArgUtils.assertNotNull(request);

        final ICslClientSession _session = this.session;
        final int maxPayloadLength = _session.getMaxFramePayloadSize();

        final int requestLength = (request != null) ? request.length() : 0;
        // A request exactly as long as the limit is accepted; with a limit of 1024, a 1025-byte
        // request throws with (1024, 1025).
        if (requestLength > maxPayloadLength) {
            // Error: Request is too large
            throw new CslClientRequestPayloadTooLargeException(maxPayloadLength, requestLength);
        } else {
            try {
                return _session.createRequestDataFrame(request);
            } catch (CslFrameCreationException | RuntimeException e) {
                throw new CslClientInvalidRequestException(e);
            }
        }
    }

    @Override
    public ICslClientSession getClientSession() {
        return this.session;
    }
}
