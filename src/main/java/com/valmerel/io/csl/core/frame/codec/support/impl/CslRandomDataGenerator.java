/*
 * Fills a block of the requested length with bytes from one SecureRandom, which is created when
 * the generator is built and reused for every call.
 */
package com.valmerel.io.csl.core.frame.codec.support.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

import java.security.SecureRandom;
import java.util.Random;

public class CslRandomDataGenerator implements ICslDataGenerator {


  private final Random rng;


  public CslRandomDataGenerator() {
    this.rng = new SecureRandom();
  }


  @Override
  public UBytes createDataBlock(int maxBlockSize)
      throws IllegalArgumentException {

    ArgUtils.assertUInt(maxBlockSize);

    byte[] data = new byte[maxBlockSize];

    // A zero size returns the empty array without drawing from the random source. Any other size
    // gets fresh random bytes on each call.
    if (maxBlockSize != 0) {
      rng.nextBytes(data);
    }

    return UBytes.createUnsafe(data);
  }

}
