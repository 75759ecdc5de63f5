/*
 * Builds packet-oriented CSL transfer handlers by wrapping a raw packet handler from a subclass in
 * a DefaultCslPacketTransferHandlerAdapter. The adapter is also given the ciphered frame codec
 * from the context's core I/O context and the context's CSL packet factory. dispose does nothing,
 * so the raw handler gets no cleanup unless a subclass overrides it.
 */
package com.valmerel.io.csl.client.conn.transfer.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.transfer.raw.IRawPacketTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFramePacketTransferHandler;
import com.valmerel.io.csl.client.conn.transfer.ICslClientPacketTransferHandlerAdapterProvider;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameCodec;

import java.io.IOException;

public abstract class AbstractCslClientPacketTransferHandlerAdapterProvider
    implements ICslClientPacketTransferHandlerAdapterProvider {

  public AbstractCslClientPacketTransferHandlerAdapterProvider() {
  }

  @SuppressWarnings("unused")
  @Override
  public void dispose(final ICslClientContext context, final IConnection connection, final ICslClientCipheredFramePacketTransferHandler packetTransferHandler) throws IllegalArgumentException, IOException {
    //nothing to do here
  }

  /**
   * creates a new packet transfer handler
   */
  @Override
  public ICslClientCipheredFramePacketTransferHandler create(final ICslClientContext context, final IConnection connection) throws IllegalArgumentException, IOException {

    //check arguments
    ArgUtils.assertNotNull(connection);
    // The connection is only null-checked here: createRawPacketTransferHandler takes no arguments,
    // so this method does not bind the raw handler to the given connection.
    ArgUtils.assertNotNull(context);

    //create raw packet transfer handler
    final IRawPacketTransferHandler rawPacketTransferHandler = createRawPacketTransferHandler();

    //create CipheredFrame packet transfer handler
    final ICslCipheredFrameCodec cipheredFrameCodec = context.getCoreIoContext().getCipheredFrameCodec();
    final ICslPacketFactory packetFactory = context.getCslPacketFactory();
    // Each call builds a new adapter instance, so each connect gets its own handler.
    final ICslClientCipheredFramePacketTransferHandler cslClientPacketTransferHandler = new DefaultCslPacketTransferHandlerAdapter(cipheredFrameCodec, rawPacketTransferHandler, packetFactory);

    return cslClientPacketTransferHandler;
  }

  /**
   * creates the lower-layer RAW packet transfer handler
   * 
   * @return
   */
  public abstract IRawPacketTransferHandler createRawPacketTransferHandler();

}
