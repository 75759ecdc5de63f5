/*
 * Mutable holder for the properties a key reports: type, family, identifier, firmware version,
 * battery status and how it is activated. Each field is set and read through plain accessors, with
 * no checks on the values.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.model;

public class KeyPresentation {

    private int keyType;
    private int keyFamily;
    private String keyId;
    private String firmwareVersion;
    /**
     * Defaults to NO_ACTIVATION, so a freshly built object reads as not needing activation until
     * setActivationMode is called.
     */
    private ActivationMode activationMode = ActivationMode.NO_ACTIVATION;
    /**
     * Starts at 0, and the code does not tie it to activationMode, so a caller that sets a mode
     * must set the length separately.
     */
    private int activationPinLen = 0;
    private int batteryStatus;

    public ActivationMode getActivationMode() {
        return activationMode;
    }

    public int getActivationPinLen() {
        return activationPinLen;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getKeyFamily() {
        return keyFamily;
    }

    public String getKeyId() {
        return keyId;
    }

    public int getKeyType() {
        return keyType;
    }

    /**
     * Accepts null, which then replaces the NO_ACTIVATION default.
     */
    public void setActivationMode(ActivationMode activationMode) {
        this.activationMode = activationMode;
    }

    public void setActivationPinLen(int activationPinLen) {
        this.activationPinLen = activationPinLen;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setKeyFamily(int keyFamily) {
        this.keyFamily = keyFamily;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }
}
