/*
 * Builds the credentials-info for one site address from two keychain reads, the site record and
 * its credential list, and passes both to the codec, which produces the returned object.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.MobileCredentialInfoCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Gets the MobileCredentialInfo of one site
 */
public class GetCredentialsTask implements Callable<IMobileCredentialsInfo> {
	private IKeyChain keyChain;
	private String address;

	public GetCredentialsTask(IKeyChain keyChain, String address) {
		this.keyChain = keyChain;
		this.address = address;
	}

	@Override
	public IMobileCredentialsInfo call() throws Exception {
		// Get mobile credential data and returns them to the user.
		MobileCredentialInfoCodec mobileCredentialInfoCodec = new MobileCredentialInfoCodec();

		Plant mobileCredentials = this.keyChain.getPlant(this.address);
		// The credential list is fetched by address in its own call rather than taken from the
		// Plant read just above, so the two values come from separate keychain lookups.
		List<MobileCredential> mobileCredentialList = this.keyChain.getMobileCredentials(this.address);

		return mobileCredentialInfoCodec.toMobileCredentialInfoList(mobileCredentials, mobileCredentialList);
	}
}
