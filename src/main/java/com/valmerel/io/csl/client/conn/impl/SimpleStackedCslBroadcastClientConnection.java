/*
 * Exposes the packet-oriented transfer handler of a stacked connection, built by a packet provider
 * whose create returns ICslClientCipheredFramePacketTransferHandler. Before connect, or after
 * disconnect, getTransferHandler throws instead of returning null.
 */
package com.valmerel.io.csl.client.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFramePacketTransferHandler;
import com.valmerel.io.csl.client.conn.transfer.ICslClientPacketTransferHandlerAdapterProvider;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;

public class SimpleStackedCslBroadcastClientConnection extends
    AbstractSimpleStackedCslClientConnection<ICslClientCipheredFramePacketTransferHandler> implements ICslBroadcastClientConnection {

  @SuppressWarnings("rawtypes")
  public SimpleStackedCslBroadcastClientConnection(final ICslClientContext context, final IConnection connection, final ICslClientPacketTransferHandlerAdapterProvider transferHandlerAdapterProvider) throws IllegalArgumentException {
    super(context, connection, transferHandlerAdapterProvider);
  }
  
  @Override
  public ICslClientCipheredFramePacketTransferHandler getTransferHandler() throws CslClientNotConnectedException {
    // Reads the shared field once so the null check and the cast see the same value even if
    // disconnect clears the field in between.
    final Object tmp = this.transferHandler;
    if (tmp == null) {
      throw new CslClientNotConnectedException("not connected");
    }

    // The cast matches the type that the packet provider given to the constructor creates.
    return (ICslClientCipheredFramePacketTransferHandler) tmp;
  }

}
