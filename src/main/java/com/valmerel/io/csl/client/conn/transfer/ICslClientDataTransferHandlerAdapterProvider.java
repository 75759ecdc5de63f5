package com.valmerel.io.csl.client.conn.transfer;

/**
 * Creates and disposes the ciphered-frame data transfer handler of a unicast connection over a
 * lower-layer connection.
 */
public interface ICslClientDataTransferHandlerAdapterProvider
    extends ICslClientTransferHandlerAdapterProvider<ICslClientCipheredFrameDataTransferHandler> {
}
