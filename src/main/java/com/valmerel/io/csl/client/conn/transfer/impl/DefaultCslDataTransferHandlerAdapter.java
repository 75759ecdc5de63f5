/*
 * Adapts a raw byte data handler to frame-level transfer. send encodes a CslCipheredFrame with the
 * codec and passes the bytes down, and receive takes bytes up and decodes them. Codec errors
 * become request or response codec exceptions. NotConnectedException becomes a not-connected
 * exception labelled broken pipe. IOException and unexpected runtime errors become pipe
 * exceptions. InterruptedException passes through, and the raw handler holds the receive timeout.
 */
package com.valmerel.io.csl.client.conn.transfer.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.conn.exception.NotConnectedException;
import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFrameDataTransferHandler;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRequestFrameCodecException;
import com.valmerel.io.csl.client.exception.CslClientResponseFrameCodecException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameCodec;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslDataTransferHandlerAdapter implements ICslClientCipheredFrameDataTransferHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslDataTransferHandlerAdapter.class);

  /**
   * Both collaborators are fixed at construction and checked for null there, so later methods use
   * them without checks.
   */
  private final ICslCipheredFrameCodec cipheredFrameCodec;
  private final IRawDataTransferHandler rawDataTransferHandler;

  public DefaultCslDataTransferHandlerAdapter(final ICslCipheredFrameCodec cipheredFrameCodec, final IRawDataTransferHandler rawDataTransferHandler) throws IllegalArgumentException {
    
    ArgUtils.assertNotNull(cipheredFrameCodec);
    ArgUtils.assertNotNull(rawDataTransferHandler);
    
    this.cipheredFrameCodec = cipheredFrameCodec;
    this.rawDataTransferHandler = rawDataTransferHandler;
  }

  @Override
  public void clearReceiveBuffer(final int timeout) throws InterruptedException, CslClientNotConnectedException, CslClientPipeException {
    try {
      // Unlike send and receive, this method does not wrap runtime errors, so they reach the
      // caller as they are.
      this.rawDataTransferHandler.clearReceiveBuffer(timeout);
    } catch (NotConnectedException e) {
      throw new CslClientNotConnectedException("broken pipe", e);
    } catch (IOException e) {
      throw new CslClientPipeException(e);
    }
  }

  @SuppressWarnings("null")
  @Override
  public CslCipheredFrame receive() throws InterruptedException, CslClientNotConnectedException, CslClientResponseFrameCodecException, CslClientPipeException  {
    try {
      //receive payload
      UBytes rawCipheredFrame = rawDataTransferHandler.receive();
      // A null or zero-length read returns null without calling the codec, so callers must treat
      // null as no frame received.
      if ( (rawCipheredFrame == null) || (rawCipheredFrame.length() == 0) ) {
        return null;
      } else {
        // Trace level logs the whole byte content, while debug logs only the length, for example
        // "received 20 bytes" for a 20-byte read; the two never both fire.
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace("received: {}", rawCipheredFrame);
        } else if (LOGGER.isDebugEnabled()) {
          LOGGER.debug("received {} bytes", Integer.valueOf(rawCipheredFrame.length()));
        }
      }

      //decode response frame
      final CslCipheredFrame response = this.cipheredFrameCodec.decode(rawCipheredFrame);

      return response;
    } catch (CodecException e) {
      // A decoding failure is reported as a response codec exception rather than as a pipe error.
      throw new CslClientResponseFrameCodecException(e);
    } catch (NotConnectedException e) {
      throw new CslClientNotConnectedException("broken pipe", e);
    } catch (IOException e) {
      throw new CslClientPipeException(e);
    } catch (RuntimeException e) {
      // Unexpected runtime errors from the raw handler or the codec are reported as pipe failures,
      // wrapped in an IOException.
      throw new CslClientPipeException(new IOException("internal error", e));
    }
  }

  @Override
  public void send(final CslCipheredFrame request) throws IllegalArgumentException, CslClientNotConnectedException, CslClientRequestFrameCodecException, CslClientPipeException {
    // This check sits outside the try, so a null request is not turned into a pipe exception by
    // the runtime branch.
    ArgUtils.assertNotNull(request);

    try {
      // The encoding happens before the raw send call, so an encoding failure means no bytes were
      // handed to the raw handler.
      UBytes rawCipheredFrame = UBytes.createUnsafe(this.cipheredFrameCodec.encode(request));
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace("sending: {}", rawCipheredFrame);
      } else if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("sending {} bytes", Integer.valueOf(rawCipheredFrame.length()));
      }
      this.rawDataTransferHandler.send(rawCipheredFrame);
    } catch (CodecException e) {
      throw new CslClientRequestFrameCodecException(e);
    } catch (NotConnectedException e) {
      throw new CslClientNotConnectedException("broken pipe", e);
    } catch (IOException e) {
      throw new CslClientPipeException(e);
    } catch (RuntimeException e) {
      throw new CslClientPipeException(new IOException("internal error", e));
    }
  }

  @Override
  public int getReceiveTimeout() {
    // The raw handler holds the timeout, so reading or setting it here is the same as doing so on
    // the raw handler.
    return rawDataTransferHandler.getReceiveTimeout();
  }

  @Override
  public void setReceiveTimeout(final int receiveTimeout) throws IllegalArgumentException {
    rawDataTransferHandler.setReceiveTimeout(receiveTimeout);
  }

}
