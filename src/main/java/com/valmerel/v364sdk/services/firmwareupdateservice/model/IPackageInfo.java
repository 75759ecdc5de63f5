package com.valmerel.v364sdk.services.firmwareupdateservice.model;

/**
 * Names a firmware package, the value getFirmwareFile takes to select a file.
 */
public interface IPackageInfo {
	public String getName();
}
