/*
 * Declares a factory that builds the crypto-dependent parts of the frame pipeline from one block
 * size and key size. Session setup uses the request codec, the request random generator and the
 * handshake cipher. Framing uses the frame codec, which combines a payload cipher with a signature
 * hash builder, and the frame factory, which combines salt and padding generators.
 */
package com.valmerel.io.csl.core.crypto.codec;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.ICslFrameFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;
import com.valmerel.io.csl.core.frame.codec.support.ICslPaddingDataGenerator;

public interface ICslSymmetricCryptoCodecFactory {

    public ICslCryptoSessionRequestCodec createCryptoSessionRequestCodec();

    /**
     * Methods that take a key provider look up secret keys through it, so they can fail with
     * CslCryptoKeyNotAvailableException. The key-free generators and the frame factory can fail
     * only with CslCryptoInitException.
     */
    public ICslFrameCodec createFrameCodec(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException, CslCryptoInitException, CslCryptoKeyNotAvailableException;

    public ICslFrameFactory createFrameFactory() throws CslCryptoInitException;

    public ICslPaddingDataGenerator createFramePaddingGenerator() throws CslCryptoInitException;

    public ICipherCodec createFramePayloadCipher(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException, CslCryptoInitException, CslCryptoKeyNotAvailableException;

    public ICslDataGenerator createFramePayloadSaltGenerator() throws CslCryptoInitException;

    public ICslFrameSignatureHashBuilder createFrameSignatureHashBuilder(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException, CslCryptoInitException, CslCryptoKeyNotAvailableException;

    public ICipherCodec createSessionHandshakeCipherCodec(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException, CslCryptoInitException, CslCryptoKeyNotAvailableException;

    public ICslDataGenerator createSessionRequestRandomNumberGenerator() throws CslCryptoInitException;

    /**
     * Both sizes are in bytes. Every factory in this package reports 16 for each.
     */
    public int getBlockSize();

    public int getKeySize();

}
