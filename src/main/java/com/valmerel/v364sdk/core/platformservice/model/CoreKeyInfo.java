/*
 * Mutable implementation of IKeyInfo that carries a key's family, type, battery level, serial
 * number, firmware version, extra info and a firmware-update flag. The constructor fills every
 * value except the update flag, and each value can be replaced through its setter. Getters return
 * fields exactly as stored, with no checks.
 */
package com.valmerel.v364sdk.core.platformservice.model;

import com.valmerel.v364sdk.services.validationservice.model.IKeyExtraInfo;
import com.valmerel.v364sdk.services.validationservice.model.IKeyInfo;

public class CoreKeyInfo implements IKeyInfo {

    private int mKeyFamily;
    private int mKeyType;
    private int mBatteryLevel;
    private String mKeySerialNumber;
    private String mFwVersion;
    private CoreKeyExtraInfo mExtraInfo;
    /**
     * The constructor never sets this flag, so it reads false until setFwToUpdate is called.
     */
    private boolean mFwToUpdate;

    public CoreKeyInfo(int pKeyFamily,
                       int pKeyType,
                       int pBatteryLevel,
                       String pKeySerialNumber,
                       String pFwVersion,
                       CoreKeyExtraInfo pExtraInfo) {
        this.mKeyFamily = pKeyFamily;
        this.mKeyType = pKeyType;
        this.mBatteryLevel = pBatteryLevel;
        this.mKeySerialNumber = pKeySerialNumber;
        this.mFwVersion = pFwVersion;
        this.mExtraInfo = pExtraInfo;
    }

    @Override
    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    /**
     * Returned through the IKeyExtraInfo interface, although setExtraInfo and the constructor
     * accept only CoreKeyExtraInfo; it is null if null was passed in.
     */
    @Override
    public IKeyExtraInfo getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public String getFwVersion() {
        return mFwVersion;
    }

    @Override
    public int getKeyFamily() {
        return mKeyFamily;
    }

    @Override
    public String getKeySerialNumber() {
        return mKeySerialNumber;
    }

    @Override
    public int getKeyType() {
        return mKeyType;
    }

    @Override
    public boolean isFwToUpdate() {
        return mFwToUpdate;
    }

    /**
     * Any int is stored, so no range is enforced for the battery level.
     */
    public void setBatteryLevel(int pLevel) {
        this.mBatteryLevel = pLevel;
    }

    public void setExtraInfo(CoreKeyExtraInfo pExtraInfo) {
        this.mExtraInfo = pExtraInfo;
    }

    public void setFwToUpdate(boolean pFwToUpdate) {
        this.mFwToUpdate = pFwToUpdate;
    }

    public void setFwVersion(String pFwVersion) {
        this.mFwVersion = pFwVersion;
    }

    public void setKeyFamily(int pKeyFamily) {
        this.mKeyFamily = pKeyFamily;
    }

    public void setKeySerialNumber(String pSerialN) {
        this.mKeySerialNumber = pSerialN;
    }

    public void setKeyType(int pType) {
        this.mKeyType = pType;
    }
}
