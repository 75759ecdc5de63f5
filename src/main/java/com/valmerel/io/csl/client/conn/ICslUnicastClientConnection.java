/*
 * Exposes the handler that moves ciphered frames; even asking for it can throw
 * CslClientNotConnectedException.
 */
package com.valmerel.io.csl.client.conn;

import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFrameDataTransferHandler;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;

/**
 * Connection that exchanges ciphered frames with one peer.
 */
public interface ICslUnicastClientConnection extends ICslClientConnection {

    ICslClientCipheredFrameDataTransferHandler getTransferHandler() throws CslClientNotConnectedException;

}
