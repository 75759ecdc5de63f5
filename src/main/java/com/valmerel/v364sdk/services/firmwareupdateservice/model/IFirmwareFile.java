package com.valmerel.v364sdk.services.firmwareupdateservice.model;

/**
 * Firmware payload held as three strings: an MD5 checksum, the data and a name.
 */
public interface IFirmwareFile {
	public String getMD5();
	public String getData();
	public String getName();
}
