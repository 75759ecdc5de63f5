package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This task uploads the log records of all sites.
 */
public class UploadAllLogsTask implements Callable<Boolean> {
	/**
	 * A single thread with get() after each submit keeps uploads sequential, one site at a time.
	 */
	private ExecutorService keyChainExecutor = Executors.newSingleThreadExecutor();

	private IKeyChain keyChain;
	private V364Factory v364Factory;

	public UploadAllLogsTask(IKeyChain keyChain, V364Factory v364Factory) {
		this.keyChain = keyChain;
		this.v364Factory = v364Factory;
	}

	@Override
	public Boolean call() throws Exception {
		int failCount = 0;

		List<Plant> mobileCredentials = this.keyChain.getPlants();

		// Loop through all sites sequentially
		// Upload the logs list
		for (Plant mobileCredential : mobileCredentials) {
			try {
				// Task is scheduled and waits until it ends and if it ends with an exception, fail count is increased.
				keyChainExecutor.submit(new UploadLogsTask(this.keyChain, this.v364Factory, mobileCredential.getAddress())).get();

			} catch (Exception e) {
				// This counts both upload failures and task construction failures. The loop
				// continues with the next site.
				failCount++;
			}
		}

		keyChainExecutor.shutdown();

		// If at least one site failed to be uploaded, we return an exception.
		if (failCount > 0) {
			// Thrown after all sites were tried. true is returned only when every site succeeded.
			throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_WRITE_FAILED,"Upload of " + failCount + " logs failed!");
		}

		return true;
	}
}
