package com.valmerel.v364sdk.services.mobilecredentialservice.model.user;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.BatteryStatus;

/**
 * The Interface ILockBatteryStatus.
 */
public interface ILockBatteryStatus {
	
	/**
	 * Gets the battery status.
	 *
	 * @return the battery status
	 */
	public BatteryStatus getBatteryStatus();
}
