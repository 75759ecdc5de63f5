/*
 * Extracts device facts from the 16-bit service UUID values of a BLE advertisement: protocol info,
 * system state and its extension, the state form used by legacy devices, and the device type.
 * Every method takes the same array.
 */
package com.valmerel.io.simplybt.core.adv;

import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;

/**
 * 解析 BLE 广播数据的接口。
 */
public interface ISbtBtAdvertisingParser {
	
	SbtDeviceProtocolInfo parseProtocolInfo(final int[] serviceUuid16Values) throws IllegalArgumentException;
	
	SbtDeviceSystemState parseDeviceState(final int[] serviceUuid16Values) throws IllegalArgumentException;
	
	SbtDeviceSystemStateExt parseDeviceStateExt(final int[] serviceUuid16Values) throws IllegalArgumentException;
	
	SbtDeviceSystemState parseLegacyDeviceState(final int[] serviceUuid16Values) throws IllegalArgumentException;
	
	ESbtDeviceType parseDeviceType(final int[] serviceUuid16Values) throws IllegalArgumentException;
	
}
