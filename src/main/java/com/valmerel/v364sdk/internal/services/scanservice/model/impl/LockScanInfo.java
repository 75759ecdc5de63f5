/*
 * Holds what one lock, or one gate of a multi-gate lock, advertised, as decoded by
 * LockScanInfoCodec; the values are fixed at construction.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.LockState;
import com.valmerel.v364sdk.services.scanservice.model.DeviceType;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

public class LockScanInfo implements ILockScanInfo {

	private String lockName;
	private String macAddress;
	private LockState lockState;
	private DeviceType deviceType;
	private int deviceVersion;
	private boolean isAlwaysOpenActive;
	private boolean initialized;
	private int rssi;

	/**
	 * Argument order differs from field order: deviceType and deviceVersion come before lockState.
	 * lockState is null when the status nibble is unknown, and LockScanInfoCodec passes 10 as
	 * deviceVersion for short and not-manageable adverts.
	 */
	public LockScanInfo(
			String lockName, 
			String macAddress,
			DeviceType deviceType,
			int deviceVersion,
			LockState lockState, 
			Boolean isAlwaysOpenActive, 
			boolean initialized,
			int rssi
	) {
		this.lockName = lockName;
		this.macAddress = macAddress;
		this.lockState = lockState;
		// The Boolean argument is unboxed here, so passing null throws NullPointerException.
		this.isAlwaysOpenActive = isAlwaysOpenActive;
		this.initialized = initialized;
		this.rssi = rssi;
		this.deviceType = deviceType;
		this.deviceVersion = deviceVersion;
	}

	@Override
	public DeviceType getDeviceType() {
		return deviceType;
	}

	@Override
	public int getDeviceVersion() {
		return deviceVersion;
	}

	@Override
	public String getLockName() {
		return lockName;
	}

	@Override
	public LockState getLockState() {
		return lockState;
	}

	@Override
	public String getMacAddress() {
		return macAddress;
	}

	@Override
	public int getRssi() {
		return rssi;
	}

	@Override
	public boolean isAlwaysOpenActive() {
		return isAlwaysOpenActive;
	}

	@Override
	public boolean isInitialized() {
		return initialized;
	}
}
