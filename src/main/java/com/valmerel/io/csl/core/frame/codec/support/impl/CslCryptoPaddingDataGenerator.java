/*
 * Builds a block of maxBlockSize bytes in which every byte holds the block length, so the pad
 * value matches the pad count.
 */
package com.valmerel.io.csl.core.frame.codec.support.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public class CslCryptoPaddingDataGenerator implements ICslDataGenerator {

  @Override
  public UBytes createDataBlock(int maxBlockSize)
      throws IllegalArgumentException {

    ArgUtils.assertUInt(maxBlockSize);

    byte[] data = new byte[maxBlockSize];

    for (int i = 0; i < maxBlockSize; ++i) {
      // The cast keeps only the low 8 bits, so a size of 300 fills the block with the value 44.
      data[i] = (byte) maxBlockSize;
    }

    return UBytes.createUnsafe(data);
  }

}
