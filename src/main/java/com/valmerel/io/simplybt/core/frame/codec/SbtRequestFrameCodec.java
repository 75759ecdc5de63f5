package com.valmerel.io.simplybt.core.frame.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.exception.OutputTooLargeException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.frame.SbtFrameAddress;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;
import com.valmerel.io.simplybt.core.frame.SbtRequestFrame;

import lombok.SneakyThrows;

/**
 * Codec for {@link SbtRequestFrame} instances.
 */
public class SbtRequestFrameCodec extends AbstractSimpleDataCodec<SbtRequestFrame> {

	/**
	 * Minimum size of encoded data containing headers and CRC. To specify whether there are any further frame
	 * (or any other data) is to determine it has minimum of this value (but - not recommended).
	 */
	public static final int MIN_ENC_DATA_SIZE = 14;
	/**
	 * Used CRC "hash" builder (custom).
	 */
	public final SbtFrameCrcBuilder crcBuilder = new SbtFrameCrcBuilder();

	/**
	 * Applies only to the multi-byte fields: preamble, payload length and timestamp.
	 */
	public static final EByteOrder BYTE_ORDER = SbtFrameCodecConstants.BYTE_ORDER;
	/**
	 * Written as the pad byte; decoding rejects any other value.
	 */
	private static final int VALUE_DATA_PAD = 0;
	/**
	 * Always sent as 0; decoding skips this byte without checking it.
	 */
	private static final int VALUE_REMOTE_SW_VERSION = 0;

	/**
	 * Decodes the given object data to a whole frame at once.
	 * @see #MIN_ENC_DATA_SIZE
	 * @param data Mandatory data to be decoded (not {@code null} and sized minimal {@value MIN_ENC_DATA_SIZE} byte).
	 * @return The parsed frame instance.
	 * @throws IllegalArgumentException On NULL input.
	 * @throws InvalidInputException on invalid values.
	 */
	@Override
	@SneakyThrows
	public final SbtRequestFrame doDecode(final IByteArrDecoder data) {
		ArgUtils.assertNotNull(data);
		// The header is 13 bytes (preamble 2, length 2, pad, source, destination, version,
		// timestamp 4, opcode) plus the 1-byte CRC, so 14 fits an empty payload.
		AbstractSimpleDataDecoderSupport.requireRemaining(data, MIN_ENC_DATA_SIZE);
		final int preamble = data.readUInt16(BYTE_ORDER);
		if (preamble != SbtFrameCodecConstants.FRAME_PREAMBLE) {
			throw new InvalidInputException(
					"preamble mismatch - got: " + HexStringUtils.uint16ToHexString(preamble));
		}
		final int payloadSize = data.readUInt16(BYTE_ORDER);
		final int dataPad = data.readUInt8();
		if (dataPad != VALUE_DATA_PAD) {
			throw new InvalidInputException("data pad value mismatch - got: " + dataPad);
		}
		final int sourceAddrValue = data.readUInt8();
		final int destinationAddrValue = data.readUInt8();
		data.skip(1); // sw version
		final long tsSeconds = data.readUInt32(BYTE_ORDER);
		final int opcodeValue = data.readUInt8();
		final int hashSize = this.crcBuilder.getHashSize();
		// Fails before reading the payload when fewer bytes remain than the declared length plus
		// the CRC.
		AbstractSimpleDataDecoderSupport.requireRemaining(data, payloadSize + hashSize);
		// payload
		final UBytes payloadData = data.readUBytes(payloadSize);
		// save header offset + payload size (first part for hash)
		final int dataOffset = data.getTotal() - data.getRemaining();
		// The offset is header plus payload, e.g. 13 + 5 = 18 for a 5-byte payload. Rewinding
		// rereads exactly those bytes as CRC input, and the next read leaves the decoder just
		// after this frame's CRC.
		data.reset(); // for retrieval of bytes for crc
		final byte[] calculationBytes = data.readByteArr(dataOffset);
		// read crc
		final byte[] hashBytes = data.readByteArr(hashSize);
		// compare CRCs
		if (!this.crcBuilder.verify(calculationBytes, hashBytes)) {
			throw new InvalidChecksumException("CRC mismatch");
		}
		return new SbtRequestFrame(tsSeconds, new SbtOpcode(opcodeValue), payloadData,
				new SbtFrameAddress(sourceAddrValue), new SbtFrameAddress(destinationAddrValue));
	}

	/**
	 * Encodes the given frame to the output.
	 * @param object Mandatory object to be encoded (not {@code null}).
	 * @param output Mandatory encoder used to store encoded bytes.
	 * @throws ClassCastException If given object was not an instance of {@link SbtRequestFrame}.
	 * @throws IllegalArgumentException On NULL inputs.
	 * @throws OutputTooLargeException If payload in given {@link SbtRequestFrame} is too large.
	 */
	@Override
	@SneakyThrows
	public final void doEncode(final SbtRequestFrame object, final IByteArrEncoder output) {
		// The cast precedes the null checks, so a wrong type throws ClassCastException while null
		// passes the cast and is rejected below. The CRC covers output.getBytes(), so it must stay
		// the last field written.
		final SbtRequestFrame frame = (SbtRequestFrame) object;
		ArgUtils.assertNotNull(frame);
		ArgUtils.assertNotNull(output);
		// building frame data output vars
		// preamble
		output.addUInt16(SbtFrameCodecConstants.FRAME_PREAMBLE, BYTE_ORDER);
		// data length
		final AbstractBytes payloadData = frame.getPayloadData();
		try {
			// The length must fit in 16 bits; the encoder's IllegalArgumentException for larger
			// payloads becomes OutputTooLargeException.
			output.addUInt16(payloadData.length(), BYTE_ORDER);
		} catch (final IllegalArgumentException e) {
			throw new OutputTooLargeException("payload too large", e);
		}
		// data pad
		output.addUInt8(VALUE_DATA_PAD);
		// sender addr
		output.addUInt8(frame.getSource().getValue());
		// receiver addr
		output.addUInt8(frame.getDestination().getValue());
		// remote SW version
		output.addUInt8(VALUE_REMOTE_SW_VERSION);
		// timestamp
		output.addUInt32(frame.getTsSeconds(), BYTE_ORDER);
		// opcode
		output.addUInt8(frame.getOpcode().getValue());
		// payload
		output.addByteArr(payloadData);
		// append CRC bytes to data
		output.addByteArr(this.crcBuilder.create(output.getBytes()));
	}

}
