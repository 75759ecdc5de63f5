/*
 * Broadcast client connection that adds access to a handler for transferring ciphered frame
 * packets; the getter declares CslClientNotConnectedException.
 */
package com.valmerel.io.csl.client.conn;

import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFramePacketTransferHandler;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;

public interface ICslBroadcastClientConnection extends ICslClientConnection {

	ICslClientCipheredFramePacketTransferHandler getTransferHandler() throws CslClientNotConnectedException;
	
}
