package com.valmerel.io.csl.core.frame.codec.support;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.CslFramePayload;

/**
 * Builds a frame payload from raw data by adding salt and padding sized to one block.
 */
public interface ICslFramePayloadInitStrategy {

  /**
   * Inclusive bounds on the payload block size, in bytes.
   */
  public static final int BLOCK_SIZE_MIN = 4, BLOCK_SIZE_MAX = 64;

  /**
   * @return The block size of created frame payloads [bytes].
   *
   */
  public int getBlockSize();


  /**
   *
   * @param data
   * @return A new created payload.
   * @throws IllegalArgumentException
   *
   */
  public CslFramePayload process(UBytes data)
      throws IllegalArgumentException;

}
