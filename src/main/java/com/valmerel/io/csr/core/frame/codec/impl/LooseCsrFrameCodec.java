/*
 * Frame codec with the same layout as DefaultCsrFrameCodec but with switches that relax decoding.
 * By default it ignores the header's payload length and treats everything remaining in the
 * decoder, minus the trailing two CRC bytes, as payload, while payload CRC checking stays on
 * unless disabled. Encoding writes header, payload and CRC without comparing the header length to
 * the payload. Both switches are plain mutable fields read on every decode.
 */
package com.valmerel.io.csr.core.frame.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.frame.CsrHeader;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodec;
import com.valmerel.io.csr.core.frame.codec.ICsrHeaderCodec;

import lombok.SneakyThrows;

public class LooseCsrFrameCodec extends AbstractSimpleDataCodec<CsrFrame> implements ICsrFrameCodec {
    private final IHashBuilder payloadHashBuilder;
    private final ICsrHeaderCodec headerCodec;
    /**
     * Off by default, so the payload CRC is verified unless this is set.
     */
    private boolean ignorePayloadChecksum = false;
    /**
     * On by default, so payload size is inferred from the remaining bytes rather than taken from
     * the header.
     */
    private boolean ignoreHeaderPayloadLength = true;

    /**
     * Constructor.
     */
    public LooseCsrFrameCodec(
            final ICsrHeaderCodec headerCodec,
            final IHashBuilder payloadHashBuilder)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(headerCodec);
        ArgUtils.assertNotNull(payloadHashBuilder);
        if (payloadHashBuilder.getHashSize() != ICsrFrameCodec.CRC_SIZE) {
            throw new IllegalArgumentException("invalid hash builder");
        }
        this.payloadHashBuilder = payloadHashBuilder;
        this.headerCodec = headerCodec;
    }

    public boolean isIgnorePayloadChecksum() {
        return this.ignorePayloadChecksum;
    }

    public boolean isIgnoreHeaderPayloadLength() {
        return this.ignoreHeaderPayloadLength;
    }

    public void setIgnorePayloadChecksum(final boolean ignorePayloadChecksum) {
        this.ignorePayloadChecksum = ignorePayloadChecksum;
    }

    public void setIgnoreHeaderPayloadLength(final boolean ignoreHeaderPayloadLength) {
        this.ignoreHeaderPayloadLength = ignoreHeaderPayloadLength;
    }

    @Override
    public int calcMaxPayloadDataSize(final int frameSize)
            throws IllegalArgumentException {
        ArgUtils.assertUInt(frameSize);
        // Same arithmetic as the strict codec: for a six-byte header the minimum frame is 6 + 2 =
        // 8 bytes.
        final int frameSizeMin = headerCodec.getEncodedSize() + ICsrFrameCodec.CRC_SIZE;
        final int maxPayloadSize = frameSize - frameSizeMin;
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
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, requireSize);
        final byte[] headerEncData = decoder.readByteArr(requireSize);
        // Header checks such as CRC and flag validation are left entirely to the supplied header
        // codec.
        final CsrHeader header = this.headerCodec.decode(headerEncData);
        final UBytes payload;
        int payloadSize = header.getPayloadLength();
        // Just assume everything left is payload.
        // NOTE: Will only work if you "slice" the required data.
        if (ignoreHeaderPayloadLength) {
            // With 14 bytes left after the header, the payload is taken as 12 bytes and the last 2
            // as its CRC.
            payloadSize = decoder.getRemaining() - ICsrFrameCodec.CRC_SIZE;
        }
        // A size of zero or less, e.g. with only 1 byte left after the header, gives an empty
        // payload and leaves the remaining bytes unread.
        if (payloadSize <= 0) {
            payload = UBytes.EMPTY;
            decodedFrame = new CsrFrame(header, payload);
        }
        else {
            // Payload and CRC must both be present, e.g. a payload of 12 needs 14 remaining bytes.
            requireSize = payloadSize + ICsrFrameCodec.CRC_SIZE;
            AbstractSimpleDataDecoderSupport.requireRemaining(decoder, requireSize);
            payload = decoder.readUBytes(payloadSize);
            final byte[] crc = decoder.readByteArr(ICsrFrameCodec.CRC_SIZE);
            // Check checksum unless ignored.
            if (this.ignorePayloadChecksum == false) {
                if (!this.payloadHashBuilder.verify(payload, crc)) {
                    throw new InvalidChecksumException("payload CRC mismatch");
                }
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
        // No length check here: the header is written with whatever payload length it holds, even
        // if that differs from the payload appended.
        encoder.addByteArr(this.headerCodec.encode(header));
        if (payload.length() != 0) {
            final byte[] crc = this.payloadHashBuilder.create(payload);
            // Payload precedes its CRC, matching the order doDecode reads them.
            encoder.addByteArr(payload);
            encoder.addByteArr(crc);
        }
    }

    @Override
    public ICsrHeaderCodec getHeaderCodec() {
        return this.headerCodec;
    }

}
