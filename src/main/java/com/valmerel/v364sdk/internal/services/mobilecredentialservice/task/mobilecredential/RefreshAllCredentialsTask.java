package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.IMonotonicClock;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The task update all the mobile credentials in the keychain
 */
public class RefreshAllCredentialsTask implements Callable<Long> {
	/**
	 * One thread plus get() after each submit means sites are refreshed strictly one after
	 * another.
	 */
	private ExecutorService httpExecutor = Executors.newSingleThreadExecutor();

	private IKeyChain keyChain;
	private V364Factory v364Factory;
	private IUserIdentity userIdentity;
	private IMonotonicClock monotonicClock;

	public RefreshAllCredentialsTask(IKeyChain keyChain, V364Factory v364Factory, IUserIdentity userIdentity, IMonotonicClock monotonicClock) {
		this.keyChain = keyChain;
		this.v364Factory = v364Factory;
		this.userIdentity = userIdentity;
		this.monotonicClock = monotonicClock;
	}

	@Override
	public Long call() throws Exception {
		// Sample the current time
		long now = this.monotonicClock.getCurrentSecTime();
		int failCount = 0;
		List<Plant> mobileCredentials = this.keyChain.getPlants();

		// For each site we get its data (site address, name and other things.)
		for (Plant mobileCredential : mobileCredentials) {
			// A null invitation code makes each refresh reuse the stored random credential or
			// enroll by UUID, never by invitation.
			try {
				// Task is scheduled and waits until it ends and if it ends with an exception, fail count is increased.
				// Starting from the address of the site, we execute 'RefreshCredentialsTask' passing the list
				// of arguments, including that of the mobile credential.
				httpExecutor.submit(new RefreshCredentialsTask(
					this.keyChain, this.v364Factory, mobileCredential.getAddress(), this.userIdentity,
                    mobileCredential.getPlantName(), null, this.monotonicClock)).get();

			} catch (Exception e) {
				// This also counts tasks whose constructor failed, since building the
				// RefreshCredentialsTask happens inside the try.
				failCount++;
			}
		}
		httpExecutor.shutdown();

		// If at least one site failed to be refreshed, we return an exception.
		if (failCount > 0) {
			// When any site fails, no time estimate is returned, even if other sites were
			// refreshed.
			throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_WRITE_FAILED,"Refreshing of " + failCount + " credentials failed!");
		}


		// Sample the current time
		long nowAfter = monotonicClock.getCurrentSecTime();

		// Estimate the current time
		long monotonicTime = (now + nowAfter) / 2;
		// This is the midpoint of the readings before and after all refreshes, e.g. 100 and 106
		// give 103. The per-site times are discarded.
		return monotonicTime;
	}
}
