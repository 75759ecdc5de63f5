/*
 * Exposes the data-oriented transfer handler of a stacked connection, built by a data provider
 * whose handler is an ICslClientCipheredFrameDataTransferHandler. Before connect, or after
 * disconnect, getTransferHandler throws instead of returning null.
 */
package com.valmerel.io.csl.client.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFrameDataTransferHandler;
import com.valmerel.io.csl.client.conn.transfer.ICslClientDataTransferHandlerAdapterProvider;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;

public class SimpleStackedCslUnicastClientConnection extends
    AbstractSimpleStackedCslClientConnection<ICslClientCipheredFrameDataTransferHandler> implements ICslUnicastClientConnection {

  @SuppressWarnings("rawtypes")
  public SimpleStackedCslUnicastClientConnection(final ICslClientContext context, final IConnection connection, final ICslClientDataTransferHandlerAdapterProvider transferHandlerAdapterProvider) throws IllegalArgumentException {
    super(context, connection, transferHandlerAdapterProvider);
  }

  @Override
  public ICslClientCipheredFrameDataTransferHandler getTransferHandler() throws CslClientNotConnectedException {
    // Reads the shared field once so the null check and the cast see the same value even if
    // disconnect clears the field in between.
    final Object tmp = this.transferHandler;
    if (tmp == null) {
      throw new CslClientNotConnectedException("not connected");
    }

    // The cast matches the type that the data provider given to the constructor creates.
    return (ICslClientCipheredFrameDataTransferHandler) tmp;
  }

}
