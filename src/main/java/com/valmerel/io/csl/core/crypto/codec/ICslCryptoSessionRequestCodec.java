/*
 * Declares the codec contract for crypto session requests, whose encoding takes at least two
 * bytes.
 */
package com.valmerel.io.csl.core.crypto.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionRequest;

public interface ICslCryptoSessionRequestCodec extends ISimpleDataCodec<CslCryptoSessionRequest> {

    public static final int MIN_ENC_DATA_SIZE = 2;

}
