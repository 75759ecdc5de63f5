/*
 * Broadcast data channel that sends one request data frame and gathers the replies the receiver
 * returns within the receive window, handing each back as a raw packet. The channel support
 * supplies a dispatcher and a receiver. The dispatcher's result gives the addresses and timestamp
 * of the sent frame. The receiver is configured from the sent frame's header before it collects
 * replies. Raw packets come from the injected raw packet factory, which the constructor requires
 * to be non-null.
 */
package com.valmerel.io.csl.client.channel.data.impl;

import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientChannelSupport;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientFrameDispatcher;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientFrameReceiver;
import com.valmerel.io.csl.client.channel.data.ICslBroadcastClientDataChannel;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslFrameHeader;
import com.valmerel.io.csl.core.frame.ECslFrameType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslBroadcastClientDataChannel extends AbstractCslClientDataChannel
        implements ICslBroadcastClientDataChannel {

    // Constants
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslBroadcastClientDataChannel.class);


    // Instance data
    private final ICslBroadcastClientChannelSupport channelSupport;

    /**
     * Builds every raw packet placed in the caller's responses list, both the copy of the request
     * and each reply.
     */
    private final IRawPacketFactory rawPacketFactory;


    // Operations
    public DefaultCslBroadcastClientDataChannel(final ICslBroadcastClientChannelSupport channelSupport,
            final ICslClientSession session, final IRawPacketFactory rawPacketFactory) throws IllegalArgumentException {
        super(session);

        ArgUtils.assertNotNull(rawPacketFactory);

        this.channelSupport = channelSupport;
        this.rawPacketFactory = rawPacketFactory;
    }

    @Override
    public IRawPacketFactory getPacketFactory() {
        return this.rawPacketFactory;
    }

    @Override
    public void sendReceive(final UBytes request, final int timeout, final List<IRawPacket> responses,
            final List<IPacket<Exception>> errors)
            throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException,
            CslClientIoException {
        ArgUtils.assertNotNull(request);
        ArgUtils.assertUIntNotZero(timeout);
        ArgUtils.assertNotNull(responses);

        // Any runtime failure from frame building, sending or receiving is rethrown as an I/O
        // exception that keeps the cause.
        try {
            final ICslBroadcastClientFrameDispatcher frameDispatcher = this.channelSupport.getFrameDispatcher();
            final ICslBroadcastClientFrameReceiver frameReceiver = this.channelSupport.getFrameReceiver();

            final CslFrame dataFrame = createRequestFrame(request);

            LOGGER.trace("sending data request: {}", dataFrame);
            final IPacket<CslCipheredFrame> sentFrame = frameDispatcher.send(dataFrame);
            
            LOGGER.trace("sent frame...");
            // The first entry added to responses is the request itself, carrying the sent frame's
            // addresses and timestamp and the unframed request bytes; replies follow it. The list
            // is appended to, not cleared, so entries already in it stay ahead of these.
            responses.add(this.rawPacketFactory.createPacket(sentFrame.getSenderAddress(),
                    sentFrame.getReceiverAddress(), sentFrame.getTimestamp(), request));

            // The wait covers the broadcast period plus the caller's timeout: a period of 500 and
            // a timeout of 2000 give a receive timeout of 2500, in the settings' unit.
            frameReceiver.setRecvTimeout(this.session.getClientContext().getClientIoSettings().getBroadcastPeriod() + timeout);
            frameReceiver.setExpFrameType(ECslFrameType.DATA);
            final CslFrameHeader frameHeader = dataFrame.getHeader();
            // Session id and TA number come from the sent frame's header, so only data frames
            // answering this transaction are expected; these setters must run before receive.
            frameReceiver.setExpSessionId(frameHeader.getSessionId());
            frameReceiver.setExpTaNumber(frameHeader.getTaNumber());

            final List<IPacket<CslFrame>> responseFrames = new ArrayList<>();
            // The caller's errors list is passed straight to the receiver, while frames are
            // collected in a local list and converted below.
            frameReceiver.receive(responseFrames, errors);

            LOGGER.trace("received {} response(s)", responseFrames.size());
            for (final IPacket<CslFrame> responseFrame : responseFrames) {
                final CslFrame packet = responseFrame.getPayload();
                responses.add(this.rawPacketFactory.createPacket(responseFrame.getSenderAddress(),
                        responseFrame.getReceiverAddress(), responseFrame.getTimestamp(),
                        packet.getPayload().getRawData()));
            }
        } catch (final RuntimeException e) {
            throw new CslClientIoException("internal error", e);
        }
    }
}
