/*
 * Room entity for one mobile key in table mobile_key, keyed by the gate UID stored in column
 * gateUidKey. Each row belongs to a plant: plantAddress is a foreign key to DroidPlant.address
 * with cascade delete, so deleting a plant row removes its keys, and a key can be inserted only
 * after its plant row exists. The constructor copies gateUid into a second column named gateUid,
 * and most fields have no setter, so their values are fixed when the entity is built.
 */
package com.valmerel.v364droidsdk.core.keychain.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "mobile_key",
        indices = {@Index(value = {"plantAddress"})},
        foreignKeys = @ForeignKey(
                entity = DroidPlant.class,
                parentColumns = "address",
                childColumns = "plantAddress",
                onDelete = ForeignKey.CASCADE))
public class DroidMobileCredential {

    // Primary key, so each gate UID appears in at most one row; its column is named gateUidKey,
    // which leaves the column name gateUid to the mirrored field below.
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "gateUidKey")
    private String gateUid;

    // A primitive int, so it always holds a value whatever the annotation says.
    @NonNull
    @ColumnInfo(name = "gateId")
    private int gateId;

    @ColumnInfo(name = "gateName")
    private String gateName;

    @ColumnInfo(name = "gateDescription")
    private String gateDescription;

    // Boolean columns such as this one are stored by Room as INTEGER 0 or 1.
    @ColumnInfo(name = "emergency")
    @NonNull
    private boolean emergency;

    @ColumnInfo(name = "alwaysOpen")
    @NonNull
    private boolean alwaysOpen;

    @ColumnInfo(name = "openOnPrivacy")
    @NonNull
    private boolean openOnPrivacy;

    @ColumnInfo(name = "takeOwnership")
    @NonNull
    private boolean takeOwnership;

    @ColumnInfo(name = "resetOwnership")
    @NonNull
    private boolean resetOwnership;

    // Raw key data is kept as a String column and copied verbatim by the codec; this entity does
    // not interpret its format.
    @ColumnInfo(name = "keyRawData")
    private String keyRawData;

    @ColumnInfo(name = "gateType")
    private String gateType;

    // Not marked @NonNull in the constructor, unlike gateType, so it may be stored as null.
    @ColumnInfo(name = "gateMacAddress")
    private String gateMacAddress;

    @ColumnInfo(name = "gateInitialized")
    private boolean gateInitialized;

    // Must equal the address of an existing DroidPlant row, as the foreign key requires; the index
    // on this column serves cascade deletes and per-plant lookups.
    @ColumnInfo(name = "plantAddress")
    private String plantAddress; //Foreign Key

    @ColumnInfo(name = "open")
    @NonNull
    private boolean open;

    @ColumnInfo(name = "maintenance")
    @NonNull
    private boolean maintenance;

    // Gate maintenance payloads are each held as a String and passed through unchanged by the
    // codec, paired with the int index columns that follow some of them.
    @ColumnInfo(name = "maintGateSignatureRawData")
    private String maintGateSignatureRawData;

    @ColumnInfo(name = "maintGateInitRawData")
    private String maintGateInitRawData;

    @ColumnInfo(name = "maintGateInitIdx")
    private int maintGateInitIdx;

    @ColumnInfo(name = "maintGateSettingsRawData")
    private String maintGateSettingsRawData;

    @ColumnInfo(name = "maintGateSettingsIdx")
    private int maintGateSettingsIdx;

    @ColumnInfo(name = "maintGateResetRawData")
    private String maintGateResetRawData;

    @ColumnInfo(name = "maintBlackListRawData")
    private String maintBlackListRawData;

    @ColumnInfo(name = "maintTimeProfilesIdx")
    private int maintTimeProfilesIdx;

    @ColumnInfo(name = "maintTimeProfilesRawData")
    private String maintTimeProfilesRawData;

    @ColumnInfo(name = "maintGateInitBLERawData")
    private String maintGateInitBLERawData;


    // Holds a second copy of gateUid in column gateUid; the constructor sets it equal to gateUid,
    // and only setGateUidUnused can make the two differ.
    @ColumnInfo(name = "gateUid")
    private String gateUidUnused;


    // Parameter order matches DroidMobileCredentialCodec exactly; since many parameters share type
    // String, int or boolean, a reordering here would still compile but would shift values into
    // the wrong columns.
    public DroidMobileCredential(@NonNull String gateUid,
                                 @NonNull int gateId,
                                 @NonNull String gateName,
                                 @NonNull String gateDescription,
                                 boolean emergency,
                                 boolean alwaysOpen,
                                 boolean openOnPrivacy,
                                 boolean takeOwnership,
                                 boolean resetOwnership,
                                 String keyRawData,
                                 @NonNull String gateType,
                                 String gateMacAddress,
                                 boolean gateInitialized,
                                 @NonNull String plantAddress,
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
                                 String maintGateInitBLERawData) {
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
        this.gateType = gateType;
        this.plantAddress = plantAddress;
        this.open = open;
        this.maintenance = maintenance;
        this.maintGateSignatureRawData = maintGateSignatureRawData;
        this.maintGateInitRawData = maintGateInitRawData;
        this.maintGateInitIdx = maintGateInitIdx;
        this.maintGateSettingsRawData = maintGateSettingsRawData;
        this.maintGateSettingsIdx = maintGateSettingsIdx;
        this.maintGateResetRawData = maintGateResetRawData;
        // Mirrors the primary key into the gateUid column, so every entity built here holds the
        // same value in both columns.
        this.gateUidUnused = gateUid;
        this.maintBlackListRawData = maintBlackListRawData;
        this.gateInitialized = gateInitialized;
        this.gateMacAddress = gateMacAddress;
        this.maintTimeProfilesIdx = maintTimeProfilesIdx;
        this.maintTimeProfilesRawData = maintTimeProfilesRawData;
        this.maintGateInitBLERawData = maintGateInitBLERawData;
    }

    @NonNull
    public String getGateDescription() {
        return gateDescription;
    }

    public int getGateId() {
        return gateId;
    }

    public String getGateMacAddress() {
        return gateMacAddress;
    }

    @NonNull
    public String getGateName() {
        return gateName;
    }

    @NonNull
    public String getGateType() {
        return gateType;
    }

    @NonNull
    public String getGateUid() {
        return gateUid;
    }

    // Accessor for the mirrored column; the codec does not read it when building a
    // MobileCredential.
    public String getGateUidUnused() {
        return gateUidUnused;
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

    @NonNull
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

    // Besides the constructor, this is the only way to change the mirrored column; it leaves the
    // primary key gateUid untouched.
    public void setGateUidUnused(String gateUidUnused) {
        this.gateUidUnused = gateUidUnused;
    }

}
