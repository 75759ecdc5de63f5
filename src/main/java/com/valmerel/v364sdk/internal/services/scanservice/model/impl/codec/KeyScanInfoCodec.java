/*
 * Builds one IKeyScanInfo from a scan result and the firmware state decided by
 * BtleDeviceScanResultCodec.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec;

import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.KeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.KeySwState;

public class KeyScanInfoCodec {

	public static IKeyScanInfo encoding(BtleDeviceScanResult scanResult, KeySwState keySwState) {
		// The string form of the device address fills the uuid slot, so getUuid returns an
		// address, not a service UUID.
		return new KeyScanInfo(
				scanResult.getDeviceAddress().getAddress().toString(), 
				scanResult.getAdvData().getDeviceName(), 
				keySwState
				);
	}

}
