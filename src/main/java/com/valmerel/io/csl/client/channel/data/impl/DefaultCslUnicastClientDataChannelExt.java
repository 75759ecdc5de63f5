/*
 * Extended unicast data channel that splits an exchange into send and receive. Send frames and
 * sends a request and returns the frame's TA number; receive waits for a data frame with that TA
 * number. sendReceive joins the two, but a caller can also send, do other work, and receive later
 * by passing the TA number back. Both halves share the channel support's dispatcher and receiver,
 * and both wrap runtime failures as a CslClientIoException.
 */
package com.valmerel.io.csl.client.channel.data.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientChannelSupport;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameDispatcher;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameReceiver;
import com.valmerel.io.csl.client.channel.data.ICslUnicastClientDataChannelExt;
import com.valmerel.io.csl.client.context.CslClientIoSettings;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.io.csl.core.frame.ECslFrameType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslUnicastClientDataChannelExt extends AbstractCslClientDataChannel
        implements ICslUnicastClientDataChannelExt {

    // Constants
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslUnicastClientDataChannelExt.class);


    // Instance data
    private final ICslUnicastClientChannelSupport channelSupport;


    // Operations
    public DefaultCslUnicastClientDataChannelExt(final ICslUnicastClientChannelSupport channelSupport,
            final ICslClientSession session) throws IllegalArgumentException {
        super(session);

        ArgUtils.assertNotNull(channelSupport);
        this.channelSupport = channelSupport;
    }

    @Override
    public UBytes sendReceive(final UBytes request, final int timeout) throws IllegalArgumentException,
            InterruptedException, CslClientNotConnectedException, CslClientIoException {
        ArgUtils.assertNotNull(request);
        ArgUtils.assertUInt(timeout);

        // send runs first because it is evaluated as the argument, and its TA number is what
        // receive then expects.
        return receive(timeout, send(request));
    }

    @Override
    public UBytes receive(final int timeout, final CslTaNumber taNumber)
            throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientIoException {
        // Local copy of the session field; the expected session id is read from the session
        // itself, not from a frame header, since receive may run without the sent frame at hand.
        final ICslClientSession session = this.session;
        ArgUtils.assertUInt(timeout);

        try {
            final ICslUnicastClientFrameReceiver frameReceiver = this.channelSupport.getFrameReceiver();
            final CslClientIoSettings clientIoSettings = session
                    .getClientContext()
                    .getClientIoSettings();
            // Same timeout rule as the plain unicast channel: the base I/O timeout plus the
            // caller's timeout, for example 1000 + 3000 = 4000.
            final int receiveTimeout = clientIoSettings.getBaseIoTimeout() + timeout;
            final int retryCount = clientIoSettings.getRecvRetryCount();
            frameReceiver.setRecvTimeout(receiveTimeout);
            frameReceiver.setExpFrameType(ECslFrameType.DATA);
            frameReceiver.setExpSessionId(session.getSessionId());
            // Only a frame with this TA number is accepted, so taNumber should be the value send
            // returned for the request being answered.
            frameReceiver.setExpTaNumber(taNumber);
            frameReceiver.setRecvRetryCount(retryCount);

            LOGGER.trace("waiting for data response..");
            final CslFrame responseFrame = frameReceiver.receive();

            LOGGER.trace("received response: {}", responseFrame);
            return responseFrame.getPayload().getRawData();
        } catch (final RuntimeException e) {
            throw new CslClientIoException("internal error", e);
        }
    }

    @Override
    public CslTaNumber send(final UBytes request) throws IllegalArgumentException, InterruptedException,
            CslClientNotConnectedException, CslClientIoException {
        ArgUtils.assertNotNull(request);

        try {
            final ICslUnicastClientFrameDispatcher frameDispatcher = this.channelSupport.getFrameDispatcher();
            final CslFrame dataFrame = createRequestFrame(request);
            LOGGER.trace("sending data request: {}", dataFrame);
            frameDispatcher.send(dataFrame);
            // The TA number is read from the frame header that createRequestFrame produced through
            // the session, and it is the caller's handle for matching the reply in receive.
            return dataFrame.getHeader().getTaNumber();
        } catch (final RuntimeException e) {
            throw new CslClientIoException("internal error", e);
        }
    }
}
