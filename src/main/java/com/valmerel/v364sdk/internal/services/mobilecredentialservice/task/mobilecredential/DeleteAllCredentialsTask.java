package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This task deletes all mobile credentials from the keychain.
 */
public class DeleteAllCredentialsTask implements Callable<Void> {
	/**
	 * A single thread with get() after each submit means sites are deleted one at a time, in the
	 * order getPlants returns them.
	 */
	private ExecutorService keyChainExecutor = Executors.newSingleThreadExecutor();
	private IKeyChain keyChain;

	public DeleteAllCredentialsTask(IKeyChain keyChain) {
		this.keyChain = keyChain;
	}

	@Override
	public Void call() throws Exception {
		int failCount = 0;
		List<Plant> mobileCredentials = this.keyChain.getPlants();

		// Delete all mobile credentials sequentially, one DeleteCredentialsTask per site.
		for (Plant mobileCredential : mobileCredentials) {
			try {
				// Schedule the task, waits until it ends and if it ends with an exception, fail count is increased.
				// Starting from the address of the site, we try to delete the mobile credentials.
				keyChainExecutor.submit(new DeleteCredentialsTask(this.keyChain, mobileCredential.getAddress())).get();
			} catch (Exception e) {
				// A failure at one site does not stop the loop. The remaining sites are still
				// attempted and only the count is kept.
				failCount++;
			}
		}
		keyChainExecutor.shutdown();

		// If at least one site failed to be deleted, we return an exception.
		if (failCount > 0) {
			// Thrown only after every site was tried. The message carries the number of failed
			// sites.
			throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_DELETE_FAILED, "Delete of " + failCount + " credentials failed!");
		}

		return null;
	}
}
