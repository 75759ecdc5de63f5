/*
 * Header codec with the same six-byte layout as DefaultCsrHeaderCodec, adding two switches, both
 * off by default: one skips CRC verification on decode and one accepts flag bytes with reserved
 * bits 3 to 7 set. Decoding reads flags, class id, command id and the 16-bit length, optionally
 * rewinds to check the CRC, then fills a header builder, turning invalid id or length values into
 * InvalidInputException. Encoding ignores both switches, emits the reserved bits as zero and
 * appends a CRC over the written fields.
 */
package com.valmerel.io.csr.core.frame.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.io.csr.core.frame.CsrHeader;
import com.valmerel.io.csr.core.frame.codec.ICsrHeaderCodec;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

import lombok.SneakyThrows;

public class LooseCsrHeaderCodec extends AbstractFixedSizeDataCodec<CsrHeader> implements ICsrHeaderCodec {
    public final IHashBuilder hashBuilder;
    /**
     * Off by default, so the header CRC is verified unless this is set.
     */
    private boolean ignoreChecksum = false;
    /**
     * Off by default, so set reserved flag bits fail decoding unless this is set.
     */
    private boolean ignoreRfuBits = false;

    /**
     * Constructor.
     */
    public LooseCsrHeaderCodec(
            final IHashBuilder hashBuilder)
            throws IllegalArgumentException {
        super(ICsrHeaderCodec.ENC_DATA_SIZE);
        ArgUtils.assertNotNull(hashBuilder);
        if (hashBuilder.getHashSize() != ICsrHeaderCodec.CRC_SIZE) {
            throw new IllegalArgumentException("invalid hash builder");
        }
        this.hashBuilder = hashBuilder;
    }

    public boolean isIgnoreChecksum() {
        return this.ignoreChecksum;
    }

    public boolean isIgnoreRfuBits() {
        return this.ignoreRfuBits;
    }

    public void setIgnoreChecksum(final boolean ignoreChecksum) {
        this.ignoreChecksum = ignoreChecksum;
    }

    public void setIgnoreRfuBits(final boolean ignoreRfuBits) {
        this.ignoreRfuBits = ignoreRfuBits;
    }

    private void decodeHeaderFlags(final CsrHeader.Builder header, final int flagBits)
            throws CodecException {
        // With ignoreRfuBits set, a flags byte of 0x81 is accepted and decodes as response only;
        // bit 7 is dropped and not kept in the header.
        if (this.ignoreRfuBits == false && (flagBits & ICsrHeaderCodec.FLAGS_RFU_MASK) != 0) {
            throw new InvalidInputException("flags RFU bit(s) set!");
        }
        header.setResponse(BitUtils.isBitSet(flagBits, ICsrHeaderCodec.FLAG_INDEX_RESPONSE));
        header.setBusy(BitUtils.isBitSet(flagBits, ICsrHeaderCodec.FLAG_INDEX_BUSY));
        header.setError(BitUtils.isBitSet(flagBits, ICsrHeaderCodec.FLAG_INDEX_ERROR));
    }

    private int encodeHeaderFlags(final CsrHeader header)
            throws CodecException {
        int flagBits = 0x00;
        if (header.isResponse()) {
            flagBits = BitUtils.setBit(flagBits, ICsrHeaderCodec.FLAG_INDEX_RESPONSE);
        }
        if (header.isBusy()) {
            flagBits = BitUtils.setBit(flagBits, ICsrHeaderCodec.FLAG_INDEX_BUSY);
        }
        if (header.isError()) {
            flagBits = BitUtils.setBit(flagBits, ICsrHeaderCodec.FLAG_INDEX_ERROR);
        }
        // Only bits 0 to 2 can be set here, so the value always fits one unsigned byte; busy plus
        // error gives 0x06.
        return flagBits & 0xFF;
    }

    @SneakyThrows
    @Override
    public final CsrHeader doDecode(final IByteArrDecoder decoder) {
        final int flagBits = decoder.readUInt8();
        final int classIdValue = decoder.readUInt8();
        final int cmdIdValue = decoder.readUInt8();
        final int payloadSize = decoder.readUInt16(ICsrHeaderCodec.BYTE_ORDER);
        // Check checksum.
        if (this.ignoreChecksum == false) {
            // getProcessed gives the bytes consumed by the field reads, which is the span the CRC
            // covers.
            final int readBytes = decoder.getProcessed();
            // Rewinding lets the consumed field bytes be read again as one array for the hash
            // check, after which the decoder sits on the CRC byte.
            decoder.reset();
            final byte[] data = decoder.readByteArr(readBytes);
            final byte[] crc = decoder.readByteArr(ICsrHeaderCodec.CRC_SIZE);
            if (!this.hashBuilder.verify(data, crc)) {
                throw new InvalidChecksumException("CRC mismatch");
            }
        }
        final CsrHeader.Builder headerBuilder = new CsrHeader.Builder();
        this.decodeHeaderFlags(headerBuilder, flagBits);
        // The id and length values may raise IllegalArgumentException; it is rethrown as
        // InvalidInputException so callers see a codec failure.
        try {
            headerBuilder.setCmdId(new CsrCmdId(cmdIdValue));
            headerBuilder.setClassId(new CsrClassId(classIdValue));
            headerBuilder.setPayloadLength(payloadSize);
        }
        catch (final IllegalArgumentException ex) {
            throw new InvalidInputException("invalid value", ex);
        }
        final CsrHeader decodedHeader = headerBuilder.build();
        return decodedHeader;
    }

    @SneakyThrows
    @Override
    public final void doEncode(final CsrHeader header, final IByteArrEncoder encoder) {
        // Field order must match doDecode: flags, class id, command id, then length in the common
        // byte order.
        encoder.addUInt8(this.encodeHeaderFlags(header));
        encoder.addUInt8(header.getClassId().getValue());
        encoder.addUInt8(header.getCmdId().getValue());
        encoder.addUInt16(header.getPayloadLength(), ICsrHeaderCodec.BYTE_ORDER);
        // The CRC covers everything written to this encoder so far, the same span the decoder
        // checks, and is computed even when decoding would ignore it.
        final byte[] crc = this.hashBuilder.create(encoder.getBytes());
        // The header layout depends on a one-byte CRC, so any other hash result stops encoding.
        if (crc == null || crc.length != ICsrHeaderCodec.CRC_SIZE) {
            throw new CodecException("internal error: unexpected hash");
        }
        encoder.addByteArr(crc);
    }

}
