/*
 * Declares the Room data-access operations for plants, mobile keys and lock logs, looked up by
 * plant address, gate UID key or gate id; KeyChainDatabase_Impl.getKeyChainDao supplies the
 * concrete IKeyChainDao_Impl instance.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.Dao;

import com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential;
import com.valmerel.v364droidsdk.core.keychain.model.DroidPlant;

import java.util.ArrayList;

@Dao
abstract class IKeyChainDao {

	public abstract long insertPlant(DroidPlant droidPlant);

	public abstract DroidPlant getPlant(String polyAddress);

	public abstract ArrayList getAllPlants();

	public abstract int countPlants();

	/**
	 * The schema gives mobile_key.plantAddress an ON DELETE CASCADE key to plant.address, so
	 * removing a plant also removes its keys; log_lock has no such key, so its rows stay until
	 * deleteLogsForPlant runs.
	 */
	public abstract int deletePlant(String polyAddress);

	public abstract int deleteMobileKey(String gateUidKey);


	public abstract ArrayList getAllMobileKeys();

	public abstract ArrayList getMobileKeysForPlant(String plantAddress);

	public abstract int countMobileKeys();

	public abstract int countMobileKeysForPlant(String plantAddress);

	public abstract DroidMobileCredential getMobileKey(String gateUidKey);


	public abstract ArrayList getAllLogs();

	public abstract ArrayList getLogsForGate(String gateId);

	/**
	 * Takes both plant address and gate id, unlike getLogsForGate, which takes only the gate id.
	 */
	public abstract ArrayList getLogsForPlant(String plantAddress, String gateId);

	public abstract long insertMobileKey(DroidMobileCredential droidCredential);


	public abstract long[] insertLogs(ArrayList logs);

	public abstract int deleteLogsForPlant(String plantAddress);


	/**
	 * Runs both count queries; the results are discarded.
	 */
	public void countAll() {
		countPlants();
		countMobileKeys();
	}
}
