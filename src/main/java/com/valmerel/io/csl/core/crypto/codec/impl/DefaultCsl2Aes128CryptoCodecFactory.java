/*
 * Builds AES-128 parts, each on its own fresh CBC cipher with no padding and a zeroed IV. The
 * payload cipher uses the SYMMETRIC_PAYLOAD key and the frame signature MAC uses the
 * SYMMETRIC_SIGNATURE key. The handshake cipher applies both keys through
 * MultipleRoundsSymmetricCipherCodec. Block and key size are both 16 bytes, and the key-free parts
 * come from the base factory.
 */
package com.valmerel.io.csl.core.crypto.codec.impl;

import com.valmerel.iclc.cipher.CipherConstants;
import com.valmerel.iclc.cipher.CipherUtils;
import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.cipher.codec.ICipherMacBuilder;
import com.valmerel.iclc.cipher.codec.impl.MultipleRoundsSymmetricCipherCodec;
import com.valmerel.iclc.cipher.codec.impl.SimpleSymmetricCipherCodec;
import com.valmerel.iclc.cipher.codec.impl.SimpleSymmetricCipherMacBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ECslCryptoKeyType;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;
import com.valmerel.io.csl.core.frame.codec.impl.DefaultCsl2FrameSignatureCipherMacHashBuilder;
import com.valmerel.io.csl.core.frame.codec.support.impl.CslCryptoPaddingDataGenerator;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class DefaultCsl2Aes128CryptoCodecFactory extends AbstractCslSymmetricCryptoCodecFactory {

    // NOTE AES specific
    public static final int BLOCK_SIZE = 16;
    /**
     * 16 bytes is 128 bits, the AES-128 key length.
     */
    public static final int KEY_SIZE = 16;

    public DefaultCsl2Aes128CryptoCodecFactory(ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException {
        super(BLOCK_SIZE, KEY_SIZE, frameCodecFactory);
    }

    /**
     * Creates a new javax.crypto.Cipher on each call. Cipher instances carry state, so every codec
     * and MAC builder gets its own. With NoPadding the cipher accepts only whole 16-byte blocks,
     * which is why the signature builder gets blockSize and a padding generator.
     */
    private Cipher createAes128CbcModeNoPaddingCipher() throws IllegalArgumentException, CslCryptoInitException {

        Cipher javaCipher;
        try {
            final String transFormation = CipherConstants.createCipherTransformationName("AES", "CBC", "NoPadding");
            javaCipher = Cipher.getInstance(transFormation);
        } catch (GeneralSecurityException e) {
            // Provider lookup failures and unchecked errors are both rethrown as
            // CslCryptoInitException, so callers handle one exception type. Unchecked causes are
            // tagged "internal error".
            throw new CslCryptoInitException(e);
        } catch (RuntimeException e) {
            throw new CslCryptoInitException("internal error", e);
        }

        return javaCipher;
    }

    /**
     * Combines the zeroed IV, a fresh CBC cipher and the given key into a symmetric codec. Setup
     * failures are wrapped just as in the cipher helper.
     */
    private ICipherCodec createAes128CipherCodec(SecretKey key) throws IllegalArgumentException, CslCryptoInitException {

        try {
            AlgorithmParameters algoParams = CipherUtils.createZeroedAesIv();
            Cipher javaCipher = createAes128CbcModeNoPaddingCipher();

            return new SimpleSymmetricCipherCodec(javaCipher, key, algoParams);
        } catch (GeneralSecurityException e) {
            throw new CslCryptoInitException(e);
        } catch (RuntimeException e) {
            throw new CslCryptoInitException("internal error", e);
        }
    }

    /**
     * Same setup as createAes128CipherCodec, but the result is a MAC builder rather than an
     * encrypting codec.
     */
    private ICipherMacBuilder createAes128CipherMacBuilder(SecretKey key) throws IllegalArgumentException, CslCryptoInitException {

        try {
            AlgorithmParameters algoParams = CipherUtils.createZeroedAesIv();
            Cipher javaCipher = createAes128CbcModeNoPaddingCipher();

            return new SimpleSymmetricCipherMacBuilder(javaCipher, key, algoParams);
        } catch (GeneralSecurityException e) {
            throw new CslCryptoInitException(e);
        } catch (RuntimeException e) {
            throw new CslCryptoInitException("internal error", e);
        }
    }

    @Override
    public ICipherCodec createFramePayloadCipher(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException, CslCryptoKeyNotAvailableException, CslCryptoInitException {
        // The provider is checked before any key lookup, so a null provider fails with
        // IllegalArgumentException rather than on a dereference.
        ArgUtils.assertNotNull(cryptoKeyProvider);

        final SecretKey payloadKey = cryptoKeyProvider.getSecretKey(ECslCryptoKeyType.SYMMETRIC_PAYLOAD);

        return createAes128CipherCodec(payloadKey);
    }

    @Override
    public ICslFrameSignatureHashBuilder createFrameSignatureHashBuilder(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException, CslCryptoKeyNotAvailableException, CslCryptoInitException {
        ArgUtils.assertNotNull(cryptoKeyProvider);

        // The signature uses its own SYMMETRIC_SIGNATURE key, separate from the payload key.
        final SecretKey signatureKey = cryptoKeyProvider.getSecretKey(ECslCryptoKeyType.SYMMETRIC_SIGNATURE);
        final ICipherMacBuilder cipherMacBuilder = createAes128CipherMacBuilder(signatureKey);
        final CslCryptoPaddingDataGenerator paddingByteGenerator = new CslCryptoPaddingDataGenerator();
        // The builder receives blockSize and a padding generator so the MAC input can be filled to
        // whole 16-byte blocks for the NoPadding cipher.
        final ICslFrameSignatureHashBuilder signatureHashBuilder = new DefaultCsl2FrameSignatureCipherMacHashBuilder(this.blockSize, cipherMacBuilder, paddingByteGenerator);

        return signatureHashBuilder;
    }

    @Override
    public ICipherCodec createSessionHandshakeCipherCodec(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException, CslCryptoInitException, CslCryptoKeyNotAvailableException {

        try {
            // Both keys are looked up before the cipher is created, so a missing key is reported
            // before any cipher setup. The array holds the payload key first and the signature key
            // second.
            SecretKey[] keys = new SecretKey[]{
                    cryptoKeyProvider.getSecretKey(ECslCryptoKeyType.SYMMETRIC_PAYLOAD),
                    cryptoKeyProvider.getSecretKey(ECslCryptoKeyType.SYMMETRIC_SIGNATURE)
                };
            Cipher javaCipher = createAes128CbcModeNoPaddingCipher();
            AlgorithmParameters algoParams = CipherUtils.createZeroedAesIv();

            return new MultipleRoundsSymmetricCipherCodec(javaCipher, keys, algoParams);
        } catch (GeneralSecurityException e) {
            // Unchecked failures from cipher creation are already wrapped inside
            // createAes128CbcModeNoPaddingCipher.
            throw new CslCryptoInitException(e);
        }
    }

}
