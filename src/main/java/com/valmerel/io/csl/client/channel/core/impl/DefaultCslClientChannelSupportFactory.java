/*
 * Assembles client channel support objects. Each method builds a new frame receiver and a new
 * frame dispatcher for the same connection and frame codec, then wraps the pair in a support
 * object that hands them out. The broadcast variant also passes the packet factory to both halves.
 * The I/O context goes only to the receiver.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientChannelSupport;
import com.valmerel.io.csl.client.channel.core.ICslClientChannelSupportFactory;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientChannelSupport;
import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

public class DefaultCslClientChannelSupportFactory implements ICslClientChannelSupportFactory {

	@Override
	public ICslBroadcastClientChannelSupport createBroadcastClientChannelSupport(
			ICslBroadcastClientConnection connection, ICslFrameCodec frameCodec, ICslCoreIoContext context,
			ICslPacketFactory packetFactory) throws IllegalArgumentException {
		DefaultCslBroadcastClientFrameReceiver frameReceiver =
				new DefaultCslBroadcastClientFrameReceiver(connection, packetFactory, frameCodec, context);
		DefaultCslBroadcastClientFrameDispatcher frameDispatcher =
				new DefaultCslBroadcastClientFrameDispatcher(connection, packetFactory, frameCodec);
		return new DefaultCslBroadcastClientChannelSupport(frameDispatcher, frameReceiver);
	}

	@Override
	public ICslUnicastClientChannelSupport createUnicastClientChannelSupport(ICslUnicastClientConnection connection,
			ICslFrameCodec frameCodec, ICslCoreIoContext context) throws IllegalArgumentException {
		DefaultCslUnicastClientFrameReceiver frameReceiver =
				new DefaultCslUnicastClientFrameReceiver(connection, frameCodec, context);
		DefaultCslUnicastClientFrameDispatcher frameDispatcher =
				new DefaultCslUnicastClientFrameDispatcher(connection, frameCodec);
		// A null connection is rejected by the unicast receiver and dispatcher constructors
		// through ArgUtils.assertNotNull, so this method does no checks of its own.
		return new DefaultCslUnicastClientChannelSupport(frameDispatcher, frameReceiver);
	}

}
