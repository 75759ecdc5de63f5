/*
 * Opens connections to older Bluetooth devices by name. It returns either a plain byte-channel
 * device or a CSR device with typed commands. Both methods take the same authentication flag and
 * the same two integer frame settings, and both can fail with V364SdkException.
 */
package com.valmerel.v364sdk.services.legacyservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.legacyservice.model.IBtCsrLegacyDevice;
import com.valmerel.v364sdk.services.legacyservice.model.IBtLegacyDevice;

public interface ILegacyService {
	public IBtLegacyDevice connectLegacyDevice(String deviceName, boolean withAuth, int frameWdUnit, int frameWdNUnit) throws V364SdkException;
	public IBtCsrLegacyDevice connectCsrLegacyDevice(String deviceName, boolean withAuth, int frameWdUnit, int frameWdNUnit) throws V364SdkException;
}
