/*
 * Returns a block of maxBlockSize bytes, all zero, as fixed-length filler with no random content.
 */
package com.valmerel.io.csl.core.frame.codec.support.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

import java.util.Arrays;

public class CslZeroBytesDataGenerator implements ICslDataGenerator {

  @Override
  public UBytes createDataBlock(int maxBlockSize)
      throws IllegalArgumentException {

    ArgUtils.assertUInt(maxBlockSize);

    byte[] data = new byte[maxBlockSize];
    // Every byte ends up zero whatever the size, and a size of 0 gives an empty block.
    Arrays.fill(data, (byte) 0);

    return UBytes.createUnsafe(data);
  }

}
