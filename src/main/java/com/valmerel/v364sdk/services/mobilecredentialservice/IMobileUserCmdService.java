package com.valmerel.v364sdk.services.mobilecredentialservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockResponse;

/**
 * User-level lock actions. Each takes a connected ILock, returns an ILockResponse and can fail
 * with V364SdkException. alwaysOpenLock and emergencyLock also take a boolean flag.
 */
public interface IMobileUserCmdService {
	public ILockResponse openLock(ILock lock) throws V364SdkException;
	public ILockResponse alwaysOpenLock(ILock lock, boolean f) throws V364SdkException;
	public ILockResponse emergencyLock(ILock lock, boolean f) throws V364SdkException;
	public ILockResponse resetOwnershipLock(ILock lock) throws V364SdkException;
}
