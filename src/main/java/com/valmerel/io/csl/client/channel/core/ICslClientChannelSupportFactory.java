/*
 * Builds the channel support object for a unicast or a broadcast client connection, each from the
 * connection, a frame codec and the core IO context; arguments it refuses raise
 * IllegalArgumentException.
 */
package com.valmerel.io.csl.client.channel.core;

import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

public interface ICslClientChannelSupportFactory
{
    public
    ICslUnicastClientChannelSupport createUnicastClientChannelSupport
    (
        final ICslUnicastClientConnection clientConn,
        final ICslFrameCodec frameCodec,
        final ICslCoreIoContext clientContext
    )
    throws IllegalArgumentException;

    /**
     * The broadcast variant also takes a packet factory, used to wrap frames in addressed packets.
     */
    public
    ICslBroadcastClientChannelSupport createBroadcastClientChannelSupport
    (
        final ICslBroadcastClientConnection clientConn,
        final ICslFrameCodec frameCodec,
        final ICslCoreIoContext clientContext,
        final ICslPacketFactory packetFactory
    )
    throws IllegalArgumentException;
}
