package com.valmerel.v364sdk.services.mobilecredentialservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

/**
 * Opens a lock connection from either a prox UUID with a name or a scan result. It returns the
 * ILock that the user and Hermes command services operate on.
 */
public interface IMobileConnLockService {
	public ILock connect(String proxUuid, String name) throws V364SdkException;
	public ILock connect(ILockScanInfo scanInfo) throws V364SdkException;
}
