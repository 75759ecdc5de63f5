package com.valmerel.v364sdk.services.mobilecredentialservice.model.user;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.List;

/**
 * The Interface ILockResponse.
 */
public interface ILockResponse {
	
	/**
	 * Gets the main result.
	 *
	 * @return the main result
	 */
	public ILockMainResult getMainResult();
	
	/**
	 * Gets the error code.
	 *
	 * @return the error code
	 */
	public ILockErrorCode getErrorCode();
	
	/**
	 * Gets the battery status.
	 *
	 * @return the battery status
	 */
	public ILockBatteryStatus getBatteryStatus();
	
	/**
	 * Gets the log records.
	 *
	 * @return the log records
	 */
	public List<ILockLogRecord> getLogRecords();
	
}
