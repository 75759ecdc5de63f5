/*
 * Unicast data channel for one blocking request/response exchange. The request is framed through
 * the session and sent by the channel support's dispatcher. The support's receiver is then
 * configured to accept only a data frame carrying the request's session id and TA number before it
 * waits. The reply's raw payload bytes are returned, and runtime failures anywhere in the exchange
 * become a CslClientIoException that keeps the cause.
 */
package com.valmerel.io.csl.client.channel.data.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientChannelSupport;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameDispatcher;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameReceiver;
import com.valmerel.io.csl.client.channel.data.ICslUnicastClientDataChannel;
import com.valmerel.io.csl.client.context.CslClientIoSettings;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslFrameHeader;
import com.valmerel.io.csl.core.frame.ECslFrameType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslUnicastClientDataChannel extends AbstractCslClientDataChannel
        implements ICslUnicastClientDataChannel {

    // Constants
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslUnicastClientDataChannel.class);


    // Instance data
    private final ICslUnicastClientChannelSupport channelSupport;


    // Operations
    public DefaultCslUnicastClientDataChannel(final ICslUnicastClientChannelSupport channelSupport,
            final ICslClientSession session) throws IllegalArgumentException {
        super(session);

        ArgUtils.assertNotNull(channelSupport);
        this.channelSupport = channelSupport;
    }

    @Override
    public UBytes sendReceive(final UBytes request, final int timeout) throws IllegalArgumentException,
            InterruptedException, CslClientNotConnectedException, CslClientIoException {
        ArgUtils.assertNotNull(request);
        // Timeout is checked with assertUInt, here and in the extended channel, whereas the
        // broadcast channel uses assertUIntNotZero.
        ArgUtils.assertUInt(timeout);

        try {
            final ICslUnicastClientFrameDispatcher frameDispatcher = this.channelSupport.getFrameDispatcher();
            final ICslUnicastClientFrameReceiver frameReceiver = this.channelSupport.getFrameReceiver();

            final CslFrame dataFrame = createRequestFrame(request);

            LOGGER.trace("sending data request: {}", dataFrame);
            frameDispatcher.send(dataFrame);

            LOGGER.trace("waiting for data response..");
            final CslClientIoSettings clientIoSettings = this.session
                    .getClientContext()
                    .getClientIoSettings();
            // The caller's timeout is added to the base I/O timeout from the client settings, so a
            // base of 1000 and a timeout of 3000 give 4000; a timeout of 0 leaves only the base.
            final int receiveTimeout = clientIoSettings.getBaseIoTimeout() + timeout;
            final int retryCount = clientIoSettings.getRecvRetryCount();
            // The receiver comes from the channel support, so these expectations are set on each
            // call and must all be in place before receive().
            frameReceiver.setRecvTimeout(receiveTimeout);
            frameReceiver.setExpFrameType(ECslFrameType.DATA);
            final CslFrameHeader frameHeader = dataFrame.getHeader();
            frameReceiver.setExpSessionId(frameHeader.getSessionId());
            frameReceiver.setExpTaNumber(frameHeader.getTaNumber());
            frameReceiver.setRecvRetryCount(retryCount);

            // The frame's payload is unwrapped to its raw bytes for the caller; the header is not
            // returned.
            final CslFrame responseFrame = frameReceiver.receive();

            LOGGER.trace("received response: {}", responseFrame);
            return responseFrame.getPayload().getRawData();
        } catch (final RuntimeException e) {
            throw new CslClientIoException("internal error", e);
        }
    }
}
