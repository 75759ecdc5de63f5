/*
 * Declares frame-level transfer over an IDataTransferHandler of CslCipheredFrame, so callers send
 * and receive whole ciphered frames. Failures are reported through the CSL client exception types
 * named in the throws clauses. DefaultCslDataTransferHandlerAdapter implements it over a raw byte
 * handler.
 */
package com.valmerel.io.csl.client.conn.transfer;

import com.valmerel.iclc.io.transfer.IDataTransferHandler;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRequestFrameCodecException;
import com.valmerel.io.csl.client.exception.CslClientResponseFrameCodecException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;

public interface ICslClientCipheredFrameDataTransferHandler extends IDataTransferHandler<CslCipheredFrame> {

  /**
   * Redeclared so the throws clause names the CSL client not-connected and pipe exceptions; the
   * adapter hands the timeout straight to its raw handler.
   */
  @Override
  public void clearReceiveBuffer(final int timeout) throws InterruptedException, CslClientNotConnectedException, CslClientPipeException;

  /**
   * receives a single frame
   * @return
   * @throws InterruptedException
   * @throws CslClientNotConnectedException
   * @throws CslClientResponseFrameCodecException
   * @throws CslClientPipeException
   */
  public CslCipheredFrame receive() throws InterruptedException, CslClientNotConnectedException, CslClientResponseFrameCodecException, CslClientPipeException;

  /**
   * sends a frame
   * @param request
   * @throws IllegalArgumentException
   * @throws CslClientNotConnectedException
   * @throws CslClientRequestFrameCodecException
   * @throws CslClientPipeException
   */
  public void send(final CslCipheredFrame request) throws IllegalArgumentException, CslClientNotConnectedException, CslClientRequestFrameCodecException, CslClientPipeException;
}
