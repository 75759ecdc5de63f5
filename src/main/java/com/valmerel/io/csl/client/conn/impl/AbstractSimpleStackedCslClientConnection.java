/*
 * Opens a CSL client connection on top of a lower-layer IConnection and a transfer handler built
 * by a pluggable provider. connect() first opens the lower layer, then asks the provider to create
 * the handler for the context and the now-open connection. The handler is stored in the shared
 * transferHandler field, which subclasses read and cast. If either step fails with a
 * connect-failed exception, disconnect() rolls the work back. disconnect() disposes the handler
 * before closing the lower layer, and isConnected() needs both, so the order is create after
 * connect and dispose before disconnect.
 */
package com.valmerel.io.csl.client.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.conn.exception.ConnectFailedException;
import com.valmerel.iclc.io.conn.exception.NotConnectedException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.conn.ICslClientConnection;
import com.valmerel.io.csl.client.conn.transfer.ICslClientTransferHandlerAdapterProvider;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientConnectFailedException;
import com.valmerel.io.csl.client.exception.CslClientLowerLayerConnectFailedException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSimpleStackedCslClientConnection<T> implements ICslClientConnection {

  private static final Logger LOGGER = LoggerFactory.getLogger(ICslClientConnection.class.getName());


  public final ICslClientTransferHandlerAdapterProvider transferHandlerAdapterProvider;
  @SuppressWarnings("rawtypes")
  public final IConnection connection;
  public final ICslClientContext context;
  
  /**
   * Holds the provider's handler only from a successful create in doConnect until the next
   * disconnect; null means there is no usable CSL layer, which isConnected and the subclasses'
   * getTransferHandler rely on.
   */
  public Object transferHandler = null;

  @SuppressWarnings("rawtypes")
  public AbstractSimpleStackedCslClientConnection(final ICslClientContext context, final IConnection connection, final ICslClientTransferHandlerAdapterProvider<T> transferHandlerAdapterProvider) throws IllegalArgumentException {
    ArgUtils.assertNotNull(connection);
    ArgUtils.assertNotNull(context);
    ArgUtils.assertNotNull(transferHandlerAdapterProvider);
    
    this.transferHandlerAdapterProvider = transferHandlerAdapterProvider;
    this.connection = connection;
    this.context = context;
  }

  @SuppressWarnings({ "rawtypes", "unchecked" })
  private void doConnect() throws CslClientConnectFailedException {
    final ICslClientTransferHandlerAdapterProvider packetTransferHandlerProvider = this.transferHandlerAdapterProvider;
    final IConnection connection = this.connection;
    try {
      //open connection
      connection.connect();
    } catch (ConnectFailedException e) {
      // A failure of the lower layer itself is kept distinct as
      // CslClientLowerLayerConnectFailedException, while any other runtime error from it becomes a
      // generic connect failure below.
      throw new CslClientLowerLayerConnectFailedException(e);
    } catch (IllegalStateException e) {
      // Must be caught before the RuntimeException branch to pass through unchanged; because it is
      // not a CslClientConnectFailedException, connect() lets it out without calling disconnect().
      throw e;
    } catch (RuntimeException e) {
      throw new CslClientConnectFailedException("internal error in llConn", e);
    }
    LOGGER.trace("lower-layer connection opened");

    //create transfer handler
    try {
      // Runs only once the lower layer is open, since the provider receives the live connection;
      // an IllegalArgumentException from create is a RuntimeException and lands in the last
      // branch.
      this.transferHandler = packetTransferHandlerProvider.create(this.context, connection);
    } catch (IOException e) {
      throw new CslClientConnectFailedException("CSL-TH initialization failed due to i/o error", e);
    } catch (InterruptedException e) {
      throw new CslClientConnectFailedException("CSL-TH initialization interrupted", e);
    } catch (RuntimeException e) {
      throw new CslClientConnectFailedException("CSL-TH initialization failed due to internal error - "+e.getMessage(), e);
    }
  }

  @Override
  public void connect() throws IllegalStateException, CslClientConnectFailedException {
    try {
      doConnect();
    } catch (CslClientConnectFailedException e) {
      // Rolls back a partial connect: when create throws, transferHandler is not assigned, so
      // disconnect disposes nothing new and closes the lower-layer connection.
      disconnect();
      throw e;
    }
  }

  @SuppressWarnings({ "unchecked" })
  @Override
  public void disconnect() {
    final ICslClientTransferHandlerAdapterProvider packetTransferHandlerProvider = this.transferHandlerAdapterProvider;
    final Object transferHandler = this.transferHandler;
    final IConnection connection = this.connection;

    if (transferHandler != null) {
      try {
        packetTransferHandlerProvider.dispose(this.context, connection, transferHandler);
      } catch (IOException | InterruptedException | RuntimeException e) {
        // Dispose failures are only logged, so the field is still cleared and the lower layer is
        // still disconnected below.
        LOGGER.warn("failed to dispose CSL-TH", e);
      }
      this.transferHandler = null;
    }
    
    connection.disconnect();
  }

  @Override
  public ICslClientContext getContext() {
    return this.context;
  }

  @SuppressWarnings("unchecked")
  @Override
  public IEpAddress getLocalAddress() throws CslClientNotConnectedException {
    try {
      return this.connection.getLocalAddress();
    } catch (NotConnectedException e) {
      throw new CslClientNotConnectedException(e);
    }
  }

  @Override
  public IConnectionInfoProvider getLowerLayerConnectionInfo() {
    return this.connection;
  }

  @SuppressWarnings("unchecked")
  @Override
  public IEpAddress getRemoteAddress() throws CslClientNotConnectedException {
    try {
      return this.connection.getRemoteAddress();
    } catch (NotConnectedException e) {
      throw new CslClientNotConnectedException(e);
    }
  }

  @Override
  public boolean isConnected() {
    // False while the lower layer is open but no handler exists yet, for example midway through
    // connect or after a failed create.
    return this.connection.isConnected() && this.transferHandler != null;
  }

}
