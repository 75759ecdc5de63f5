/*
 * Declares a store for mobile credentials, plants and lock log entries. Credentials and logs are
 * looked up by plant address or gate uid, and plants by address. Each store, delete and reset
 * method returns a boolean for its outcome.
 */
package com.valmerel.v364sdk.core.keychain;

import java.util.List;

public interface IKeyChain {
	boolean storeMobileCredential(MobileCredential mobileCredential);

	List<MobileCredential> getMobileCredentials(String plantAddress);
	
	List<MobileCredential> getMobileCredentials();

	MobileCredential getMobileCredential(String gateUid);
	
	boolean deleteMobileCredential(String gateUid);
	
	boolean deleteAllMobileCredentials(String plantAddress);

	boolean storePlant(Plant plant);

	List<Plant> getPlants();
	
	Plant getPlant(String address);
	
	boolean deletePlant(String address);

	boolean storeLogHistory(List<LogLock> logs);

	List<LogLock> getLogHistory(String plantAddress, String gateUid);
	
	List<LogLock> getLogHistory(String plantAddress);
	
	List<LogLock> getLogHistory();
	
	boolean deleteLogHistory(String gateUid);
	
	boolean deleteAllLogHistory();

	boolean resetKeychain();
}
