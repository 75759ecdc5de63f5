/*
 * Removes the stored site entry for one address through the keychain and turns a false result from
 * deletePlant into a KEYCHAIN_DELETE_FAILED exception, so a caller waiting on the task sees
 * failure as an exception rather than as a return value.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

/**
 * Delete the mobile credential for the specified Site Address.
 */
public class DeleteCredentialsTask implements Callable<Void> {
	private IKeyChain keyChain;
	private String address;

	public DeleteCredentialsTask(IKeyChain keyChain, String address) {
		this.keyChain = keyChain;
		this.address = address;
	}

	@Override
	public Void call() throws Exception {
		// Delete the mobile credential
		if(!this.keyChain.deletePlant(this.address)) {
			throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_DELETE_FAILED,"Delete of credentials failed!");
		}

		return null;
	}
}
