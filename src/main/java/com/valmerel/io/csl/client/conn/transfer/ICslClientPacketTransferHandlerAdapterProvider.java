/*
 * Binds the generic provider to packet-oriented ciphered-frame transfer handlers.
 */
package com.valmerel.io.csl.client.conn.transfer;

public interface ICslClientPacketTransferHandlerAdapterProvider
    extends ICslClientTransferHandlerAdapterProvider<ICslClientCipheredFramePacketTransferHandler> {

}
