/*
 * Reads every stored site from the keychain and converts each one, together with the credential
 * list it carries, into a credentials-info object through a single codec instance, collecting the
 * results in a map keyed by site address.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.MobileCredentialInfoCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Gets the MobileCredentialInfo of all sites, keyed by site address
 */
public class GetAllCredentialsTask implements Callable<Map<String, IMobileCredentialsInfo>> {
	private IKeyChain keyChain;

	public GetAllCredentialsTask(IKeyChain keyChain) {
		this.keyChain = keyChain;
	}

	@Override
	public Map<String, IMobileCredentialsInfo> call() throws Exception {
		// Gets all mobile credential data and returns them to the user.
		Map<String, IMobileCredentialsInfo> mobileCredentialInfoMap = new HashMap<>();
		MobileCredentialInfoCodec mobileCredentialInfoCodec = new MobileCredentialInfoCodec();

		List<Plant> mobileCredentials = this.keyChain.getPlants();

		// An empty site list gives an empty map, and if two sites share an address the later one
		// overwrites the earlier entry. Credentials are taken from the Plant itself, not from a
		// separate keychain query.
		for (Plant mobileCredential : mobileCredentials) {
			mobileCredentialInfoMap.put(mobileCredential.getAddress(),
				mobileCredentialInfoCodec.toMobileCredentialInfoList(mobileCredential, mobileCredential.getMobileCredentials()));
		}

		return mobileCredentialInfoMap;
	}
}
