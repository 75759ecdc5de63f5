/*
 * Converts device system state to and from a 16-bit word whose top four bits must read 0xE. Bits
 * 11, 10 and 9 carry door closed, aux battery low and invitation pending. The open-mode flags sit
 * at bits 8, 4, 3 and 2, the battery level fills bits 5 to 7, and the operational mode fills bits
 * 0 to 1. These fields cover all twelve low bits without overlap, so every value from 0xE000 to
 * 0xEFFF decodes. Decoding pulls each field and builds the state; encoding ORs the fields onto the
 * prefix.
 */
package com.valmerel.io.simplybt.core.model.device.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.IntConstants;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOpenModesState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOperationalMode;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;

public class SbtDeviceSystemStateCodec implements ISimpleCodec<SbtDeviceSystemState, Integer> {

	@Override
	public SbtDeviceSystemState decode(Integer data) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(data);

		// Rejects negative values and anything above 0xFFFF before the prefix is examined.
		if (!IntConstants.isUInt16(data)) {
			throw new InvalidInputException("value out of range: " + data);
		}

		// Only the top nibble is compared, so 0xE000 to 0xEFFF pass while a value like 0xF000
		// fails.
		if ((data & SbtDeviceSystemStateCodecConstants.PREFIX_MASK) != SbtDeviceSystemStateCodecConstants.PREFIX_VALUE) {
			throw new InvalidInputException("prefix mismatch: " + HexStringUtils.uint16ToHexString(data));
		}

		/*
		 * decode sub-states
		 */

		boolean doorsStatusClosed = BitUtils.isBitSet(data, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_DOOR_STATUS_CLOSED);
		boolean auxBatteryLow = BitUtils.isBitSet(data, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_AUX_BATTERY_LOW);
		boolean invitationPending = BitUtils.isBitSet(data, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_INVITATION_PENDING);

		// The open-mode bits are not contiguous, at positions 4, 8, 3 and 2, so each is read
		// singly and grouped into one SbtDeviceOpenModesState.
		boolean privacyMode = BitUtils.isBitSet(data, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_PRIVACY_MODE);
		boolean passageModeLight = BitUtils.isBitSet(data, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_PASSAGE_MODE_LIGHT);
		boolean passageModeNormal = BitUtils.isBitSet(data, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_PASSAGE_MODE_NORMAL);
		boolean vipMode = BitUtils.isBitSet(data, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_VIP_MODE);

		SbtDeviceOpenModesState openModesState = new SbtDeviceOpenModesState.Builder()
				.setPrivacyMode(privacyMode)
				.setPassageModeLight(passageModeLight)
				.setPassageModeNormal(passageModeNormal)
				.setVipMode(vipMode)
				.build();

		// For example, 0xE8A9 has low byte 0xA9, binary 1010 1001, so (0xE8A9 >> 5) & 7 = 5. In
		// the same word, bit 11 marks the door closed and bit 3 sets passage mode normal.
		int idxBatteryLevel = (data >> SbtDeviceSystemStateCodecConstants.BIT_OFFSET_BATTERY_LEVEL) & SbtDeviceSystemStateCodecConstants.VALUE_MASK_BATTERY_LEVEL;
		// Any of the eight three-bit values is wrapped directly, with no mapping to named
		// constants.
		SbtDeviceBatteryLevel batteryLevel = new SbtDeviceBatteryLevel(idxBatteryLevel);

		// No shift is needed because the mode sits in the lowest two bits; for example, 0xE8A9
		// gives 1.
		int idxOperationalMode = data & SbtDeviceSystemStateCodecConstants.VALUE_MASK_OPERATIONAL_MODE;
		SbtDeviceOperationalMode operationalMode = new SbtDeviceOperationalMode(idxOperationalMode);

		/*
		 * build state
		 */

		SbtDeviceSystemState.Builder b = new SbtDeviceSystemState.Builder();
		// Every value passed here was just decoded and is non-null, so the builder's null checks
		// cannot trip.
		b.setAuxBatteryLow(auxBatteryLow);
		b.setDoorStatusClosed(doorsStatusClosed);
		b.setInvitationPending(invitationPending);
		b.setOpenModesState(openModesState);
		b.setOperationalMode(operationalMode);
		b.setBatteryLevel(batteryLevel);
		return b.build();
	}

	@Override
	public Integer encode(SbtDeviceSystemState data) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(data);

		// No field reaches bits 12 to 15, so the prefix survives and the result stays between
		// 0xE000 and 0xEFFF.
		int result = SbtDeviceSystemStateCodecConstants.PREFIX_VALUE;

		/*
		 * 1. encode explicit bits
		 */

		if (data.isDoorStatusClosed()) {
			result = BitUtils.setBit(result, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_DOOR_STATUS_CLOSED);
		}
		if (data.isAuxBatteryLow()) {
			result = BitUtils.setBit(result, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_AUX_BATTERY_LOW);
		}
		if (data.isInvitationPending()) {
			result = BitUtils.setBit(result, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_INVITATION_PENDING);
		}

		/*
		 * 2. encode complex sub-states
		 */

		SbtDeviceOpenModesState openModesState = data.getOpenModesState();

		// The open-modes state cannot be null here, because the builder defaults it to NORMAL and
		// rejects null.
		if (openModesState.isPrivacyMode()) {
			result = BitUtils.setBit(result, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_PRIVACY_MODE);
		}
		if (openModesState.isPassageModeLight()) {
			result = BitUtils.setBit(result, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_PASSAGE_MODE_LIGHT);
		}
		if (openModesState.isPassageModeNormal()) {
			result = BitUtils.setBit(result, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_PASSAGE_MODE_NORMAL);
		}
		if (openModesState.isVipMode()) {
			result = BitUtils.setBit(result, SbtDeviceSystemStateCodecConstants.FLAG_INDEX_VIP_MODE);
		}

		/*
		 * 3. encode value-based sub-states
		 */

		result |= ((data.getBatteryLevel().getValue() & SbtDeviceSystemStateCodecConstants.VALUE_MASK_BATTERY_LEVEL) << SbtDeviceSystemStateCodecConstants.BIT_OFFSET_BATTERY_LEVEL);
		// Like the battery level above, which is masked to three bits and shifted to bits 5 to 7,
		// the mode is masked to two bits. Oversized values therefore lose their high bits instead
		// of overwriting flags; for example, a battery value of 9 is written as 1.
		result |= (data.getOperationalMode().getValue() & SbtDeviceSystemStateCodecConstants.VALUE_MASK_OPERATIONAL_MODE);

		return result;
	}

}
