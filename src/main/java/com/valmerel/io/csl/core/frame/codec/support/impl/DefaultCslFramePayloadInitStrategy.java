/*
 * Builds a frame payload from caller data by adding a salt block from one generator and a padding
 * block from another. The block size comes from the padding generator and is checked once, in the
 * constructor. It sets the salt length at four bytes less than the block size. Both generators are
 * held for the object's life and used on every process call.
 */
package com.valmerel.io.csl.core.frame.codec.support.impl;

import app.text.StringOps;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.CslFramePayload;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;
import com.valmerel.io.csl.core.frame.codec.support.ICslFramePayloadInitStrategy;
import com.valmerel.io.csl.core.frame.codec.support.ICslPaddingDataGenerator;

public class DefaultCslFramePayloadInitStrategy
    implements ICslFramePayloadInitStrategy {


  private final ICslPaddingDataGenerator paddingDataGenerator;
  private final ICslDataGenerator saltDataGenerator;


  public DefaultCslFramePayloadInitStrategy(
      ICslDataGenerator saltDataGenerator,
      ICslPaddingDataGenerator paddingDataGenerator)
      throws IllegalArgumentException {

    ArgUtils.assertNotNull(paddingDataGenerator);
    ArgUtils.assertNotNull(saltDataGenerator);

    int bsize = paddingDataGenerator.getBlockSize();

    // The accepted range is 4 to 64 inclusive, so 3 or 65 throw before any field is assigned.
    if (bsize < BLOCK_SIZE_MIN || bsize > BLOCK_SIZE_MAX) {
      throw new IllegalArgumentException(
          StringOps.appendInt("unsupported block size: ", bsize));
    }

    this.paddingDataGenerator = paddingDataGenerator;
    this.saltDataGenerator = saltDataGenerator;
  }


  @Override
  public int getBlockSize() {
    // This is read from the padding generator on each call rather than stored.
    return paddingDataGenerator.getBlockSize();
  }


  @Override
  public CslFramePayload process(UBytes data)
      throws IllegalArgumentException {

    ArgUtils.assertNotNull(data);

    int csize = getBlockSize();
    // For example, a block size of 16 gives a 12-byte salt. At the minimum of 4 the salt size is
    // 0, and the salt generator is not called.
    int ssize = csize - 4;

    UBytes salt = ssize <= 0 ? UBytes.EMPTY
        : this.saltDataGenerator.createDataBlock(ssize);

    // The padding generator is given the data itself, while the salt generator is given only a
    // length.
    UBytes padding = paddingDataGenerator.createPaddingDataBlock(data);

    return new CslFramePayload(data, salt, padding);
  }


}
