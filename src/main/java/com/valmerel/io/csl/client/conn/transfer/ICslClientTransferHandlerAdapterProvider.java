/*
 * Creates and disposes the transfer handler that sits on a lower-layer connection. The stacked
 * connection calls create after the connection opens and calls dispose with that same handler
 * before closing it.
 */
package com.valmerel.io.csl.client.conn.transfer;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.io.csl.client.context.ICslClientContext;

import java.io.IOException;

public interface ICslClientTransferHandlerAdapterProvider<T> {

  public T create(final ICslClientContext context, final IConnection connection) throws IllegalArgumentException, InterruptedException, IOException;
  
  public void dispose(final ICslClientContext context, final IConnection connection, final T transferHandler) throws IllegalArgumentException, InterruptedException, IOException;

  public boolean isSupported(final Class<?> clazz);
}
