/*
 * Collects every reply that arrives on a broadcast client connection within the receive timeout.
 * receive sets that timeout on the transfer handler, starts a timer of the same length and keeps
 * reading ciphered packets until the timer expires. Each packet goes through the inherited
 * decodeResponseFrame, and decoded frames are appended to the caller's list with the original
 * sender, receiver and timestamp. Packets that fail to parse, validate or decode, or that carry a
 * remote error, go through reportDroppedPacket into the second list, or to the log when that list
 * is null.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.io.transfer.impl.DefaultPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientFrameReceiver;
import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFramePacketTransferHandler;
import com.valmerel.io.csl.client.exception.CslClientInvalidResponseException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRemoteErrorException;
import com.valmerel.io.csl.client.exception.CslClientResponseFrameCodecException;
import com.valmerel.io.csl.client.exception.CslClientResponseFrameCodecRawPacketException;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.ICslFrameValidator;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslBroadcastClientFrameReceiver
    extends AbstractCslClientFrameReceiver
    implements ICslBroadcastClientFrameReceiver
{
    /* === LOGGER === */

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslBroadcastClientFrameReceiver.class);

    /* === members === */

    public final ICslBroadcastClientConnection connection;

    /**
     * Wraps each decoded frame in a packet that keeps the received packet's addresses and
     * timestamp.
     */
    public final ICslPacketFactory packetFactory;

    /* === * === */

    public
    DefaultCslBroadcastClientFrameReceiver
    (
        final ICslBroadcastClientConnection connection,
        final ICslPacketFactory packetFactory,
        final ICslFrameCodec frameCodec,
        final ICslCoreIoContext context
    )
    throws IllegalArgumentException
    {
        super(frameCodec, context);

        ArgUtils.assertNotNull(connection);
        ArgUtils.assertNotNull(packetFactory);

        this.connection = connection;
        this.packetFactory = packetFactory;
    }

    /* === * === */

    public static
    void reportDroppedPacket
    (
        final List<IPacket<Exception>> recvPackets_InvalidCipheredFrames,
        final IPacket<?> receivedPacket,
        final IOException ex
    )
    {
        // Records one dropped packet. With no list it is logged at info level together with the
        // exception; otherwise a packet holding the exception and the dropped packet's sender,
        // receiver and timestamp is appended.
        ArgUtils.assertNotNull(receivedPacket);
        ArgUtils.assertNotNull(ex);

        if ( recvPackets_InvalidCipheredFrames == null )
        {
            if ( LOGGER.isInfoEnabled() )
            {
                LOGGER.info("dropping invalid packet: " + receivedPacket, ex);
            }
        }
        else
        {
            recvPackets_InvalidCipheredFrames.add(new DefaultPacket<Exception>(receivedPacket.getSenderAddress(),
                        receivedPacket.getReceiverAddress(), receivedPacket.getTimestamp(), ex));
        }
    }

    @Override
    public
    void receive
    (
        final List<IPacket<CslFrame>> recvPackets_ValidFrames,
        final List<IPacket<Exception>> recvPackets_InvalidCipheredFrames
    )
    throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientPipeException
    {
        // Only the valid-frame list is required; a null invalid list switches dropped packets to
        // logging.
        ArgUtils.assertNotNull(recvPackets_ValidFrames);

        /* initialize */
        final ICslCoreIoContext coreIoContext = this.context;

        final ICslFrameValidator frameValidator = coreIoContext.getFrameValidator();

        final ICslClientCipheredFramePacketTransferHandler transferHandler = this.connection.getTransferHandler();

        // The same value bounds each single read on the handler and, below, the whole collecting
        // loop.
        transferHandler.setReceiveTimeout(this.recvTimeout);

        final ITimeout timeout = coreIoContext.getTimeoutFactory().create(this.recvTimeout);

        final ICslPacketFactory packetFactory = this.packetFactory;

        /* receive frame */
        while ( !timeout.isExpired() )
        {
            // The loop ends normally only once the timer has expired, even when replies came
            // early. An exception not caught below, such as a pipe error from decodeResponseFrame,
            // ends it at once and leaves the frames already collected in the list.
            final IPacket<CslCipheredFrame> receivedCipheredFramePacket;
            try
            {
                receivedCipheredFramePacket = transferHandler.receive();
            }
            catch ( final CslClientResponseFrameCodecRawPacketException ex )
            {
                final IRawPacket receivedRawPacket = ex.getRawPacket();

                // A packet that could not be parsed is reported only when its raw form is
                // available, and its cause must be non-null because reportDroppedPacket rejects a
                // null exception. Either way, reading goes on.
                if ( receivedRawPacket != null )
                {
                    /* report packet as received but dropped */
                    reportDroppedPacket(recvPackets_InvalidCipheredFrames, receivedRawPacket, ex.getCause());
                }

                /* NOTE: in case of corrupted messages, continue with next ones */
                continue;
            }

            // A null result is skipped and the timer is checked again.
            if ( receivedCipheredFramePacket == null )
            {
                continue;
            }

            try
            {
                // Example: with expTaNumber 7, a reply carrying TA number 8 lands in the invalid
                // list and a matching reply lands in the valid list.
                final CslFrame payloadFrame = this.decodeResponseFrame(receivedCipheredFramePacket.getPayload(),
                    frameValidator);

                recvPackets_ValidFrames.add(packetFactory.createPacket(receivedCipheredFramePacket.getSenderAddress(),
                        receivedCipheredFramePacket.getReceiverAddress(), receivedCipheredFramePacket.getTimestamp(),
                        payloadFrame));
            }
            catch ( final CslClientInvalidResponseException ex )
            {
                // Invalid, undecodable and remote-error replies are all reported the same way, and
                // collection continues with the next packet.
                reportDroppedPacket(recvPackets_InvalidCipheredFrames, receivedCipheredFramePacket, ex);
            }
            catch ( final CslClientResponseFrameCodecException ex )
            {
                reportDroppedPacket(recvPackets_InvalidCipheredFrames, receivedCipheredFramePacket, ex);
            }
            catch ( final CslClientRemoteErrorException ex )
            {
                reportDroppedPacket(recvPackets_InvalidCipheredFrames, receivedCipheredFramePacket, ex);
            }
        }
    }
}
