/*
 * Version 2 raw factory: sizes and null ciphers come from AbstractCslRawCryptoCodecFactory. The
 * signature is a CRC-32 hash builder in the byte order given by littleEndian, wrapped in
 * DefaultCsl2FrameSignatureHashBuilder.
 */
package com.valmerel.io.csl.core.crypto.codec.impl;

import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;
import com.valmerel.io.csl.core.frame.codec.impl.DefaultCsl2FrameSignatureHashBuilder;
import com.valmerel.io.csl.core.frame.codec.support.impl.CslCryptoPaddingDataGenerator;

public class DefaultCsl2RawCryptoCodecFactory extends AbstractCslRawCryptoCodecFactory {

    public DefaultCsl2RawCryptoCodecFactory(ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException {
        super(frameCodecFactory);
    }

    /**
     * Unlike version 1, the signature builder also receives blockSize and a fresh padding
     * generator. The key provider is never read.
     */
    @Override
    public ICslFrameSignatureHashBuilder createFrameSignatureHashBuilder(ICslCryptoKeyProvider cryptoKeyProvider) {

        // CRC-32 polynomial 0x04C11DB7 with initial value 0xFFFFFFFF
        return new DefaultCsl2FrameSignatureHashBuilder(
            this.blockSize,
            this.frameCodecFactory.getHashBuilderFactory().createCrc32HashBuilder(0x04C11DB7L, 0xFFFFFFFFL, true, this.littleEndian),
            new CslCryptoPaddingDataGenerator()
        );
    }

}
