/*
 * Version 1 raw factory: sizes and null ciphers come from AbstractCslRawCryptoCodecFactory. The
 * frame signature is a bare CRC-32 hash builder wrapped in DefaultCsl1FrameSignatureHashBuilder,
 * built in the byte order given by littleEndian.
 */
package com.valmerel.io.csl.core.crypto.codec.impl;

import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;
import com.valmerel.io.csl.core.frame.codec.impl.DefaultCsl1FrameSignatureHashBuilder;

public class DefaultCsl1RawCryptoCodecFactory extends AbstractCslRawCryptoCodecFactory {

    public DefaultCsl1RawCryptoCodecFactory(ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException {
        super(frameCodecFactory);
    }

    /**
     * The key provider is never read, and unlike version 2 no block size or padding generator is
     * passed to the signature builder.
     */
    @Override
    public ICslFrameSignatureHashBuilder createFrameSignatureHashBuilder(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException {

        // CRC-32 polynomial 0x04C11DB7 with initial value 0xFFFFFFFF
        return new DefaultCsl1FrameSignatureHashBuilder(this.frameCodecFactory.getHashBuilderFactory().createCrc32HashBuilder(0x04C11DB7L, 0xFFFFFFFFL, true, this.littleEndian));
    }

}
