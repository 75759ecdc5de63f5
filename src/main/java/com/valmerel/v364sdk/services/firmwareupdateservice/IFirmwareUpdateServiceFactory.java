package com.valmerel.v364sdk.services.firmwareupdateservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;

/**
 * Creates the firmware update service; creation itself can fail with V364SdkException.
 */
public interface IFirmwareUpdateServiceFactory {
	public IFirmwareUpdateService createFirmwareUpdateService() throws V364SdkException;
}
