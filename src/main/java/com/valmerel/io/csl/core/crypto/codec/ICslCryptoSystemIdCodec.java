/*
 * Declares the fixed-size codec contract for crypto system IDs, which encode into exactly two
 * bytes.
 */
package com.valmerel.io.csl.core.crypto.codec;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;

public interface ICslCryptoSystemIdCodec extends IFixedSizeDataCodec<CslCryptoSystemID> {

    public static final int ENC_DATA_SIZE = 2;

}
