/*
 * Sends request frames on a broadcast client connection. send encodes the frame through the
 * inherited encodeFrame and wraps the ciphered result in a packet from the packet factory,
 * addressed from the connection's local address. It hands that packet to the connection's transfer
 * handler and returns it. Nothing is kept between calls.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientFrameDispatcher;
import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslBroadcastClientFrameDispatcher
    extends AbstractCslClientFrameDispatcher
    implements ICslBroadcastClientFrameDispatcher
{
    /* === LOGGER === */

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslBroadcastClientFrameDispatcher.class);
    
    /* === members === */

    public final ICslBroadcastClientConnection connection;

    /**
     * Builds the outgoing packet from the sender address, the receiver address and the ciphered
     * frame.
     */
    public final ICslPacketFactory packetFactory;

    /* === * === */

    public DefaultCslBroadcastClientFrameDispatcher
    (
        final ICslBroadcastClientConnection connection,
        final ICslPacketFactory packetFactory,
        final ICslFrameCodec frameCodec
    )
    throws IllegalArgumentException
    {
        super(frameCodec);

        ArgUtils.assertNotNull(connection);
        ArgUtils.assertNotNull(packetFactory);

        this.connection = connection;
        this.packetFactory = packetFactory;
    }

    /* === * === */

    @Override
    public
    IPacket<CslCipheredFrame> send
    (
        final CslFrame payloadFrame
    )
    throws IllegalArgumentException, CslClientNotConnectedException, CslClientIoException
    {
        // Response frames and codec failures are refused here, before anything reaches the
        // connection.
        final CslCipheredFrame cipheredFrame = this.encodeFrame(payloadFrame);

        /* send frame */
        LOGGER.trace("sending request: {}", cipheredFrame);

        final ICslBroadcastClientConnection clientConn = this.connection;

        final IEpAddress localConnAddr = clientConn.getLocalAddress();
        // The receiver address is null: a broadcast packet names no single recipient.
        final IPacket<CslCipheredFrame> sentPacket = this.packetFactory.createPacket(localConnAddr, null,
            cipheredFrame);

        // Exceptions from the transfer handler propagate, and the success trace is then skipped.
        clientConn.getTransferHandler().send(sentPacket);

        LOGGER.trace("successfully sent request");

        // The ciphered packet as sent is returned, not the plain frame passed in.
        return sentPacket;
    }
}
