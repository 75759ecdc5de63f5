/*
 * Mutable data holder for one gate and the key data tied to it. It holds identity strings and an
 * id, five option flags, gate state flags, and a set of maintenance raw-data strings, some paired
 * with an int index. One positional constructor fills every field, and each field can be read or
 * replaced on its own afterwards; no method validates fields or relates them to each other. The
 * only behaviour is keyRawDataBytes, which turns the hex text in keyRawData into bytes through
 * Apache Commons Codec, so keyRawData must hold hex text before that call.
 */
package com.valmerel.v364sdk.core.platformservice.model;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class CoreMobileKey {

    /**
     * Gate identity is a string uid alongside a separate int id, both kept exactly as given, with
     * no uniqueness check here.
     */
    private String gateUid;
    private int gateId;
    private String gateName;
    private String gateDescription;

    /**
     * Five independent flags; any combination, including takeOwnership and resetOwnership both
     * true, is stored as is.
     */
    private boolean emergency;
    private boolean alwaysOpen;
    private boolean openOnPrivacy;
    private boolean takeOwnership;
    private boolean resetOwnership;

    /**
     * This hex text is what keyRawDataBytes decodes; the other raw-data strings below have no
     * decoding helper in this class.
     */
    private String keyRawData;
    private String plantAddress;
    private String gateType;
    private String gateMacAddress;
    private boolean gateInitialized;
    private boolean open;
    private boolean maintenance;

    /**
     * Maintenance payload strings; only init, settings and time profiles have a companion int
     * index, and each index is stored apart from its string, so updating one never changes the
     * other.
     */
    private String maintGateSignatureRawData;
    private String maintGateInitRawData;
    private int maintGateInitIdx;
    private String maintGateSettingsRawData;
    private int maintGateSettingsIdx;
    private String maintGateResetRawData;
    private String maintBlackListRawData;
    private int maintTimeProfilesIdx;
    private String maintTimeProfilesRawData;
    private String maintGateInitBLERawData;

    /**
     * Parameters are positional and neighbours often share a type (runs of String and of boolean),
     * so swapping two arguments still compiles and silently stores values in the wrong fields;
     * keep call sites in this exact order. Values are assigned directly, so null strings are
     * accepted and only cause trouble later, for example in keyRawDataBytes.
     */
    public CoreMobileKey(String gateUid,
                         int gateId,
                         String gateName,
                         String gateDescription,
                         boolean emergency,
                         boolean alwaysOpen,
                         boolean openOnPrivacy,
                         boolean takeOwnership,
                         boolean resetOwnership,
                         String keyRawData,
                         String plantAddress,
                         String gateType,
                         String gateMacAddress,
                         boolean gateInitialized,
                         boolean open,
                         boolean maintenance,
                         String maintGateSignatureRawData,
                         String maintGateInitRawData,
                         int maintGateInitIdx,
                         String maintGateSettingsRawData,
                         int maintGateSettingsIdx,
                         String maintGateResetRawData,
                         String maintBlackListRawData,
                         int maintTimeProfilesIdx,
                         String maintTimeProfilesRawData,
                         String maintGateInitBLERawData
    ) {
        this.gateUid = gateUid;
        this.gateId = gateId;
        this.gateName = gateName;
        this.gateDescription = gateDescription;
        this.emergency = emergency;
        this.alwaysOpen = alwaysOpen;
        this.openOnPrivacy = openOnPrivacy;
        this.takeOwnership = takeOwnership;
        this.resetOwnership = resetOwnership;
        this.keyRawData = keyRawData;
        this.plantAddress = plantAddress;
        this.gateType = gateType;
        this.gateMacAddress = gateMacAddress;
        this.gateInitialized = gateInitialized;
        this.open = open;
        this.maintenance = maintenance;
        this.maintGateSignatureRawData = maintGateSignatureRawData;
        this.maintGateInitRawData = maintGateInitRawData;
        this.maintGateInitIdx = maintGateInitIdx;
        this.maintGateSettingsRawData = maintGateSettingsRawData;
        this.maintGateSettingsIdx = maintGateSettingsIdx;
        this.maintGateResetRawData = maintGateResetRawData;
        this.maintBlackListRawData = maintBlackListRawData;
        this.maintTimeProfilesIdx = maintTimeProfilesIdx;
        this.maintTimeProfilesRawData = maintTimeProfilesRawData;
        this.maintGateInitBLERawData = maintGateInitBLERawData;
    }

    public String getGateDescription() {
        return gateDescription;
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

    public String getGateType() {
        return gateType;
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

    public String getPlantAddress() {
        return plantAddress;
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

    /**
     * Hex.decodeHex reads two hex digits per byte, in upper or lower case: for example "0A1f"
     * gives two bytes, 0x0A (10) and 0x1F (31), and an empty string gives an empty array. An odd
     * number of characters or a non-hex character throws DecoderException, and a null keyRawData
     * fails sooner with a NullPointerException from toCharArray. The text is decoded again on
     * every call, so the result always follows the latest setKeyRawData.
     */
    public byte[] keyRawDataBytes() throws DecoderException {
        return Hex.decodeHex(getKeyRawData().toCharArray());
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

    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    /**
     * gateInitialized is independent of maintGateInitRawData; setting one leaves the other as it
     * was.
     */
    public void setGateInitialized(boolean gateInitialized) {
        this.gateInitialized = gateInitialized;
    }

    /**
     * Stored as plain text with no format check.
     */
    public void setGateMacAddress(String gateMacAddress) {
        this.gateMacAddress = gateMacAddress;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public void setGateType(String gateType) {
        this.gateType = gateType;
    }

    public void setGateUid(String gateUid) {
        this.gateUid = gateUid;
    }

    /**
     * Replaces the hex text that keyRawDataBytes decodes; a value that is not even-length hex is
     * accepted here and only fails on the next decode.
     */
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
     * Set independently of maintGateInitRawData; no check links the index to the string it goes
     * with.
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

    /**
     * Like the other index setters, this accepts any int, negative values included.
     */
    public void setMaintTimeProfilesIdx(int maintTimeProfilesIdx) {
        this.maintTimeProfilesIdx = maintTimeProfilesIdx;
    }

    public void setMaintTimeProfilesRawData(String maintTimeProfilesRawData) {
        this.maintTimeProfilesRawData = maintTimeProfilesRawData;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOpenOnPrivacy(boolean openOnPrivacy) {
        this.openOnPrivacy = openOnPrivacy;
    }

    /**
     * The plant address is kept as an opaque string; nothing here parses it.
     */
    public void setPlantAddress(String plantAddress) {
        this.plantAddress = plantAddress;
    }

    public void setResetOwnership(boolean resetOwnership) {
        this.resetOwnership = resetOwnership;
    }

    /**
     * Each setter touches only its own field, so changing takeOwnership does not clear
     * resetOwnership or any other flag.
     */
    public void setTakeOwnership(boolean takeOwnership) {
        this.takeOwnership = takeOwnership;
    }
}
