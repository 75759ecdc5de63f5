/*
 * Holds the raw fields of one scan result as built by LegacyScanInfoCodec, without parsing the
 * payload. The arrays are kept as the references passed in and returned as they are, so a change
 * made through one holder is seen by all.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl;

import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

public class LegacyScanInfo implements ILegacyScanInfo {

	private String deviceName;
	private byte[] address;
	private int rssi;
	private long timestampMs;
	private byte[] serviceDataUuid16;
	private int[] serviceUuid16;

	public LegacyScanInfo(
			String deviceName,
			byte[] address,
			int rssi,
			long timestampMs,
			byte[] serviceDataUuid16,
			int[] serviceUuid16
	) {
		this.deviceName = deviceName;
		this.address = address;
		this.rssi = rssi;
		this.timestampMs = timestampMs;
		this.serviceDataUuid16 = serviceDataUuid16;
		this.serviceUuid16 = serviceUuid16;
	}

	@Override
	public byte[] getDeviceAddressAsArr() {
		return address;
	}

	/**
	 * Formats the stored address bytes on every call instead of keeping a string.
	 */
	@Override
	public String getDeviceAddressAsString() {
		return HexStringUtils.ubyteArrToSimpleHexString(address);
	}

	@Override
	public String getDeviceName() {
		return deviceName;
	}

	@Override
	public int getRssi() {
		return rssi;
	}

	@Override
	public byte[] getServiceDataUuid16Arr() {
		return serviceDataUuid16;
	}

	@Override
	public int[] getServiceUuid16Arr() {
		return serviceUuid16;
	}

	@Override
	public long getTimestampMs() {
		return timestampMs;
	}

}
