package com.valmerel.v364sdk.services.mobilecredentialservice.model.user;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;

/**
 * The Interface ILockErrorCode.
 */
public interface ILockErrorCode {
	
	/**
	 * Gets the code.
	 *
	 * @return the code
	 */
	public ErrorCode getCode();
}
