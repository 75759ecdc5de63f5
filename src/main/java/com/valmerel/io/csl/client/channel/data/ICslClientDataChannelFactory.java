/*
 * Creates data channels from a connection and a client session. The options are a broadcast
 * channel, which also needs a raw packet factory, a plain unicast channel, or an extended unicast
 * channel with separate send and receive steps. Each creation may fail with
 * CslClientSessionInvalidException.
 */
package com.valmerel.io.csl.client.channel.data;

import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInvalidException;

public interface ICslClientDataChannelFactory {

	ICslBroadcastClientDataChannel createChannel(ICslBroadcastClientConnection connection, ICslClientSession clientSession,
			IRawPacketFactory packetFactory)
			throws IllegalArgumentException, CslClientSessionInvalidException;

	ICslUnicastClientDataChannel createChannel(ICslUnicastClientConnection connection, ICslClientSession clientSession)
			throws IllegalArgumentException, CslClientSessionInvalidException;

	ICslUnicastClientDataChannelExt createChannelExt(ICslUnicastClientConnection connection, ICslClientSession clientSession)
			throws IllegalArgumentException, CslClientSessionInvalidException;

}
