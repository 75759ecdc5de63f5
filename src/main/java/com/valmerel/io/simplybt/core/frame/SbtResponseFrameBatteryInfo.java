/*
 * Battery details carried in a response frame: a battery level object and a raw battery value that
 * must fit one unsigned byte.
 */
package com.valmerel.io.simplybt.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;

public class SbtResponseFrameBatteryInfo extends AbstractSimplePojo {
	
	private final SbtDeviceBatteryLevel batteryLevel;
	private final int batteryValue;
	
	public SbtResponseFrameBatteryInfo(final SbtDeviceBatteryLevel batteryLevel, final int batteryValue) throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(batteryLevel);
		// The raw value must be 0 to 255, so 300 or -1 is rejected.
		ArgUtils.assertUInt8(batteryValue);
		this.batteryLevel = batteryLevel;
		this.batteryValue = batteryValue;
	}
	
	public SbtDeviceBatteryLevel getBatteryLevel() {
		return batteryLevel;
	}

	public int getBatteryValue() {
		return batteryValue;
	}

}
