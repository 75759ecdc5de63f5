/*
 * Encodes and decodes a CSL frame payload as whole blocks of blockSize bytes, optionally passing
 * the whole result through a cipher. The first block holds a 2-byte CRC, a 16-bit raw data length
 * and blockSize - 4 salt bytes, with the CRC taken over the length and salt; raw data and padding
 * follow, their total a multiple of the block size. encode calls writePayload and then encrypts;
 * decode checks the input size, decrypts and calls parsePayload, which verifies the CRC through
 * doVerifyFirstBlockCrc unless ignoreChecksum is set. Runtime failures in either direction are
 * rethrown as CodecException.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodecSupport;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.csl.core.common.CslCodecConstants;
import com.valmerel.io.csl.core.frame.CslFramePayload;
import com.valmerel.io.csl.core.frame.codec.ICslFramePayloadCodec;

import java.util.Arrays;

import lombok.SneakyThrows;

public class DefaultCslFramePayloadCodec extends AbstractStrictDataCodecSupport implements ICslFramePayloadCodec {
    /**
     * Byte order of the length field, used both when writing and when parsing so the two sides
     * agree.
     */
    private final static EByteOrder DEFAULT_BYTE_ORDER = CslCodecConstants.DEFAULT_BYTE_ORDER;

    private final IHashBuilder payloadHashBuilder;
    private final ICipherCodec payloadCipher;
    /**
     * Bytes per block, range-checked against 4 and 64 by the constructor; it fixes the salt size
     * at blockSize - 4.
     */
    private final int blockSize;

    /**
     * When set, parsing skips the stored CRC without checking it.
     */
    private boolean ignoreChecksum = false;

    @Override
    public byte[] encode(final CslFramePayload payload) throws IllegalArgumentException, CodecException {
        // Checked before the try block, so a failure here is not wrapped as a CodecException.
        ArgUtils.assertNotNull(payload);
        try {
            final IByteArrEncoder encoder = this.createEncoder();

            this.writePayload(payload, encoder);
            final byte[] data = encoder.getBytes();

            if (null == this.payloadCipher) {
                return data;
            }
            final UBytes uData = UBytes.createUnsafe(data);

            try {
                return this.payloadCipher.encode(uData);
            } catch (CodecException e) {
                throw new CodecException("encrypt failed", e);
            }
        } catch (RuntimeException e) {
            // Runtime failures from the encoder or the cipher become a CodecException with the
            // cause attached.
            throw new CodecException("internal error", e);
        }
    }

    @Override
    public CslFramePayload decode(byte[] data) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(data);
        return this.decode(UBytes.createUnsafe(data));
    }

    @Override
    public CslFramePayload decode(final IBytes data) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(data);

        final int dataSize = data.length();

        // Even a payload with no raw data needs one full first block, so shorter input is reported
        // as incomplete.
        if (dataSize < this.blockSize) {
            throw new IncompleteInputDataException(data.length(), this.blockSize);
        }
        // This check runs on the input as received, which with a cipher is the encrypted form;
        // parsePayload checks the decrypted layout again.
        if (this.rejectOverfullBuffer && ((dataSize % this.blockSize) != 0)) {
            throw new InvalidInputException("block size mismatch");
        }
        try {
            final IByteArrDecoder decoder;

            if (null != this.payloadCipher) {
                final byte[] unciphredData;

                try {
                    unciphredData = this.payloadCipher.decode(data);
                } catch (CodecException e) {
                    throw new CodecException("decrypt failed", e);
                }
                decoder = createDecoder(unciphredData);
            } else {
                decoder = createDecoder(data);
            }
            return this.parsePayload(decoder);
        } catch (RuntimeException e) {
            throw new CodecException("internal error", e);
        }
    }

    public DefaultCslFramePayloadCodec(
        int blockSize,
        IHashBuilder payloadHashBuilder,
        ICipherCodec payloadCipher
    ) throws IllegalArgumentException {
        ArgUtils.assertInRange(blockSize, 4, 64);
        ArgUtils.assertNotNull(payloadHashBuilder);

        // The first block reserves exactly two bytes for the CRC, so any other hash size would
        // break the layout.
        if (payloadHashBuilder.getHashSize() != 2) {
            throw new IllegalArgumentException("invalid CRC builder");
        }
        this.payloadHashBuilder = payloadHashBuilder;
        // May be null, meaning payloads are neither encrypted nor decrypted.
        this.payloadCipher = payloadCipher;
        this.blockSize = blockSize;
    }

    private void doVerifyFirstBlockCrc(IByteArrDecoder decoder) throws CodecException {
        if (this.ignoreChecksum) {
            // Only the two CRC bytes are consumed, leaving the decoder at the length field, as the
            // checked path does after rewinding.
            decoder.skip(2);
            return;
        }

        final byte[] actualHash = decoder.readByteArr(2);
        final int dataSize = this.blockSize - 2;
        // The CRC covers the rest of the first block, which writePayload hashed as length plus
        // salt.
        final byte[] data = decoder.readByteArr(dataSize);

        final byte[] expectedHash = this.payloadHashBuilder.create(data);

        if (Arrays.equals(expectedHash, actualHash)) {
            // rewind so the rest of the first block can be parsed
            decoder.moveBackwards(dataSize);
            return;
        }
        throw new InvalidChecksumException("expected: " + HexStringUtils.ubyteArrToHexString(expectedHash) +
            ", got: " + HexStringUtils.ubyteArrToHexString(actualHash));
    }

    @Override
    public int calcMaxRawPayloadDataSize(int maxPayloadDataSize) throws IllegalArgumentException {
        ArgUtils.assertUIntNotZero(maxPayloadDataSize);

        // The first block carries no raw data, so its size is removed; for example 64 with a block
        // size of 16 leaves 48.
        final int result = maxPayloadDataSize - this.blockSize;

        if (result < 0) {
            throw new IllegalArgumentException("invalid 'maxPayloadDataSize' -> 'maxRawSize': " + result);
        }
        return result;
    }

    /**
     * Lombok's SneakyThrows lets the checked exceptions thrown here escape without a throws
     * clause.
     */
    @SneakyThrows
    public final CslFramePayload parsePayload(final IByteArrDecoder decoder) {
        doVerifyFirstBlockCrc(decoder);
        final int payloadDataLength = decoder.readUInt16(DEFAULT_BYTE_ORDER);

        final int saltDataSize = this.blockSize - 4;

        final UBytes saltData = saltDataSize > 0 ? decoder.readUBytes(saltDataSize) : UBytes.EMPTY;
        final int paddingSize;

        // raw data is padded up to a multiple of the block size
        if (payloadDataLength > 0) {
            // For example, with block size 8 and length 5, merge is 5, padding is 3 and 8 bytes
            // must remain; a length of 16 gives merge 0 and no padding.
            final int merge = payloadDataLength % this.blockSize;

            paddingSize = ((merge != 0) ? this.blockSize - merge : 0);
        } else {
            paddingSize = 0;
        }
        final int remainingDataExp = payloadDataLength + paddingSize;

        // Fails if fewer bytes remain than the raw data plus its minimal padding.
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, remainingDataExp);

        // With rejectOverfullBuffer only the minimal padding is accepted, so a payload written
        // with a larger padding fails here.
        if (this.rejectOverfullBuffer && (decoder.getRemaining() != remainingDataExp)) {
            throw new InvalidInputException(new StringBuilder("ovefull buffer - exp: ")
                .append(remainingDataExp)
                .append("; got: ")
                .append(decoder.getRemaining()).toString());
        }
        // Without rejectOverfullBuffer extra bytes are allowed, but the remainder must still fill
        // whole blocks.
        if ((decoder.getRemaining() % this.blockSize) != 0) {
            throw new InvalidInputException("block size mismatch");
        }
        final UBytes rawData = payloadDataLength > 0 ?
            decoder.readUBytes(payloadDataLength) : UBytes.EMPTY;

        // Everything after the raw data is taken as padding; with block size 8, length 5 and 16
        // bytes remaining in lenient mode, the padding is 11 bytes.
        final int paddingDataSize = decoder.getRemaining();
        final UBytes paddingData = paddingDataSize > 0 ? decoder.readUBytes(paddingDataSize) : UBytes.EMPTY;

        return new CslFramePayload(rawData, saltData, paddingData);
    }

    @Override
    public int getBlockSize() {
        return this.blockSize;
    }

    @Override
    public ICipherCodec getPayloadCipher() {
        return this.payloadCipher;
    }

    @Override
    public IHashBuilder getPayloadHashBuilder() {
        return this.payloadHashBuilder;
    }

    @SneakyThrows
    public final void writePayload(final CslFramePayload payload, final IByteArrEncoder encoder) {
        final int rawDataSize = payload.getRawDataSize();
        final int saltDataSize = payload.getSaltDataSize();
        final int paddingDataSize = payload.getPaddingDataSize();

        // The salt must exactly fill the first block after the CRC and length, e.g. 4 salt bytes
        // for a block size of 8.
        if (saltDataSize + 4 != this.blockSize) {
            throw new InvalidInputException("SDL mismatch");
        }
        // Only the total of raw data and padding is checked here, not that the padding is minimal.
        if (((rawDataSize + paddingDataSize) % this.blockSize) != 0) {
            throw new InvalidInputException("PDL mismatch");
        }

        final UBytes saltData = payload.getSaltData();

        encoder.addUInt16(rawDataSize, DEFAULT_BYTE_ORDER);
        encoder.addByteArr(saltData);
        // Captures length and salt, the bytes the CRC covers, before the encoder is reset.
        final byte[] crcData = encoder.getBytes();
        final byte[] hash = this.payloadHashBuilder.create(crcData);

        // first block: CRC followed by length and salt
        encoder.reset();
        encoder.addByteArr(hash);
        encoder.addByteArr(crcData);

        final UBytes rawData = payload.getRawData();
        final UBytes paddingData = payload.getPaddingData();

        encoder.addByteArr(rawData);
        encoder.addByteArr(paddingData);
    }

    public boolean isIgnoreChecksum() {
        return ignoreChecksum;
    }

    public void setIgnoreChecksum(boolean ignoreChecksum) {
        this.ignoreChecksum = ignoreChecksum;
    }

}
