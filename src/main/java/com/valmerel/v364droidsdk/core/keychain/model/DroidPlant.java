package com.valmerel.v364droidsdk.core.keychain.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Plant stored in the keychain database ("plant" table).
 */

@Entity(tableName = "plant")
public class DroidPlant {
    /** Plant address (Primary Key), unique in the table. */
    @PrimaryKey
    @ColumnInfo(name = "address")
    @NonNull
    private String address;
    /** Plant Name */
    @ColumnInfo(name = "plantName")
    private String plantName;

    /** String value of the plant credential */
    @ColumnInfo(name = "rndCredential")
    private String rndCredential;
    /** Status code result for the plant. */
    @ColumnInfo(name = "resCode")
    private int resCode;
    /** Additional result details (String format), for diagnostics. */
    @ColumnInfo(name = "resultDetails")
    private String resultDetails;
    /** Plant credential Id */
    @ColumnInfo(name = "credentialId")
    private int credentialId;
    // Last update timestamp
    @ColumnInfo(name = "lastUpdate")
    private long lastUpdate;

    /** Validity Start timestamp */
    @ColumnInfo(name = "ValidityStart")
    private long validityStart;

    /** Validity End timestamp */
    @ColumnInfo(name = "ValidityEnd")
    private long validityEnd;

    /** Validation End timestamp */
    @ColumnInfo(name = "ValidationEnd")
    private long validationEnd;

    //---------- Maintenance packet parameters.

    /** Plant signature raw data. */
    @ColumnInfo(name = "maintPlantSignatureRawData")
    private String maintPlantSignatureRawData;
    // Maintenance Clock.
    @ColumnInfo(name = "maintClockRawData")
    private String maintClockRawData;
    // Maintenance DST
    @ColumnInfo(name = "maintDSTRawData")
    private String maintDSTRawData;
    // Maintenance DST index
    @ColumnInfo(name = "maintDSTIdx")
    private int maintDSTIdx;
    // Maintenance Holidays
    @ColumnInfo(name = "maintHolidaysRawData")
    private String maintHolidaysRawData;
    // Maintenance Holidays index
    @ColumnInfo(name = "maintHolidaysIdx")
    private int maintHolidaysIdx;
    // Maintenance CardConfig
    @ColumnInfo(name = "maintCardConfigRawData")
    private String maintCardConfigRawData;
    // Maintenance CardConfig index
    @ColumnInfo(name = "maintCardConfigIdx")
    private int maintCardConfigIdx;

    /** Constructor for a Plant from Keychain.
     * <p>
     * @param address Plant Address
     * @param plantName Plant Name
     * @param rndCredential plant credential string
     * @param resCode Result Code of operation
     * @param resultDetails Result diagnostic/error details
     * @param credentialId Plant credential Id
     * @param lastUpdate, last update timestamp
     * @param validityStart, Validity Start timestamp
     * @param validityEnd, Validity End timestamp
     * @param ValidationEnd, Validation End timestamp
     * @param maintPlantSignatureRawData, raw data of the plant signature
     * @param maintClockRawData, raw data of the maintenance clock
     * @param maintDSTRawData, raw data of the maintenance DST
     * @param maintDSTIdx, maintenance DST index
     * @param maintHolidaysRawData, raw data of the maintenance holidays
     * @param maintHolidaysIdx, maintenance holidays index
     * @param maintCardConfigRawData, raw data of the maintenance card config
     * @param maintCardConfigIdx, maintenance card config index
     * <br><br>
     */
    public DroidPlant(@NonNull String address, String plantName, String rndCredential, int resCode, String resultDetails,
                      int credentialId, long lastUpdate, long validityStart, long validityEnd, long ValidationEnd,
                      String maintPlantSignatureRawData, String maintClockRawData, String maintDSTRawData,
                      int maintDSTIdx, String maintHolidaysRawData, int maintHolidaysIdx,
                      String maintCardConfigRawData, int maintCardConfigIdx) {

        // Values are stored as passed; nothing here checks them, so null strings and any numbers
        // are kept. The @NonNull on address is only an annotation and does not reject null at run
        // time.
        this.address = address;
        this.plantName = plantName;
        this.rndCredential = rndCredential;
        this.resCode = resCode;
        this.resultDetails = resultDetails;
        this.credentialId = credentialId;
        this.lastUpdate = lastUpdate;

        // The @ColumnInfo names such as "ValidityStart" are the stored column names, so renaming
        // one changes the table schema even if the field keeps its name.
        this.validityStart=validityStart;

        this.validityEnd=validityEnd;

        this.validationEnd=ValidationEnd;

        // Each maintenance raw data string is paired with an index field (DST, holidays, card
        // config) and is stored unchanged.
        this.maintPlantSignatureRawData = maintPlantSignatureRawData;
        this.maintClockRawData = maintClockRawData;
        this.maintDSTRawData = maintDSTRawData;
        this.maintDSTIdx = maintDSTIdx;

        this.maintHolidaysRawData = maintHolidaysRawData;
        this.maintHolidaysIdx = maintHolidaysIdx;

        this.maintCardConfigRawData = maintCardConfigRawData;
        this.maintCardConfigIdx = maintCardConfigIdx;
    }

    /**
     * The address is the primary key, so it must never be null for a row to be stored.
     */
    @NonNull
    public String getAddress() { return address; }

    /**
     * Room reads each column through its getter, so every persisted field needs one.
     */
    public int getCredentialId() { return credentialId; }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getMaintCardConfigIdx() {
        return maintCardConfigIdx;
    }

    public String getMaintCardConfigRawData() {
        return maintCardConfigRawData;
    }

    public String getMaintClockRawData() {
        return maintClockRawData;
    }

    public int getMaintDSTIdx() {
        return maintDSTIdx;
    }

    public String getMaintDSTRawData() {
        return maintDSTRawData;
    }

    public int getMaintHolidaysIdx() { return maintHolidaysIdx; }

    public String getMaintHolidaysRawData() {
        return maintHolidaysRawData;
    }

    public String getMaintPlantSignatureRawData() { return maintPlantSignatureRawData; }

    public String getPlantName() { return plantName; }

    public int getResCode() { return resCode; }

    public String getResultDetails() { return resultDetails; }

    public String getRndCredential() { return rndCredential; }

    public long getValidationEnd() {
        return validationEnd;
    }

    public long getValidityEnd() {
        return validityEnd;
    }

    public long getValidityStart() {
        return validityStart;
    }

    /**
     * resCode and validationEnd are the only fields that can change after construction. Changing
     * one alters only this object; the stored row stays the same until the entity is written
     * again.
     */
    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    /**
     * Changing this does not touch validityStart or validityEnd.
     */
    public void setValidationEnd(long validationEnd) {
        this.validationEnd = validationEnd;
    }

}
