/*
 * Encodes and decodes a CSR frame as the fixed-size header, then, only when the header's payload
 * length is non-zero, the payload followed by its two-byte CRC. Decoding reads and decodes the
 * header through the header codec, takes the payload length from it, checks that enough bytes
 * remain and verifies the payload CRC before building the frame. Encoding rejects frames whose
 * header length disagrees with the actual payload, then writes header, payload and CRC in that
 * order. A frame with an empty payload is just the encoded header with no CRC.
 */
package com.valmerel.io.csr.core.frame.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodec;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.frame.CsrHeader;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodec;
import com.valmerel.io.csr.core.frame.codec.ICsrHeaderCodec;

import lombok.SneakyThrows;

public class DefaultCsrFrameCodec extends AbstractStrictDataCodec<CsrFrame> implements ICsrFrameCodec {
    public final IHashBuilder payloadHashBuilder;
    public final ICsrHeaderCodec headerCodec;

    /**
     * Constructor.
     */
    public DefaultCsrFrameCodec(
            final ICsrHeaderCodec headerCodec,
            final IHashBuilder payloadHashBuilder)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(headerCodec);
        ArgUtils.assertNotNull(payloadHashBuilder);
        // The payload CRC is written and read as exactly CRC_SIZE bytes, so a builder of any other
        // hash width would misalign the frame layout.
        if (payloadHashBuilder.getHashSize() != ICsrFrameCodec.CRC_SIZE) {
            throw new IllegalArgumentException("invalid hash builder");
        }
        this.payloadHashBuilder = payloadHashBuilder;
        this.headerCodec = headerCodec;
    }

    @Override
    public int calcMaxPayloadDataSize(final int frameSize)
            throws IllegalArgumentException {
        ArgUtils.assertUInt(frameSize);
        // For a header codec of encoded size 6 the minimum is 6 + 2 = 8, so a 64-byte frame leaves
        // 56 bytes of payload and an 8-byte frame leaves 0.
        final int frameSizeMin = headerCodec.getEncodedSize() + ICsrFrameCodec.CRC_SIZE;
        final int maxPayloadSize = frameSize - frameSizeMin;
        // A frame size below the minimum, e.g. 7, would give a negative result and is rejected
        // instead of returned.
        if (maxPayloadSize < 0) {
            throw new IllegalArgumentException("min frame data size underrun - exp(min): " + frameSizeMin + "; got: " + frameSize);
        }
        return maxPayloadSize;
    }

    @SneakyThrows
    @Override
    public final CsrFrame doDecode(final IByteArrDecoder decoder) {
        final CsrFrame decodedFrame;
        int requireSize = getHeaderCodec().getEncodedSize();
        // The whole header must be available before it is read and handed to the header codec as
        // its own byte slice.
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, requireSize);
        final byte[] headerEncData = decoder.readByteArr(requireSize);
        // The payload length used below comes from this decoded header, so it must be decoded
        // before any payload byte is read.
        final CsrHeader header = this.headerCodec.decode(headerEncData);
        final int payloadSize = header.getPayloadLength();
        // An empty payload carries no CRC, so nothing more is read after the header.
        if (payloadSize == 0) {
            decodedFrame = new CsrFrame(header, UBytes.EMPTY);
        }
        else {
            // Payload and CRC are required together, e.g. a payload length of 10 needs 12
            // remaining bytes.
            requireSize = payloadSize + ICsrFrameCodec.CRC_SIZE;
            AbstractSimpleDataDecoderSupport.requireRemaining(decoder, requireSize);
            final UBytes payload = decoder.readUBytes(payloadSize);
            final byte[] crc = decoder.readByteArr(ICsrFrameCodec.CRC_SIZE);
            // The CRC covers the payload bytes only, not the header, which has its own CRC.
            if (!this.payloadHashBuilder.verify(payload, crc)) {
                throw new InvalidChecksumException("payload CRC mismatch");
            }
            decodedFrame = new CsrFrame(header, payload);
        }
        return decodedFrame;
    }

    @SneakyThrows
    @Override
    public final void doEncode(final CsrFrame inputFrame, final IByteArrEncoder encoder) {
        final CsrHeader header = inputFrame.getHeader();
        final AbstractBytes payload = inputFrame.getPayloadData();
        // The header length must match the payload so that a decoder reading that many bytes lands
        // exactly on the CRC.
        if (header.getPayloadLength() != payload.length()) {
            throw new InvalidInputException("payload length mismatch");
        }
        encoder.addByteArr(this.headerCodec.encode(header));
        if (payload.length() != 0) {
            final byte[] crc = this.payloadHashBuilder.create(payload);
            // The frame layout depends on a CRC of exactly two bytes, so any other result from the
            // hash builder stops encoding.
            if (crc == null || crc.length != ICsrFrameCodec.CRC_SIZE) {
                throw new CodecException("internal error: unexpected hash");
            }
            // Payload goes before its CRC, the same order in which doDecode reads them.
            encoder.addByteArr(payload);
            encoder.addByteArr(crc);
        }
    }

    @Override
    public ICsrHeaderCodec getHeaderCodec() {
        return this.headerCodec;
    }

}
