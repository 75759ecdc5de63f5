package com.valmerel.io.csl.core.frame.codec.support;

import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * Produces the padding that fills a frame's data up to a whole number of blocks.
 */
public interface ICslPaddingDataGenerator {

  /**
   *
   * @return This frame padding padded block size.
   *
   */
  public int getBlockSize();


  /**
   *
   * @return The padding overhead in bytes.
   *
   */
  public int getOverhead();


  /**
   *
   * @param data
   * @return The frame's padding.
   * @throws IllegalArgumentException
   *
   */
  public UBytes createPaddingDataBlock(UBytes data)
      throws IllegalArgumentException;

}
