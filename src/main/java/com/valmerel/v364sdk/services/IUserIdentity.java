/*
 * Describes a user by a name and two UUID strings; only the two UUID getters can fail with
 * V364SdkException.
 */
package com.valmerel.v364sdk.services;

import com.valmerel.v364sdk.services.exception.V364SdkException;

public interface IUserIdentity {
	public String getName();
	public String getKeyValidationUUID() throws V364SdkException;
	public String getMobileCredentialUUID() throws V364SdkException;
}
