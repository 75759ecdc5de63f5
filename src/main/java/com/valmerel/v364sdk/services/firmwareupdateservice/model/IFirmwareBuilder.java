package com.valmerel.v364sdk.services.firmwareupdateservice.model;

/**
 * Builds package-info and firmware-file values from plain strings; note the md5, data, name
 * argument order.
 */
public interface IFirmwareBuilder {
	public IPackageInfo createPackageInfo(String name);
	public IFirmwareFile createFirmwareFile(String md5, String data, String name);
}
