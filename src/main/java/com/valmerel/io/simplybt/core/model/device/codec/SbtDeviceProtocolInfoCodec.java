/*
 * Converts protocol info to and from a 16-bit word whose high byte must be 0xF1. Bits 1 to 4 carry
 * the TLV, TLV-login, invitation and door-status flags, and bits 5 to 6 carry the device
 * generation. Decoding validates the range and prefix and then fills a builder. Encoding starts
 * from the prefix and ORs in the flags and the generation.
 */
package com.valmerel.io.simplybt.core.model.device.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.IntConstants;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceGeneration;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;

public class SbtDeviceProtocolInfoCodec implements ISimpleCodec<SbtDeviceProtocolInfo, Integer> {

	@Override
	public SbtDeviceProtocolInfo decode(Integer data) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(data);

		// Rejects negative values and anything above 0xFFFF before the prefix test.
		if (!IntConstants.isUInt16(data)) {
			throw new InvalidInputException("value out of range: " + data);
		}

		// Only the high byte is compared; for example, 0xF236 fails because its high byte is 0xF2.
		if ((data & SbtDeviceProtocolInfoCodecConstants.PREFIX_MASK) != SbtDeviceProtocolInfoCodecConstants.PREFIX_VALUE) {
			throw new InvalidInputException("prefix mismatch: " + HexStringUtils.uint16ToHexString(data));
		}

		SbtDeviceProtocolInfo.Builder b = new SbtDeviceProtocolInfo.Builder();

		// No bit carries CSL support; a matching prefix implies it, so decoded info always reports
		// it as true.
		b.setCslSupported(true);
		b.setTlvSupported(BitUtils.isBitSet(data, SbtDeviceProtocolInfoCodecConstants.FLAG_INDEX_TLV));
		b.setTlvLoginSupported(BitUtils.isBitSet(data, SbtDeviceProtocolInfoCodecConstants.FLAG_INDEX_TLV_LOGIN));
		b.setInvitationSupported(BitUtils.isBitSet(data, SbtDeviceProtocolInfoCodecConstants.FLAG_INDEX_INVITATION));
		b.setDoorStatusSupported(BitUtils.isBitSet(data, SbtDeviceProtocolInfoCodecConstants.FLAG_INDEX_DOOR_STATUS));

		// For example, 0xF136 has low byte 0x36, which sets bits 1, 2, 4 and 5. That gives TLV,
		// TLV login and door status, no invitation, and generation (0xF136 >> 5) & 3 = 1. Bits 0
		// and 7 are ignored.
		int idxDwnldMode = (data >> SbtDeviceProtocolInfoCodecConstants.BIT_OFFSET_DEVICE_GENERATION) & SbtDeviceProtocolInfoCodecConstants.VALUE_MASK_DEVICE_GENERATION;
		SbtDeviceGeneration gen;
		// The two-bit mask limits the value to 0 to 3. Values 0 and 1 map to the shared constants,
		// and 2 and 3 get new instances.
		switch (idxDwnldMode) {
		case 0:
			gen = SbtDeviceGeneration.GEN_1;
			break;
		case 1:
			gen = SbtDeviceGeneration.GEN_2;
			break;
		default:
			gen = new SbtDeviceGeneration(idxDwnldMode);
		}

		b.setDeviceGeneration(gen);

		return b.build();
	}

	@Override
	public Integer encode(SbtDeviceProtocolInfo data) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(data);

		// The format cannot express CSL as unsupported, because decoding always yields true, so
		// encoding refuses such input.
		if (!data.isCslSupported()) {
			throw new InvalidInputException("mandatory flag  (CSL supported) not set");
		}

		// Fields only ever occupy bits 1 to 6, so the result stays between 0xF100 and 0xF17E.
		int result = SbtDeviceProtocolInfoCodecConstants.PREFIX_VALUE;

		if (data.isTlvSupported()) {
			result = BitUtils.setBit(result, SbtDeviceProtocolInfoCodecConstants.FLAG_INDEX_TLV);
		}

		if (data.isTlvLoginSupported()) {
			result = BitUtils.setBit(result, SbtDeviceProtocolInfoCodecConstants.FLAG_INDEX_TLV_LOGIN);
		}

		if (data.isInvitationSupported()) {
			result = BitUtils.setBit(result, SbtDeviceProtocolInfoCodecConstants.FLAG_INDEX_INVITATION);
		}

		if (data.isDoorStatusSupported()) {
			result = BitUtils.setBit(result, SbtDeviceProtocolInfoCodecConstants.FLAG_INDEX_DOOR_STATUS);
		}

		// Only the low two bits of the generation survive; for example, a value of 5 is written as
		// 1.
		result |= ((data.getDeviceGeneration().getValue() & SbtDeviceProtocolInfoCodecConstants.VALUE_MASK_DEVICE_GENERATION) << SbtDeviceProtocolInfoCodecConstants.BIT_OFFSET_DEVICE_GENERATION);

		return result;
	}

}
