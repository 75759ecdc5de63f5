package com.valmerel.v364sdk.services.firmwareupdateservice.model;

/**
 * Handle for a boot-mode device, as returned by connectBootDevice, exposing only its address
 * string.
 */
public interface IBTBootloader {
	public String getAddress();
}
