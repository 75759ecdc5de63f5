/*
 * Bundles the details of one key: family, type, battery level, serial number, firmware version and
 * a KeyExtraInfo. The constructor sets all six. Setters exist for the five plain values but not
 * for the extra info, which can only be read after construction. toString builds a multi-line
 * summary and appends the extra info's own text.
 */
package com.valmerel.soap.model;

public class KeyInfo {
    private int mBatteryLevel;
    private KeyExtraInfo mExtraInfo;
    private String mFwVersion;
    private int mKeyFamily;
    private String mKeySerialNumber;
    private int mKeyType;

    /**
     * Parameters come in a different order from the field declarations, so callers passing six
     * positional values must follow this signature, not the field list.
     */
    public KeyInfo(int keyFamily, int keyType, int batteryLevel, String keySerialNumber, String fwVersion, KeyExtraInfo extraInfo) {
        this.mKeyFamily = keyFamily;
        this.mKeyType = keyType;
        this.mBatteryLevel = batteryLevel;
        this.mKeySerialNumber = keySerialNumber;
        this.mFwVersion = fwVersion;
        this.mExtraInfo = extraInfo;
    }

    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    public KeyExtraInfo getExtraInfo() {
        return mExtraInfo;
    }

    public String getFwVersion() {
        return mFwVersion;
    }

    public int getKeyFamily() {
        return mKeyFamily;
    }

    public String getKeySerialNumber() {
        return mKeySerialNumber;
    }

    public int getKeyType() {
        return mKeyType;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.mBatteryLevel = batteryLevel;
    }

    public void setFwVersion(String fwVersion) {
        this.mFwVersion = fwVersion;
    }

    public void setKeyFamily(int keyFamily) {
        this.mKeyFamily = keyFamily;
    }

    public void setKeySerialNumber(String keySerialNumber) {
        this.mKeySerialNumber = keySerialNumber;
    }

    public void setKeyType(int keyType) {
        this.mKeyType = keyType;
    }

    @Override
    public String toString() {
        // Calls toString on mExtraInfo, so a null extra info throws NullPointerException here. Its
        // lines follow an ExtraInfo: header line.
        return "KeyFamily: " + mKeyFamily + "\nKeyType: " + mKeyType + "\nBatteryLevel: " + mBatteryLevel + "\nSerial Number: " + mKeySerialNumber + "\nFirmware Version: " + mFwVersion + "\nExtraInfo:\n" + mExtraInfo.toString();
    }
}
