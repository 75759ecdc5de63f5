/*
 * Holds a scanned key's address string, advertised name and the KeySwState chosen by
 * BtleDeviceScanResultCodec; the values cannot change after construction.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl;

import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.KeySwState;

public class KeyScanInfo implements IKeyScanInfo {

	private String uuid;
	private String name;
	private KeySwState keySwState;

	public KeyScanInfo(String uuid, String name, KeySwState keySwState) {
		this.uuid = uuid;
		this.name = name;
		this.keySwState = keySwState;
	}

	@Override
	public KeySwState getKeySwState() {
		return keySwState;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUuid() {
		return uuid;
	}

}
