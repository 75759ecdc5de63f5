/*
 * Holds the block size, key size and frame codec factory shared by every symmetric crypto factory.
 * It implements the key-free parts: the session request codec, random and salt generators,
 * block-sized padding, and the frame factory. createFrameCodec calls the subclass's
 * createFramePayloadCipher first and its createFrameSignatureHashBuilder second. It then hands
 * both results to frameCodecFactory, so subclasses only decide how keys become ciphers and
 * signatures.
 */
package com.valmerel.io.csl.core.crypto.codec.impl;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csl.core.common.CslCodecConstants;
import com.valmerel.io.csl.core.crypto.codec.ICslCryptoSessionRequestCodec;
import com.valmerel.io.csl.core.crypto.codec.ICslSymmetricCryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.ICslFrameFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;
import com.valmerel.io.csl.core.frame.codec.support.ICslPaddingDataGenerator;
import com.valmerel.io.csl.core.frame.codec.support.impl.CslCryptoPaddingDataGenerator;
import com.valmerel.io.csl.core.frame.codec.support.impl.CslRandomDataGenerator;
import com.valmerel.io.csl.core.frame.codec.support.impl.DefaultCslFramePayloadInitStrategy;
import com.valmerel.io.csl.core.frame.codec.support.impl.SimpleCslFramePaddingDataGenerator;
import com.valmerel.io.csl.core.frame.impl.DefaultCslFrameFactory;

public abstract class AbstractCslSymmetricCryptoCodecFactory implements ICslSymmetricCryptoCodecFactory {

    /**
     * Derived once from CslCodecConstants.DEFAULT_BYTE_ORDER. Subclasses pass it to their CRC-32
     * hash builders so checksums use the same byte order as the rest of the encoding.
     */
    public final boolean littleEndian = EByteOrder.LITTLE_ENDIAN.equals(CslCodecConstants.DEFAULT_BYTE_ORDER);

    public final int keySize;

    public final int blockSize;

    /**
     * The single source of payload codecs, frame codecs, error code codecs and hash builders for
     * every product of this factory.
     */
    public final ICslFrameCodecFactory frameCodecFactory;

    /**
     * Every argument is checked before any field is assigned, so a failed check throws
     * IllegalArgumentException and no instance is built.
     */
    public AbstractCslSymmetricCryptoCodecFactory(int blockSize, int keySize, ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(frameCodecFactory);
        ArgUtils.assertUIntNotZero(blockSize);
        ArgUtils.assertUIntNotZero(keySize);
        this.keySize = keySize;
        this.blockSize = blockSize;
        this.frameCodecFactory = frameCodecFactory;
    }

    @Override
    public ICslCryptoSessionRequestCodec createCryptoSessionRequestCodec() {

        // Needs no key or size. A new codec is returned on each call.
        return new DefaultCslCryptoSessionRequestCodec();
    }

    @Override
    public ICslFrameCodec createFrameCodec(ICslCryptoKeyProvider cryptoKeyProvider) throws IllegalArgumentException, CslCryptoInitException, CslCryptoKeyNotAvailableException {

        // The cipher is built first, so a key lookup failure here aborts before the signature
        // builder is created. Both parts read keys from the same provider.
        final ICipherCodec cipherCodec = createFramePayloadCipher(cryptoKeyProvider);

        // The payload codec receives blockSize along with the cipher. The signature hash builder
        // comes from the same provider, and frameCodecFactory joins the two into one frame codec.
        return this.frameCodecFactory.createFrameCodec(this.frameCodecFactory.createFramePayloadCodec(this.blockSize, cipherCodec), createFrameSignatureHashBuilder(cryptoKeyProvider));
    }

    @Override
    public ICslFrameFactory createFrameFactory() {

        // No keys are involved: the frame factory only needs salt for payloads, padding to whole
        // blocks, and the error code codec.
        ICslPaddingDataGenerator paddingDataGenerator = createFramePaddingGenerator();
        ICslDataGenerator saltGenerator = createFramePayloadSaltGenerator();
        DefaultCslFramePayloadInitStrategy initStrategy = new DefaultCslFramePayloadInitStrategy(saltGenerator, paddingDataGenerator);

        return new DefaultCslFrameFactory(initStrategy, this.frameCodecFactory.createErrorCodeCodec());
    }

    @Override
    public ICslPaddingDataGenerator createFramePaddingGenerator() {

        CslCryptoPaddingDataGenerator byteGenerator = new CslCryptoPaddingDataGenerator();
        // Padding is generated against blockSize. For example, with 16 a payload is filled up to
        // the next multiple of 16 bytes.
        return new SimpleCslFramePaddingDataGenerator(this.blockSize, byteGenerator);

    }

    @Override
    public ICslDataGenerator createFramePayloadSaltGenerator() {

        // A new generator is made on each call, so separate frame factories never share one
        // instance.
        return new CslRandomDataGenerator();
    }

    @Override
    public ICslDataGenerator createSessionRequestRandomNumberGenerator() {

        // Kept separate from the salt generator, even though both are currently the same type.
        return new CslRandomDataGenerator();
    }

    @Override
    public int getBlockSize() {

        return this.blockSize;
    }

    @Override
    public int getKeySize() {

        return this.keySize;
    }

}
