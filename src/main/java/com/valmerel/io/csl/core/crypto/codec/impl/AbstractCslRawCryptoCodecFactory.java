/*
 * Fixes block and key size at 16 bytes and returns null for both the payload cipher and the
 * handshake cipher codec. Subclasses therefore only have to supply the signature hash builder.
 * Through the base createFrameCodec, the payload codec is then created with a null cipher.
 */
package com.valmerel.io.csl.core.crypto.codec.impl;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;

public abstract class AbstractCslRawCryptoCodecFactory extends AbstractCslSymmetricCryptoCodecFactory {

    public static final int BLOCK_SIZE = 16;
    public static final int KEY_SIZE = 16;

    public AbstractCslRawCryptoCodecFactory(ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException {
        super(BLOCK_SIZE, KEY_SIZE, frameCodecFactory);
    }

    @Override
    public ICipherCodec createFramePayloadCipher(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException {

        // The key provider is not read, so no key lookup happens on this path.
        return null;
    }

    @Override
    public ICipherCodec createSessionHandshakeCipherCodec(ICslCryptoKeyProvider cryptoKeyProvider) {

        return null;
    }

}
