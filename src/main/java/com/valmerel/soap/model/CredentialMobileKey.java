/*
 * Holds the data for one gate's mobile key as plain mutable properties: gate identity fields,
 * state flags, a key raw-data string, seven maintenance raw-data strings and three maintenance
 * indices. The constructor sets a few defaults that differ from Java's. Every other field is read
 * and written through a getter and setter that store or return the value unchanged, with no
 * validation, parsing or links between fields.
 */
package com.valmerel.soap.model;

public class CredentialMobileKey {
    /**
     * Of the eight boolean flags, only open starts true; the rest start false, mostly by Java
     * default, with gateInitialized and maintenance also set to false in the constructor.
     */
    private boolean alwaysOpen;
    private boolean emergency;
    private String gateDescription;
    private String gateDeviceType;
    /**
     * Stays 0 until setGateId is called, because the constructor does not touch it.
     */
    private int gateId;
    /**
     * This is the only string with a non-null default, since the constructor sets it to empty
     * text; every other string field starts null.
     */
    private String gateMacAddress;
    private String gateName;
    private String gateUid;
    private boolean gateInitialized;
    private boolean open;
    private boolean maintenance;
    /**
     * keyRawData and the seven maint*RawData strings are opaque text in this class; nothing here
     * decodes, checks or combines them.
     */
    private String keyRawData;
    private String maintBlackListRawData;
    private String maintGateInitRawData;
    private String maintGateInitBLERawData;
    private String maintGateResetRawData;
    private String maintGateSettingsRawData;
    private String maintGateSignatureRawData;
    private String maintTimeProfilesRawData;
    /**
     * These three indices sit beside the gate init, gate settings and time profiles raw-data
     * strings, but no code in this class links an index to its string.
     */
    private int maintGateInitIdx;
    private int maintGateSettingsIdx;
    private int maintTimeProfilesIdx;
    private boolean openOnPrivacy;
    private boolean resetOwnership;
    private boolean takeOwnership;

    /**
     * Sets only the values that differ from Java defaults: empty MAC text, open true, and -1 for
     * all three maintenance indices. gateInitialized and maintenance are set to false, which
     * matches their default.
     */
    public CredentialMobileKey() {
        gateMacAddress = "";
        gateInitialized = false;
        open = true;
        maintenance = false;
        maintGateInitIdx = -1;
        maintGateSettingsIdx = -1;
        maintTimeProfilesIdx = -1;
    }

    public String getGateDescription() {
        return gateDescription;
    }

    public String getGateDeviceType() {
        return gateDeviceType;
    }

    public int getGateId() {
        return gateId;
    }

    public String getGateMacAddress() {
        return gateMacAddress;
    }

    public String getGateName() {
        return gateName;
    }

    public String getGateUid() {
        return gateUid;
    }

    public String getKeyRawData() {
        return keyRawData;
    }

    public String getMaintBlackListRawData() {
        return maintBlackListRawData;
    }

    public String getMaintGateInitBLERawData() {
        return maintGateInitBLERawData;
    }

    public int getMaintGateInitIdx() {
        return maintGateInitIdx;
    }

    public String getMaintGateInitRawData() {
        return maintGateInitRawData;
    }

    public String getMaintGateResetRawData() {
        return maintGateResetRawData;
    }

    public int getMaintGateSettingsIdx() {
        return maintGateSettingsIdx;
    }

    public String getMaintGateSettingsRawData() {
        return maintGateSettingsRawData;
    }

    public String getMaintGateSignatureRawData() {
        return maintGateSignatureRawData;
    }

    public int getMaintTimeProfilesIdx() {
        return maintTimeProfilesIdx;
    }

    public String getMaintTimeProfilesRawData() {
        return maintTimeProfilesRawData;
    }

    public boolean isAlwaysOpen() {
        return alwaysOpen;
    }

    public boolean isEmergency() {
        return emergency;
    }

    public boolean isGateInitialized() {
        return gateInitialized;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isOpenOnPrivacy() {
        return openOnPrivacy;
    }

    public boolean isResetOwnership() {
        return resetOwnership;
    }

    public boolean isTakeOwnership() {
        return takeOwnership;
    }

    public void setAlwaysOpen(boolean alwaysOpen) {
        this.alwaysOpen = alwaysOpen;
    }

    public void setEmergency(boolean emergency) {
        this.emergency = emergency;
    }

    public void setGateDescription(String gateDescription) {
        this.gateDescription = gateDescription;
    }

    public void setGateDeviceType(String gateDeviceType) {
        this.gateDeviceType = gateDeviceType;
    }

    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    public void setGateInitialized(boolean gateInitialized) {
        this.gateInitialized = gateInitialized;
    }

    /**
     * Stores null as given, replacing the empty-string default, so getGateMacAddress can return
     * null after this call.
     */
    public void setGateMacAddress(String gateMacAddress) {
        this.gateMacAddress = gateMacAddress;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public void setGateUid(String gateUid) {
        this.gateUid = gateUid;
    }

    public void setKeyRawData(String keyRawData) {
        this.keyRawData = keyRawData;
    }

    public void setMaintBlackListRawData(String maintBlackListRawData) {
        this.maintBlackListRawData = maintBlackListRawData;
    }

    public void setMaintGateInitBLERawData(String maintGateInitBLERawData) {
        this.maintGateInitBLERawData = maintGateInitBLERawData;
    }

    /**
     * Accepts any int, including -1, which puts the index back to its constructor value.
     */
    public void setMaintGateInitIdx(int maintGateInitIdx) {
        this.maintGateInitIdx = maintGateInitIdx;
    }

    public void setMaintGateInitRawData(String maintGateInitRawData) {
        this.maintGateInitRawData = maintGateInitRawData;
    }

    public void setMaintGateResetRawData(String maintGateResetRawData) {
        this.maintGateResetRawData = maintGateResetRawData;
    }

    public void setMaintGateSettingsIdx(int maintGateSettingsIdx) {
        this.maintGateSettingsIdx = maintGateSettingsIdx;
    }

    public void setMaintGateSettingsRawData(String maintGateSettingsRawData) {
        this.maintGateSettingsRawData = maintGateSettingsRawData;
    }

    public void setMaintGateSignatureRawData(String maintGateSignatureRawData) {
        this.maintGateSignatureRawData = maintGateSignatureRawData;
    }

    public void setMaintTimeProfilesIdx(int maintTimeProfilesIdx) {
        this.maintTimeProfilesIdx = maintTimeProfilesIdx;
    }

    public void setMaintTimeProfilesRawData(String maintTimeProfilesRawData) {
        this.maintTimeProfilesRawData = maintTimeProfilesRawData;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    /**
     * Overwrites the constructor's true default; alwaysOpen is a separate field and is not changed
     * by this call.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOpenOnPrivacy(boolean openOnPrivacy) {
        this.openOnPrivacy = openOnPrivacy;
    }

    public void setResetOwnership(boolean resetOwnership) {
        this.resetOwnership = resetOwnership;
    }

    /**
     * resetOwnership and takeOwnership are independent flags, so setting one leaves the other as
     * it was and both can be true at once.
     */
    public void setTakeOwnership(boolean takeOwnership) {
        this.takeOwnership = takeOwnership;
    }
}
