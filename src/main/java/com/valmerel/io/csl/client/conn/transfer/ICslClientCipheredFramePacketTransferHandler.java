package com.valmerel.io.csl.client.conn.transfer;

import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.io.transfer.IPacketTransferHandler;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRequestFrameCodecException;
import com.valmerel.io.csl.client.exception.CslClientResponseFrameCodecRawPacketException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;

/**
 * Packet-level counterpart of the data handler: frames travel wrapped in IPacket. Decode failures
 * on receive use the raw-packet codec exception type instead of the plain response codec one.
 */
public interface ICslClientCipheredFramePacketTransferHandler extends IPacketTransferHandler<IPacket<CslCipheredFrame>> {

  /**
   * clears the receive buffer
   * @param timeout
   * @throws InterruptedException
   * @throws CslClientNotConnectedException
   * @throws CslClientPipeException
   */
  @Override
  public void clearReceiveBuffer(final int timeout) throws InterruptedException, CslClientNotConnectedException, CslClientPipeException;

  /**
   * receives a single packet
   * @return
   * @throws InterruptedException
   * @throws CslClientNotConnectedException
   * @throws CslClientResponseFrameCodecRawPacketException
   * @throws CslClientPipeException
   */
  public IPacket<CslCipheredFrame> receive() throws InterruptedException, CslClientNotConnectedException, CslClientResponseFrameCodecRawPacketException, CslClientPipeException;

  /**
   * sends a single packet
   * @param request
   * @throws IllegalArgumentException
   * @throws CslClientNotConnectedException
   * @throws CslClientRequestFrameCodecException
   * @throws CslClientPipeException
   */
  public void send(final IPacket<CslCipheredFrame> request) throws IllegalArgumentException, CslClientNotConnectedException, CslClientRequestFrameCodecException, CslClientPipeException;
}
