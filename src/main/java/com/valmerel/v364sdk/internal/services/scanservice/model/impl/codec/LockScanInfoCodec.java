/*
 * Decodes the lock part of an advert's 16-bit-UUID service data into lock scan entries. encoding
 * switches on the status byte at index 1: 0x10 is a not-manageable lock with an ASCII version,
 * 0x11 and 0x12 a single lock that is initialized or not, and 0x13 a multi-gate lock with one
 * entry per gate. State bytes go through getStatus and isAlwaysOpenActive. Malformed or unknown
 * payloads give an empty list, never null, and the caller must already have confirmed that the
 * service data exists.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec;

import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.LockScanInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.LockState;
import com.valmerel.v364sdk.services.scanservice.model.DeviceType;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

import java.util.ArrayList;
import java.util.List;

public class LockScanInfoCodec {

	private static final byte NOT_MANAGEABLE_LOCK_VALUE = 0x10;
	private static final byte INITIALIZED_LOCK_VALUE = 0x11;
	private static final byte NOT_INITIALIZED_LOCK_VALUE = 0x12;
	private static final byte MULTI_GATE_LOCK_VALUE = 0x13;
	private static final int LOCK_STATUS_INDEX = 1;
	private static final int APPSTATUS_LEN = 2;
	private static final int APPSTATUS_INDEX = 2;
	private static final int MULTIGATE_APPSTATUS_NUMBER_INDEX = 2;
	private static final int MULTIGATE_APPSTATUS_INDEX = 3;
	private static final int ADV_LEN = 6;
	private static final int ADV_LEN_PRE_HERMES_VERSION = 4;
	private static final int ADV_LEN_NOT_MANAGEABLE_LOCK = 10;

	/**
	 * True when data has more than APPSTATUS_LEN bytes past index, so for index 3 the length must
	 * be at least 6.
	 */
	private static boolean canGetAppStatus(byte[] data, int index) {
		return (data.length > (index + APPSTATUS_LEN));
	}

	public static List<ILockScanInfo> encoding(BtleDeviceScanResult scanResult) {
		List<ILockScanInfo> lockScanInfoList = new ArrayList<>();
		byte[] data = scanResult.getAdvData().getServiceDataUuid16().getValue().toArray();
		if (data.length <= LOCK_STATUS_INDEX) {
			return lockScanInfoList;
		}
		switch (data[LOCK_STATUS_INDEX]){
			case NOT_MANAGEABLE_LOCK_VALUE: {
				if (data.length != ADV_LEN_NOT_MANAGEABLE_LOCK) {
					return lockScanInfoList;
				}
				// Bytes 7 to 9 are read as decimal digits, and anything else gives an empty
				// list. 0x190 is 400, so "400" and above give
				// GENERIC.
				char version[] = new char[]{(char) data[7], (char) data[8], (char) data[9]};
				int intVersion;
				try {
					intVersion = Integer.parseInt(new String(version));
				} catch (NumberFormatException e) {
					return lockScanInfoList;
				}
				// For example, the digits '3','9','9' give 399, which is below 400, so the type
				// stays GENERIC_NOT_INITIALIZABLE.
				DeviceType deviceType = DeviceType.GENERIC_NOT_INITIALIZABLE;
				if (intVersion >= 0x190) {
					deviceType = DeviceType.GENERIC;
				}
				// The length constant 10 is passed as deviceVersion, and the entry is always IDLE,
				// not always open and not initialized.
				lockScanInfoList.add(new LockScanInfo(scanResult.getAdvData().getDeviceName(),
						scanResult.getDeviceAddress().getAddress().toString(), deviceType, ADV_LEN_NOT_MANAGEABLE_LOCK,
						LockState.IDLE, Boolean.FALSE, false, scanResult.getRssi()));
				break;
			}
			case INITIALIZED_LOCK_VALUE:
			case NOT_INITIALIZED_LOCK_VALUE: {
				// Length 4 is the short form with no type or version bytes, and length 6 adds them
				// as the last two bytes.
				if (data.length != ADV_LEN_PRE_HERMES_VERSION &&
						data.length != ADV_LEN) {
					return lockScanInfoList;
				}
				DeviceType deviceType = DeviceType.GENERIC;
				int version = 10;
				// For example, the status byte 0x82 gives the state ALWAYS_OPEN_ON from its low
				// nibble 2 and always-open true from bit 7.
				LockState status = getStatus(data[APPSTATUS_INDEX]);
				boolean isAlwaysOpenActive = isAlwaysOpenActive(data[APPSTATUS_INDEX]);
				boolean isInitialized = (data[LOCK_STATUS_INDEX] == INITIALIZED_LOCK_VALUE);
				if (data.length > ADV_LEN_PRE_HERMES_VERSION) {
					// Masking with 0xFF reads the bytes as unsigned, so 0xC8 becomes 200 rather
					// than -56.
					deviceType = DeviceType.getDeviceType(data[data.length - 2] & 0xFF);
					version = data[data.length - 1] & 0xFF;
				}
				lockScanInfoList.add(new LockScanInfo(scanResult.getAdvData().getDeviceName(),
						scanResult.getDeviceAddress().getAddress().toString(), deviceType, version,
						status, isAlwaysOpenActive, isInitialized, scanResult.getRssi()));
				break;
			}
			case MULTI_GATE_LOCK_VALUE: {
				if (data.length <= MULTIGATE_APPSTATUS_NUMBER_INDEX) {
					return lockScanInfoList;
				}
				DeviceType deviceType = DeviceType.getDeviceType(data[data.length - 2] & 0xFF);
				int version = data[data.length - 1] & 0xFF;
				// The gate count is read as signed, so a byte of 0x80 or above gives a negative
				// count and no entries.
				int numberOfGate = (int) data[MULTIGATE_APPSTATUS_NUMBER_INDEX];
				for (int gate = 0; gate < numberOfGate; gate++) {
					// Gate g's status byte sits at 3 + 2g. With an 8-byte payload and a count of
					// 3, gates 0 and 1 pass canGetAppStatus and gate 2, at index 7, stops the
					// loop, giving two entries.
					int appStatusIndex = MULTIGATE_APPSTATUS_INDEX + gate * APPSTATUS_LEN;
					if (!canGetAppStatus(data, appStatusIndex)) {
						break;
					}
					lockScanInfoList.add(new LockScanInfo(scanResult.getAdvData().getDeviceName(),
							scanResult.getDeviceAddress().getAddress().toString(), deviceType, version,
							getStatus(data[appStatusIndex]), isAlwaysOpenActive(data[appStatusIndex]), true, scanResult.getRssi()));
				}
				break;
			}
			// Status bytes 0x14 to 0x2F pass BtleDeviceScanResultCodec's range test but arrive
			// here and give an empty list.
			default: {
				break;
			}
		}
		return lockScanInfoList;
	}


	private static boolean isAlwaysOpenActive(byte appData) {
		final int alwaysOpenActiveMask = 0x1;
		final int alwaysOpenActiveOffset = 7;
		// The arithmetic shift copies the sign bit, but the mask keeps only bit 7, so 0x80 gives
		// true and 0x7F gives false.
		int isAlwaysOpenActive = (appData >> alwaysOpenActiveOffset) & alwaysOpenActiveMask;
		return (isAlwaysOpenActive == 0x01);
	}

	private static LockState getStatus(byte status) {
		final int statusMask = 0xF;

		// Only the low nibble counts, so bit 7 does not change the state, and the values 5 to 15
		// give null.
		switch (status & statusMask){
			case 0x00:
				return LockState.IDLE;
			case 0x01:
				return LockState.PRIVACY_ON;
			case 0x02:
				return LockState.ALWAYS_OPEN_ON;
			case 0x03:
				return LockState.EMERGENCY_ON;
			case 0x04:
				return LockState.LOCKOUT_ON;
		}
		return null;
	}
}
