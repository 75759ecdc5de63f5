package com.valmerel.io.csl.core.frame.codec.support;

import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * Generates filler data blocks (padding, random) for CSL frames.
 */
public interface ICslDataGenerator {

    UBytes createDataBlock(int maxBlockSize) throws IllegalArgumentException;

}
