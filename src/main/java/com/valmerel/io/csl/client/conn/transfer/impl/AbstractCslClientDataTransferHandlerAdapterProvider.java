/*
 * Builds data-oriented CSL transfer handlers. A subclass supplies the BTLE SLIP lower-layer
 * handler for the given connection. create wraps it, together with the ciphered frame codec from
 * the context's core I/O context, in a DefaultCslDataTransferHandlerAdapter. dispose does nothing,
 * so a subclass whose lower-layer handler needs releasing has to override it.
 */
package com.valmerel.io.csl.client.conn.transfer.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleSlipClientDataTransferHandler;
import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFrameDataTransferHandler;
import com.valmerel.io.csl.client.conn.transfer.ICslClientDataTransferHandlerAdapterProvider;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameCodec;

import java.io.IOException;

public abstract class AbstractCslClientDataTransferHandlerAdapterProvider
    implements ICslClientDataTransferHandlerAdapterProvider {

  public AbstractCslClientDataTransferHandlerAdapterProvider() {
  }

  @SuppressWarnings("unused")
  @Override
  public void dispose(final ICslClientContext context, final IConnection connection, final ICslClientCipheredFrameDataTransferHandler dataTransferHandler) throws IllegalArgumentException, IOException {
    //nothing to do here
  }

  /**
   * creates a new data transfer handler
   */
  @Override
  public ICslClientCipheredFrameDataTransferHandler create(final ICslClientContext context, final IConnection connection) throws IllegalArgumentException, IOException {

    //check arguments
    ArgUtils.assertNotNull(connection);
    // The context is checked as well because it is dereferenced below to get the codec.
    ArgUtils.assertNotNull(context);

    //create lower-layer data transfer handler
    final IBtleSlipClientDataTransferHandler btleSlipClientDataTransferHandler = createBtleSlipClientDataTransferHandler(context, connection);

    //create CipheredFrame data transfer handler
    final ICslCipheredFrameCodec cipheredFrameCodec = context.getCoreIoContext().getCipheredFrameCodec();
    // The SLIP handler becomes the adapter's raw byte handler, so every frame the adapter sends or
    // receives passes through it; each call builds a new adapter.
    final ICslClientCipheredFrameDataTransferHandler cslClientCipheredFrameDataTransferHandler = new DefaultCslDataTransferHandlerAdapter(cipheredFrameCodec, btleSlipClientDataTransferHandler);

    return cslClientCipheredFrameDataTransferHandler;
  }

  /**
   * creates the lower-layer data transfer handler
   * 
   * @param context
   * @param connection
   * @return
   */
  public abstract IBtleSlipClientDataTransferHandler createBtleSlipClientDataTransferHandler(final ICslClientContext context, final IConnection connection);

}
