/*
 * Builds the CSL frame codecs and their parts from one protocol version and one hash builder
 * factory, each create method returning a new codec instance. A frame codec is assembled from a
 * header codec, a payload codec and a signature hash builder; the two-argument createFrameCodec
 * makes the header codec itself and hands over to the three-argument form. The header codec gets a
 * CRC-8 builder and the payload codec a CRC-16 CCITT builder, both from the stored hash builder
 * factory. The mutable strictMode flag is read only when a ciphered frame codec is created.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.io.hash.IHashBuilderFactory;
import com.valmerel.iclc.io.hash.impl.DefaultHashBuilderFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csl.core.common.CslCodecConstants;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameCodec;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameHeaderCodec;
import com.valmerel.io.csl.core.frame.codec.ICslErrorCodeCodec;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFramePayloadCodec;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;

public class DefaultCslFrameCodecFactory implements ICslFrameCodecFactory {
    public final IHashBuilderFactory hashBuilderFactory;
    public final CslProtocolVersion protocolVersion;

    /**
     * True when the shared codec default byte order is little-endian; fixed at construction and
     * passed as the last argument of the CRC-16 builder.
     */
    public final boolean littleEndian = EByteOrder.LITTLE_ENDIAN.equals(CslCodecConstants.DEFAULT_BYTE_ORDER);
    /**
     * Copied into each ciphered frame codec when it is created, so changing it later does not
     * alter codecs already made.
     */
    public boolean strictMode = true;

    @Override
    public ICslFrameCodec createFrameCodec(
        ICslFramePayloadCodec payloadCodec,
        ICslFrameSignatureHashBuilder signatureHashBuilder
    ) throws IllegalArgumentException {
        return createFrameCodec(this.createCipheredHeaderCodec(), payloadCodec, signatureHashBuilder);
    }

    /**
     * Uses a DefaultHashBuilderFactory; a null version is still rejected by the two-argument
     * constructor.
     */
    public DefaultCslFrameCodecFactory(final CslProtocolVersion protocolVersion) throws IllegalArgumentException {
        this(protocolVersion, new DefaultHashBuilderFactory());
    }

    public DefaultCslFrameCodecFactory(
        final CslProtocolVersion protocolVersion,
        final IHashBuilderFactory hashBuilderFactory
    ) throws IllegalArgumentException {

        ArgUtils.assertNotNull(protocolVersion);
        ArgUtils.assertNotNull(hashBuilderFactory);

        this.protocolVersion = protocolVersion;
        this.hashBuilderFactory = hashBuilderFactory;
    }

    @Override
    public ICslFrameCodec createFrameCodec(
        final ICslCipheredFrameHeaderCodec cipheredHeaderCodec,
        final ICslFramePayloadCodec payloadCodec,
        final ICslFrameSignatureHashBuilder signatureHashBuilder
    ) throws IllegalArgumentException {

        ArgUtils.assertNotNull(cipheredHeaderCodec);
        ArgUtils.assertNotNull(payloadCodec);
        ArgUtils.assertNotNull(signatureHashBuilder);

        // The frame codec's protocol version comes from the header codec, not from this factory's
        // field, so a caller-supplied header codec decides it.
        return new DefaultCslFrameCodec(
            cipheredHeaderCodec.getSupportedProtocolVersion(),
            cipheredHeaderCodec,
            payloadCodec,
            signatureHashBuilder
        );
    }

    @Override
    public ICslCipheredFrameCodec createCipheredFrameCodec() {
        DefaultCslCipheredFrameCodec codec =
            new DefaultCslCipheredFrameCodec(this.createCipheredHeaderCodec());
        // With strict mode on, the codec is told to check the encoded header.
        codec.setCheckEncodedHeader(this.strictMode);
        return codec;
    }

    @Override
    public ICslCipheredFrameHeaderCodec createCipheredHeaderCodec() {
        return new DefaultCslCipheredFrameHeaderCodec(
            this.protocolVersion,
            this.createCipheredHeaderHashBuilder()
        );
    }

    @Override
    public IHashBuilder createCipheredHeaderHashBuilder() {
        // CRC-8: polynomial 0x31, initial value 0, reflected input
        return hashBuilderFactory.createCrc8HashBuilder(
            49,
            0,
            true
        );
    }

    @Override
    public ICslErrorCodeCodec createErrorCodeCodec() {
        DefaultCslErrorCodeCodec codec = new DefaultCslErrorCodeCodec();
        // Always set, whatever strictMode holds.
        codec.setRejectOverfullBuffer(true);
        return codec;
    }

    @Override
    public ICslFramePayloadCodec createFramePayloadCodec(
        final int blockSize,
        final ICipherCodec cipher
    ) throws IllegalArgumentException {
        // A null cipher is accepted here and gives a payload codec that leaves data unencrypted;
        // block size limits are checked by the payload codec constructor.
        return new DefaultCslFramePayloadCodec(blockSize, this.createFramePayloadHashBuilder(), cipher);
    }

    @Override
    public IHashBuilder createFramePayloadHashBuilder() {
        // Initial value 65535; the payload codec constructor requires a builder whose hash size is
        // 2.
        return hashBuilderFactory.createCrc16CcittHashBuilder(
            65535,
            true,
            this.littleEndian
        );
    }

    @Override
    public IHashBuilderFactory getHashBuilderFactory() {
        return this.hashBuilderFactory;
    }

    @Override
    public CslProtocolVersion getProtocolVersion() {
        return this.protocolVersion;
    }

    public boolean isStrictMode() {
        return this.strictMode;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

}
