package com.valmerel.io.simplybt.core.frame.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.exception.OutputTooLargeException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.frame.SbtFrameAddress;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;
import com.valmerel.io.simplybt.core.frame.SbtResponseFrame;
import com.valmerel.io.simplybt.core.frame.SbtResponseFrameBatteryInfo;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;

import lombok.SneakyThrows;

/**
 * Codec for {@link SbtResponseFrame} instances.
 */
public class SbtResponseFrameCodec extends AbstractSimpleDataCodec<SbtResponseFrame> {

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
	 * Applies only to the multi-byte fields: preamble and payload length.
	 */
	public static final EByteOrder BYTE_ORDER = SbtFrameCodecConstants.BYTE_ORDER;
	/**
	 * Written as the pad byte; decoding rejects any other value.
	 */
	private static final int VALUE_DATA_PAD = 0;
	/**
	 * Always sent as 0; decoding skips the reserved byte without checking it.
	 */
	private static final int VALUE_RESERVED = 0;
	/**
	 * Always sent as 0; decoding skips the flags byte without checking it.
	 */
	private static final int VALUE_FLAGS = 0;

	/**
	 * Decodes the given object data to a whole frame at once.
	 * @see #MIN_ENC_DATA_SIZE
	 * @param data Mandatory data to be decoded (not {@code null} and sized minimal {@value MIN_ENC_DATA_SIZE} byte).
	 * @return The parsed frame instance.
	 * @throws InvalidInputException on invalid values.
	 */
	@Override
	@SneakyThrows
	public final SbtResponseFrame doDecode(final IByteArrDecoder data) {
		// The header is 13 bytes (preamble 2, length 2, pad, source, destination, reserved,
		// opcode, status, battery level, battery value, flags) plus the 1-byte CRC, so 14 fits an
		// empty payload.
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
		data.skip(1); // reserved
		final int opcodeValue = data.readUInt8();
		final int statusValue = data.readUInt8();
		// battery info
		final int batteryLevelValue = data.readUInt8();
		final int batteryValue = data.readUInt8();
		// flags
		data.skip(1);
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
		// Frame objects are built only after the CRC check passes, so a corrupted frame yields no
		// result.
		final SbtResponseFrameBatteryInfo batteryInfo = new SbtResponseFrameBatteryInfo(
				new SbtDeviceBatteryLevel(batteryLevelValue), batteryValue);
		return new SbtResponseFrame(batteryInfo, new SbtStatus(statusValue), new SbtOpcode(opcodeValue), payloadData,
				new SbtFrameAddress(sourceAddrValue), new SbtFrameAddress(destinationAddrValue));
	}

	/**
	 * Encodes the given frame to the output.
	 * @param frame Mandatory object to be encoded (not {@code null}).
	 * @param output Mandatory encoder used to store encoded bytes.
	 * @throws OutputTooLargeException If payload in given {@link SbtResponseFrame} is too large.
	 */
	@Override
	@SneakyThrows
	public final void doEncode(final SbtResponseFrame frame, final IByteArrEncoder output) {
		// The CRC covers output.getBytes(), so it must stay the last field written.
		final SbtResponseFrameBatteryInfo batInfo = frame.getBatteryInfo();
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
		// reserved
		output.addUInt8(VALUE_RESERVED);
		// opcode
		output.addUInt8(frame.getOpcode().getValue());
		// status
		output.addUInt8(frame.getStatus().getValue());
		// battery level
		output.addUInt8(batInfo.getBatteryLevel().getValue());
		// battery value
		output.addUInt8(batInfo.getBatteryValue());
		// flags
		output.addUInt8(VALUE_FLAGS);
		// payload
		output.addByteArr(payloadData);
		// append CRC bytes to data
		output.addByteArr(this.crcBuilder.create(output.getBytes()));
	}
}
