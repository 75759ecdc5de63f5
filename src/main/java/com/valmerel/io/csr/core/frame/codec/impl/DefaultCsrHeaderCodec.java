/*
 * Encodes and decodes the six-byte CSR header: a flags byte, a class id byte, a command id byte, a
 * 16-bit payload length in the common byte order and a one-byte CRC over the bytes before it.
 * Decoding reads the fields, rewinds to verify the CRC over exactly the bytes consumed, then
 * rejects reserved flag bits and turns invalid id or length values into InvalidInputException.
 * Encoding writes the same fields and appends the CRC computed over everything written so far.
 * Only the response, busy and error flags are carried, and any of the other five flag bits fails
 * decoding.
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

public class DefaultCsrHeaderCodec extends AbstractFixedSizeDataCodec<CsrHeader> implements ICsrHeaderCodec {
    public final IHashBuilder hashBuilder;

    /**
     * Constructor.
     */
    public DefaultCsrHeaderCodec(
            final IHashBuilder hashBuilder)
            throws IllegalArgumentException {
        // ENC_DATA_SIZE, 6, is passed as the fixed encoded size, which the frame codecs read to
        // slice the header out of a frame.
        super(ICsrHeaderCodec.ENC_DATA_SIZE);
        ArgUtils.assertNotNull(hashBuilder);
        // The CRC is read and written as exactly one byte, so only a one-byte hash builder is
        // accepted.
        if (hashBuilder.getHashSize() != ICsrHeaderCodec.CRC_SIZE) {
            throw new IllegalArgumentException("invalid hash builder");
        }
        this.hashBuilder = hashBuilder;
    }

    private void decodeHeaderFlags(final CsrHeader.Builder header, final int flagBits)
            throws CodecException {
        // A flags byte such as 0x09 has bit 3 set and is rejected, while 0x05 decodes as response
        // and error.
        if ((flagBits & ICsrHeaderCodec.FLAGS_RFU_MASK) != 0) {
            throw new InvalidInputException("flags RFU bit(s) set!");
        }
        header.setResponse(BitUtils.isBitSet(flagBits, ICsrHeaderCodec.FLAG_INDEX_RESPONSE));
        header.setBusy(BitUtils.isBitSet(flagBits, ICsrHeaderCodec.FLAG_INDEX_BUSY));
        header.setError(BitUtils.isBitSet(flagBits, ICsrHeaderCodec.FLAG_INDEX_ERROR));
    }

    private int encodeHeaderFlags(final CsrHeader header)
            throws CodecException {
        int flagBits = 0;
        if (header.isResponse()) {
            flagBits = BitUtils.setBit(flagBits, ICsrHeaderCodec.FLAG_INDEX_RESPONSE);
        }
        if (header.isBusy()) {
            flagBits = BitUtils.setBit(flagBits, ICsrHeaderCodec.FLAG_INDEX_BUSY);
        }
        if (header.isError()) {
            flagBits = BitUtils.setBit(flagBits, ICsrHeaderCodec.FLAG_INDEX_ERROR);
        }
        // Only bits 0 to 2 can be set here, so the value always fits one unsigned byte; response
        // plus busy gives 0x03.
        return flagBits & 0xFF;
    }

    @SneakyThrows
    @Override
    public final CsrHeader doDecode(final IByteArrDecoder decoder) {
        final CsrHeader decodedHeader;
        final int flagBits = decoder.readUInt8();
        final int classIdValue = decoder.readUInt8();
        final int cmdIdValue = decoder.readUInt8();
        final int payloadSize = decoder.readUInt16(ICsrHeaderCodec.BYTE_ORDER);
        // getProcessed reports how many bytes the field reads consumed, which is the span the CRC
        // covers.
        final int readBytes = decoder.getProcessed();
        // Re-read the header fields to verify them against the trailing CRC.
        decoder.reset();
        final byte[] data = decoder.readByteArr(readBytes);
        // The CRC byte directly follows the fields, so after re-reading them the decoder sits on
        // it.
        final byte[] crc = decoder.readByteArr(ICsrHeaderCodec.CRC_SIZE);
        // The CRC is verified before flags and values are interpreted, so a corrupted header
        // reports a checksum error rather than a value error.
        if (!this.hashBuilder.verify(data, crc)) {
            throw new InvalidChecksumException("CRC mismatch");
        }
        final CsrHeader.Builder header = new CsrHeader.Builder();
        this.decodeHeaderFlags(header, flagBits);
        // The id and length values may raise IllegalArgumentException; it is rethrown as
        // InvalidInputException so callers see a codec failure.
        try {
            header.setCmdId(new CsrCmdId(cmdIdValue));
            header.setClassId(new CsrClassId(classIdValue));
            header.setPayloadLength(payloadSize);
        }
        catch (final IllegalArgumentException ex) {
            throw new InvalidInputException("invalid value", ex);
        }
        decodedHeader = header.build();
        return decodedHeader;
    }

    @SneakyThrows
    @Override
    public final void doEncode(final CsrHeader header, final IByteArrEncoder encoder) {
        // Field order must match doDecode: flags, class id, command id, then length.
        encoder.addUInt8(this.encodeHeaderFlags(header));
        encoder.addUInt8(header.getClassId().getValue());
        encoder.addUInt8(header.getCmdId().getValue());
        encoder.addUInt16(header.getPayloadLength(), ICsrHeaderCodec.BYTE_ORDER);
        // The CRC is taken over encoder.getBytes(), everything written to this encoder so far,
        // mirroring the decoder's check over the bytes it processed.
        final byte[] crc = this.hashBuilder.create(encoder.getBytes());
        // The header layout depends on a one-byte CRC, so any other hash result stops encoding.
        if (crc == null || crc.length != ICsrHeaderCodec.CRC_SIZE) {
            throw new CodecException("internal error: unexpected hash");
        }
        encoder.addByteArr(crc);
    }

}
