/*
 * Implements the SDK key-chain interface over a DAO from KeyChainDatabase, converting between the
 * SDK's LogLock, MobileCredential and Plant types and their database entities through the codec
 * classes. Reads fetch entities from the DAO and map them one by one. List reads turn a null DAO
 * result into a new empty list, while single-item reads return null. Deletes and stores report
 * success as a nonzero count or row id from the DAO. A Plant is built from the plant entity plus
 * the credentials read for that plant's address, so each plant read costs an extra DAO query.
 */
package com.valmerel.v364droidsdk.core.keychain;

import android.content.Context;

import com.valmerel.v364droidsdk.core.keychain.codec.DroidLogCodec;
import com.valmerel.v364droidsdk.core.keychain.codec.DroidMobileCredentialCodec;
import com.valmerel.v364droidsdk.core.keychain.codec.DroidPlantCodec;
import com.valmerel.v364droidsdk.core.keychain.model.DroidLogLock;
import com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential;
import com.valmerel.v364droidsdk.core.keychain.model.DroidPlant;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;

import java.util.ArrayList;
import java.util.List;

public class KeyChainRepository implements IKeyChain {

    /**
     * Single DAO through which every read, store and delete passes; the repository keeps no cache
     * of its own.
     */
    private IKeyChainDao keyChainDao;

    /**
     * The DAO comes from the shared KeyChainDatabase instance for this context; if getInstance
     * returns null the field stays unset.
     */
    public KeyChainRepository(Context context) {
        KeyChainDatabase keyChainDb = KeyChainDatabase.getInstance(context);
        if (keyChainDb != null) {
            keyChainDao = keyChainDb.getKeyChainDao();
        }
    }

    @Override
    public List<LogLock> getLogHistory() {
        List<DroidLogLock> droidLogLockList = keyChainDao.getAllLogs();
        // A null DAO result becomes a fresh empty list, so this method never returns null.
        if (droidLogLockList == null) return new ArrayList<>();
        return getLockLogListFromDroidLogLockList(droidLogLockList);
    }

    @Override
    public List<MobileCredential> getMobileCredentials(String plantAddress) {
        // Passes the plant address to the DAO's getLogsForGate and maps each returned entity
        // through DroidMobileCredentialCodec.
        List<DroidMobileCredential> droidMobileCredentialList = keyChainDao.getLogsForGate(plantAddress);
        if (droidMobileCredentialList == null) return new ArrayList<>();
        return getMobileCredentialsListFromDroidMobileCredentialList(droidMobileCredentialList);
    }

    @Override
    public List<LogLock> getLogHistory(String plantAddress) {
        // Filters by plant address via the DAO's getMobileKeysForPlant; a null result yields an
        // empty list.
        List<DroidLogLock> droidLogLockList = keyChainDao.getMobileKeysForPlant(plantAddress);
        if (droidLogLockList == null) return new ArrayList<>();
        return getLockLogListFromDroidLogLockList(droidLogLockList);
    }

    @Override
    public List<MobileCredential> getMobileCredentials() {
        List<DroidMobileCredential> droidMobileCredentialList = keyChainDao.getAllMobileKeys();
        if (droidMobileCredentialList == null) return new ArrayList<>();
        return getMobileCredentialsListFromDroidMobileCredentialList(droidMobileCredentialList);
    }

    @Override
    public List<LogLock> getLogHistory(String plantAddress, String gateAddress) {
        // Both addresses go to the DAO's getLogsForPlant in this order, plant first and gate
        // second.
        List<DroidLogLock> droidLogLockList = keyChainDao.getLogsForPlant(plantAddress, gateAddress);
        if (droidLogLockList == null) return new ArrayList<>();
        return getLockLogListFromDroidLogLockList(droidLogLockList);
    }

    /**
     * Builds a new list in the DAO's order, mapping each entity through DroidLogCodec.encode, so
     * the entity list itself is never handed to callers.
     */
    private List<LogLock> getLockLogListFromDroidLogLockList(List<DroidLogLock> droidLogLockList) {
        ArrayList<LogLock> lockLogList = new ArrayList<>();
        for (DroidLogLock log : droidLogLockList) {
            lockLogList.add(DroidLogCodec.encode(log));
        }
        return lockLogList;
    }

    /**
     * Same pattern as the log helper: a new list in source order, each entity mapped through
     * DroidMobileCredentialCodec.encode.
     */
    private List<MobileCredential> getMobileCredentialsListFromDroidMobileCredentialList(List<DroidMobileCredential> droidLogLockList) {
        ArrayList<MobileCredential> mobileCredentials = new ArrayList<>();
        for (DroidMobileCredential log : droidLogLockList) {
            mobileCredentials.add(DroidMobileCredentialCodec.encode(log));
        }
        return mobileCredentials;
    }

    @Override
    public boolean deleteAllLogHistory() {
        // Returns true when the DAO's countPlants reports a nonzero value, for example 3 gives
        // true and 0 gives false.
        return keyChainDao.countPlants() != 0;
    }

    @Override
    public boolean deleteAllMobileCredentials(String plantAddress) {
        return keyChainDao.countMobileKeysForPlant(plantAddress) != 0;
    }

    @Override
    public boolean deleteLogHistory(String plantAddress) {
        // Success means the DAO call reported a nonzero count; when no row matches the address the
        // method returns false.
        return keyChainDao.deletePlant(plantAddress) != 0;
    }

    @Override
    public boolean deleteMobileCredential(String gateUid) {
        return keyChainDao.deleteMobileKey(gateUid) != 0;
    }

    @Override
    public boolean deletePlant(String plantAddress) {
        // Returns true only when the DAO's deleteLogsForPlant reports at least one affected row
        // for this address.
        return keyChainDao.deleteLogsForPlant(plantAddress) != 0;
    }

    @Override
    public MobileCredential getMobileCredential(String gateAddress) {
        DroidMobileCredential mobileCredential = keyChainDao.getMobileKey(gateAddress);
        // A missing row yields null rather than an empty credential.
        if (mobileCredential == null) return null;
        return DroidMobileCredentialCodec.encode(mobileCredential);
    }

    @Override
    public Plant getPlant(String plantAddress) {
        DroidPlant droidPlant = keyChainDao.getPlant(plantAddress);
        if (droidPlant == null) return null;
        // The credential list comes from getMobileCredentials(String) with the stored plant's own
        // address, so the plant and its keys are read in two separate DAO calls.
        return DroidPlantCodec.encode(droidPlant, getMobileCredentials(droidPlant.getAddress()));
    }

    @Override
    public List<Plant> getPlants() {
        List<DroidPlant> droidPlants = keyChainDao.getAllPlants();
        if (droidPlants == null) return new ArrayList<>();

        List<Plant> plants = new ArrayList<>();
        // Each plant issues its own credential query, so 5 stored plants mean 1 + 5 DAO reads.
        for (DroidPlant droidPlant : droidPlants) {
            plants.add(DroidPlantCodec.encode(droidPlant, getMobileCredentials(droidPlant.getAddress())));
        }
        return plants;
    }

    @Override
    public boolean resetKeychain() {
        // The countAll result is discarded, so the method reports true whenever the call returns
        // without throwing.
        keyChainDao.countAll();
        return true;
    }

    @Override
    public boolean storeLogHistory(List<LogLock> logLocks) {
        ArrayList<DroidLogLock> list = new ArrayList<>();
        for (LogLock logLock : logLocks) {
            list.add(DroidLogCodec.decode(logLock));
        }
        // All rows go to the DAO in one insertLogs call; an empty input list gives an empty id
        // array and the method returns true.
        long[] ids = keyChainDao.insertLogs(list);
        for (long id : ids) {
            // A row id of 0 in any position makes the whole store report false, even though the
            // other rows were already submitted.
            if (id == 0) return false;
        }
        return true;
    }

    @Override
    public boolean storeMobileCredential(MobileCredential mobileCredential) {
        DroidMobileCredential droidMobileCredential = DroidMobileCredentialCodec.decode(mobileCredential);
        // Success is a nonzero row id from insertMobileKey.
        return keyChainDao.insertMobileKey(droidMobileCredential) != 0;
    }

    @Override
    public boolean storePlant(Plant plant) {
        DroidPlant droidPlant = DroidPlantCodec.decode(plant);
        // The plant row goes in first because mobile_key rows reference the plant address through
        // a foreign key, so a credential cannot be inserted before its plant.
        if (keyChainDao.insertPlant(droidPlant) == 0) return false;

        // Credentials are stored one at a time; the first failure returns false, while the plant
        // and any earlier credentials remain inserted.
        for (MobileCredential mobileCredential : plant.getMobileCredentials()) {
            if (!storeMobileCredential(mobileCredential)) {
                return false;
            }
        }
        return true;
    }

}
