package com.valmerel.v364sdk.services.mobilecredentialservice.model.user;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.MessageResult;

/**
 * The Interface ILockMainResult.
 */
public interface ILockMainResult {
	
	/**
	 * Gets the result.
	 *
	 * @return the result
	 */
	public MessageResult getResult();
}
