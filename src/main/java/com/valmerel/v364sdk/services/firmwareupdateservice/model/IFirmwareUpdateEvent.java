package com.valmerel.v364sdk.services.firmwareupdateservice.model;

/**
 * Update stage callbacks; progress reports the current count against a total.
 */
public interface IFirmwareUpdateEvent {
	public void initialization();
	public void start();
	public void progress(int current, int total);
	public void end();
}
