/*
 * Decodes device facts from the 16-bit service UUID values of a BLE advertisement.
 * getServiceUuid16Value finds the first value that, masked with 0xFFF0, equals 0xF000, then reads
 * the field at a fixed offset from it. Each parse method passes that integer to one of four
 * injected decoders, except the legacy-state method, which maps it through a fixed table. Every
 * parse method returns null when the field is absent, when the decoder throws CodecException, or
 * when the legacy code is unknown.
 */
package com.valmerel.io.simplybt.core.adv.impl;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;
import com.valmerel.io.simplybt.core.adv.SbtBtAdvertisingConstants;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOpenModesState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOperationalMode;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceProtocolInfoCodec;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceSystemStateCodec;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceSystemStateExtCodec;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceTypeCodec;

/**
 * CSL BLE 广播数据解析器的默认实现。
 */
public class DefaultSbtBtAdvertisingParser implements ISbtBtAdvertisingParser {
	
	/**
	 * These fields are held as raw ISimpleDecoder, so each parse method casts the decoded object;
	 * the typed constructor parameters keep those casts consistent.
	 */
	public final ISimpleDecoder deviceTypeDecoder;
	public final ISimpleDecoder systemStateDecoder;
	public final ISimpleDecoder systemStateExtDecoder;
	public final ISimpleDecoder protocolInfoDecoder;
	
	/**
	 * Uses the library's own codec for each of the four fields.
	 */
	public DefaultSbtBtAdvertisingParser() {
		this(
				new SbtDeviceTypeCodec(), new SbtDeviceSystemStateCodec(),
				new SbtDeviceSystemStateExtCodec(), new SbtDeviceProtocolInfoCodec()
		);
	}
	
	public DefaultSbtBtAdvertisingParser(
			final ISimpleDecoder<ESbtDeviceType, Integer> deviceTypeDecoder,
			final ISimpleDecoder<SbtDeviceSystemState, Integer> systemStateDecoder,
			final ISimpleDecoder<SbtDeviceSystemStateExt, Integer> systemStateExtDecoder,
			final ISimpleDecoder<SbtDeviceProtocolInfo, Integer> protocolInfoDecoder
	) throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(deviceTypeDecoder);
		ArgUtils.assertNotNull(systemStateDecoder);
		ArgUtils.assertNotNull(systemStateExtDecoder);
		ArgUtils.assertNotNull(protocolInfoDecoder);
		this.deviceTypeDecoder = deviceTypeDecoder;
		this.systemStateDecoder = systemStateDecoder;
		this.systemStateExtDecoder = systemStateExtDecoder;
		this.protocolInfoDecoder = protocolInfoDecoder;
	}
	
	/**
	 * valueIndex is an offset from the device's own entry, not from the start of the array.
	 */
	public static Integer getServiceUuid16Value(final int[] serviceUuid16array, final int valueIndex) {
		ArgUtils.assertNotNull(serviceUuid16array);
		ArgUtils.assertUInt(valueIndex);
		
		ArgUtils.assertNotNull(serviceUuid16array);
		// position of the first value carrying the device's own prefix
		Integer cslDataEntryPos = null;
		// Only values from 0xF000 to 0xF00F pass the mask test, and only the first such value
		// anchors the offsets. For example, in {0x180A, 0xF002, 0xF048, 0x1234} the anchor is
		// position 1.
		for (int i = 0; i < serviceUuid16array.length; i++) {
			if ((serviceUuid16array[i] & SbtBtAdvertisingConstants.SERVICE_UUID16_FIRST_VALUE_MASK) == SbtBtAdvertisingConstants.SERVICE_UUID16_FIRST_VALUE_PREFIX) {
				cslDataEntryPos = Integer.valueOf(i);
				break;
			}
		}
		if (cslDataEntryPos == null) {
			return null;
		}
		
		final int serviceUuid16valueArrayIndex = cslDataEntryPos.intValue() + valueIndex;
		// In that example, offset 1 reads 0xF048, while offset 3 reaches past the end and yields
		// null instead of throwing.
		if (serviceUuid16array.length > serviceUuid16valueArrayIndex) {
			return Integer.valueOf(serviceUuid16array[serviceUuid16valueArrayIndex]);
		} else {
			return null;
		}
	}
	
	@Override
	public SbtDeviceSystemState parseDeviceState(final int[] serviceUuid16Values) throws IllegalArgumentException {
		// System state is three positions after the device entry and its extension is four; the
		// device type is the entry itself, at offset 0.
		final Integer value = DefaultSbtBtAdvertisingParser.getServiceUuid16Value(serviceUuid16Values, SbtBtAdvertisingConstants.SERVICE_UUID16_INDEX_SYSTEM_STATE_FIELD);
		if (value == null) {
			return null;
		}
		
		// A CodecException from the decoder becomes null, the same result as a missing field.
		try {
			return (SbtDeviceSystemState) this.systemStateDecoder.decode(value);
		} catch (CodecException err) {
			return null;
		}
	}
	
	@Override
	public SbtDeviceSystemStateExt parseDeviceStateExt(final int[] serviceUuid16Values) throws IllegalArgumentException {
		final Integer value = DefaultSbtBtAdvertisingParser.getServiceUuid16Value(serviceUuid16Values, SbtBtAdvertisingConstants.SERVICE_UUID16_INDEX_SYSTEM_STATE_EXT_FIELD);
		if (value == null) {
			return null;
		}
		
		try {
			return (SbtDeviceSystemStateExt) this.systemStateExtDecoder.decode(value);
		} catch (CodecException err) {
			return null;
		}
	}
	
	@Override
	public ESbtDeviceType parseDeviceType(final int[] serviceUuid16Values) throws IllegalArgumentException {
		final Integer value = DefaultSbtBtAdvertisingParser.getServiceUuid16Value(serviceUuid16Values, SbtBtAdvertisingConstants.SERVICE_UUID16_INDEX_DEVICE_TYPE_VALUE);
		if (value == null) {
			return null;
		}
		
		try {
			return (ESbtDeviceType) this.deviceTypeDecoder.decode(value);
		} catch (CodecException err) {
			return null;
		}
	}
	
	@Override
	public SbtDeviceSystemState parseLegacyDeviceState(final int[] serviceUuid16Values) throws IllegalArgumentException {
		final Integer value = DefaultSbtBtAdvertisingParser.getServiceUuid16Value(serviceUuid16Values, SbtBtAdvertisingConstants.SERVICE_UUID16_INDEX_LEGACY_STATE_VALUE);
		if (value == null) {
			return null;
		}
		
		// Bit index 3 (0x0008) is the privacy flag; it is read and then cleared so the rest can
		// match the state table. For example, 0xF04A has the bit set, so privacy is on, and the
		// cleared value 0xF042 selects VIP.
		final boolean privacyModeOn = BitUtils.isBitSet(value.intValue(), SbtBtAdvertisingConstants.SERVICE_UUID16_VALUE_LEGACY_STATE_PRIVACY_FLAG_INDEX);
		final int pureValue = BitUtils.clearBit(value.intValue(), SbtBtAdvertisingConstants.SERVICE_UUID16_VALUE_LEGACY_STATE_PRIVACY_FLAG_INDEX);
		
		final SbtDeviceOperationalMode currOperMode;
		final boolean vipMode;
		final boolean passageModeNormal;
		
		// MASTER is the only mode other than NORMAL; the VIP and office codes stay NORMAL and only
		// set the vip and passage-normal flags.
		switch (pureValue) {
			case SbtBtAdvertisingConstants.SERVICE_UUID16_VALUE_LEGACY_STATE_NORMAL:
				currOperMode = SbtDeviceOperationalMode.NORMAL;
				vipMode = passageModeNormal = false;
				break;
			case SbtBtAdvertisingConstants.SERVICE_UUID16_VALUE_LEGACY_STATE_MASTER:
				currOperMode = SbtDeviceOperationalMode.MASTER;
				vipMode = passageModeNormal = false;
				break;
			case SbtBtAdvertisingConstants.SERVICE_UUID16_VALUE_LEGACY_STATE_VIP:
				currOperMode = SbtDeviceOperationalMode.NORMAL;
				vipMode = true;
				passageModeNormal = false;
				break;
			case SbtBtAdvertisingConstants.SERVICE_UUID16_VALUE_LEGACY_STATE_OFFICE:
				currOperMode = SbtDeviceOperationalMode.NORMAL;
				vipMode = false;
				passageModeNormal = true;
				break;
			case SbtBtAdvertisingConstants.SERVICE_UUID16_VALUE_LEGACY_STATE_VIP_OFFICE:
				currOperMode = SbtDeviceOperationalMode.NORMAL;
				vipMode = passageModeNormal = true;
				break;
			// Unknown codes still assign every final local, as Java requires before use, and then
			// lead to a null result.
			default:
				currOperMode = null;
				vipMode = passageModeNormal = false;
		}
		
		if (currOperMode == null) {
			return null;
		} else {
			// The legacy value carries no light passage mode or battery data, so those are fixed
			// at false and NOT_AVAILABLE.
			final SbtDeviceOpenModesState openModesState = new SbtDeviceOpenModesState.Builder()
					.setPassageModeLight(false)
					.setPassageModeNormal(passageModeNormal)
					.setPrivacyMode(privacyModeOn)
					.setVipMode(vipMode)
					.build();
			return new SbtDeviceSystemState.Builder()
					.setOpenModesState(openModesState)
					.setOperationalMode(currOperMode)
					.setBatteryLevel(SbtDeviceBatteryLevel.NOT_AVAILABLE)
					.build();
		}
	}
	
	@Override
	public SbtDeviceProtocolInfo parseProtocolInfo(final int[] serviceUuid16Values) throws IllegalArgumentException {
		// Protocol info comes from the flag field, two positions after the device entry.
		final Integer value = DefaultSbtBtAdvertisingParser.getServiceUuid16Value(serviceUuid16Values, SbtBtAdvertisingConstants.SERVICE_UUID16_INDEX_CSL_FLAG_FIELD);
		if (value == null) {
			return null;
		}
		
		try {
			return (SbtDeviceProtocolInfo) this.protocolInfoDecoder.decode(value);
		} catch (CodecException err) {
			return null;
		}
	}
}
