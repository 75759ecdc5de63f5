/*
 * Supplies the schema callbacks that RoomOpenHelper drives for the key-chain database at schema
 * version 9: it creates, drops and validates the plant, mobile_key and log_lock tables and passes
 * each lifecycle event on to the owner database's registered callbacks. It reaches the owner's
 * inherited state only through KeyChainDatabase_Impl's static accessors. On open it first installs
 * the database handle, turns on foreign keys and starts invalidation tracking, and only then
 * notifies callbacks. Validation rebuilds the expected TableInfo for each table in turn and
 * compares it with what SQLite reports, stopping at the first table that differs.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class KeyChainDatabase_Impl$1 extends RoomOpenHelper.Delegate {
    /**
     * The database whose callback list, handle and invalidation tracker these hooks update; set
     * once in the constructor.
     */
    public final KeyChainDatabase_Impl owner;

    public KeyChainDatabase_Impl$1(KeyChainDatabase_Impl impl) {
        // Passes 9 as the schema version RoomOpenHelper compares with the stored database version
        // when deciding whether a migration is needed.
        super(9);
        this.owner = impl;
    }

    /**
     * Runs on a fresh database; the IF NOT EXISTS guards make a repeated run leave existing tables
     * and indices untouched.
     */
    @Override
    // androidx.room.RoomOpenHelper$Delegate
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `plant` (`address` TEXT NOT NULL, `plantName` TEXT, `rndCredential` TEXT, `resCode` INTEGER NOT NULL, `resultDetails` TEXT, `credentialId` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `ValidityStart` INTEGER NOT NULL, `ValidityEnd` INTEGER NOT NULL, `ValidationEnd` INTEGER NOT NULL, `maintPlantSignatureRawData` TEXT, `maintClockRawData` TEXT, `maintDSTRawData` TEXT, `maintDSTIdx` INTEGER NOT NULL, `maintHolidaysRawData` TEXT, `maintHolidaysIdx` INTEGER NOT NULL, `maintCardConfigRawData` TEXT, `maintCardConfigIdx` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        // mobile_key.plantAddress references plant.address with ON DELETE CASCADE, so removing a
        // plant removes its keys, but only while foreign-key enforcement is on, which onOpen
        // switches on.
        _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `mobile_key` (`gateUidKey` TEXT NOT NULL, `gateUid` TEXT, `gateId` INTEGER NOT NULL, `gateName` TEXT, `gateDescription` TEXT, `emergency` INTEGER NOT NULL, `alwaysOpen` INTEGER NOT NULL, `openOnPrivacy` INTEGER NOT NULL, `takeOwnership` INTEGER NOT NULL, `resetOwnership` INTEGER NOT NULL, `keyRawData` TEXT, `gateType` TEXT, `plantAddress` TEXT, `open` INTEGER NOT NULL, `maintenance` INTEGER NOT NULL, `maintGateSignatureRawData` TEXT, `maintGateInitRawData` TEXT, `maintGateInitIdx` INTEGER NOT NULL, `maintGateSettingsRawData` TEXT, `maintGateSettingsIdx` INTEGER NOT NULL, `maintGateResetRawData` TEXT, `maintBlackListRawData` TEXT, `gateMacAddress` TEXT, `gateInitialized` INTEGER NOT NULL, `maintTimeProfilesIdx` INTEGER NOT NULL, `maintTimeProfilesRawData` TEXT, `maintGateInitBLERawData` TEXT, PRIMARY KEY(`gateUidKey`), FOREIGN KEY(`plantAddress`) REFERENCES `plant`(`address`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column so the cascade from plant can find child rows without
        // scanning the whole mobile_key table.
        _db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_mobile_key_plantAddress` ON `mobile_key` (`plantAddress`)");
        // log_lock has a plantAddress column but no foreign key, so its rows outlive a deleted
        // plant; id values come from AUTOINCREMENT.
        _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `log_lock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plantAddress` TEXT, `eventDate` INTEGER, `eventDateSeconds` INTEGER NOT NULL, `gateId` INTEGER NOT NULL, `operation` INTEGER NOT NULL, `result` INTEGER NOT NULL, `credentialId` INTEGER NOT NULL, `copyNumber` INTEGER NOT NULL)");
        _db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_log_lock_plantAddress` ON `log_lock` (`plantAddress`)");
        // The row with id 42 stores the identity hash, which must equal the first hash passed to
        // RoomOpenHelper in KeyChainDatabase_Impl.createOpenHelper; INSERT OR REPLACE overwrites
        // any earlier row with that id.
        _db.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16755bb93b6437dbd8b27908be94c6d1')");
    }

    /**
     * Used for destructive migration: drops all three tables, then gives each registered callback
     * onDestructiveMigration with the same handle.
     */
    @Override
    // androidx.room.RoomOpenHelper$Delegate
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `plant`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mobile_key`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `log_lock`");
        // All callback accessors return the same mCallbacks list, so the null check and the
        // indexed loop walk one list; with no list registered the loop is skipped entirely.
        if (KeyChainDatabase_Impl.getCallbacksForClear(this.owner) != null) {
            int size = KeyChainDatabase_Impl.getCallbacksForDrop(this.owner).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) KeyChainDatabase_Impl.getDropCallbacks(this.owner).get(i)).onDestructiveMigration(
                        supportSQLiteDatabase);
            }
        }
    }

    /**
     * Called after createAllTables on a new database; forwards onCreate to every registered
     * callback in list order.
     */
    @Override
    // androidx.room.RoomOpenHelper$Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (KeyChainDatabase_Impl.getCreateCallbacks(this.owner) != null) {
            int size = KeyChainDatabase_Impl.getCreateCallbacksCount(this.owner).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) KeyChainDatabase_Impl.getCreateCallbacksList(this.owner).get(i)).onCreate(
                        supportSQLiteDatabase);
            }
        }
    }

    @Override
    // androidx.room.RoomOpenHelper$Delegate
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        KeyChainDatabase_Impl.setDatabase(this.owner, supportSQLiteDatabase);
        // SQLite leaves foreign-key enforcement off per connection by default, so without this the
        // mobile_key cascade from plant would not fire.
        supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
        KeyChainDatabase_Impl.initInvalidationTracker(this.owner, supportSQLiteDatabase);
        // Callbacks therefore see a database with foreign keys on and invalidation tracking ready.
        if (KeyChainDatabase_Impl.getPreOpenCallbacks(this.owner) != null) {
            int size = KeyChainDatabase_Impl.getOpenCallbacksList(this.owner).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) KeyChainDatabase_Impl.getOpenCallbacks(this.owner).get(i)).onOpen(
                        supportSQLiteDatabase);
            }
        }
    }

    /**
     * Nothing needs to run after migrations.
     */
    @Override
    // androidx.room.RoomOpenHelper$Delegate
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    // androidx.room.RoomOpenHelper$Delegate
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes any FTS sync triggers before migration steps run; none of the tables created
        // above is an FTS table.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Returns valid only when all three tables match; the first mismatch returns false with an
     * Expected/Found message, and RoomOpenHelper treats that as a failed schema check.
     */
    @Override
    // androidx.room.RoomOpenHelper$Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(
            SupportSQLiteDatabase supportSQLiteDatabase) {
        // Capacity 18 matches the 18 columns in the plant CREATE statement; 17 are put here
        // directly and the last is handed with the map to DeviceUtils.putColumnAndNewSet below.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(18);
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position, default value
        // and origin; address is NOT NULL and the first primary-key column, hence true and 1.
        hashMap.put("address",
                new TableInfo.Column("address", "TEXT", true, 1, null, 1));
        // Columns without NOT NULL in the CREATE statement carry false here; any flag that differs
        // from the real table fails the comparison.
        hashMap.put("plantName",
                new TableInfo.Column("plantName", "TEXT", false, 0, null, 1));
        hashMap.put("rndCredential",
                new TableInfo.Column("rndCredential", "TEXT", false, 0, null, 1));
        hashMap.put("resCode",
                new TableInfo.Column("resCode", "INTEGER", true, 0, null, 1));
        hashMap.put("resultDetails",
                new TableInfo.Column("resultDetails", "TEXT", false, 0, null, 1));
        hashMap.put("credentialId",
                new TableInfo.Column("credentialId", "INTEGER", true, 0, null, 1));
        hashMap.put("lastUpdate",
                new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
        hashMap.put("ValidityStart",
                new TableInfo.Column("ValidityStart", "INTEGER", true, 0, null, 1));
        hashMap.put("ValidityEnd",
                new TableInfo.Column("ValidityEnd", "INTEGER", true, 0, null, 1));
        hashMap.put("ValidationEnd",
                new TableInfo.Column("ValidationEnd", "INTEGER", true, 0, null, 1));
        hashMap.put("maintPlantSignatureRawData",
                new TableInfo.Column("maintPlantSignatureRawData", "TEXT", false, 0, null, 1));
        hashMap.put("maintClockRawData",
                new TableInfo.Column("maintClockRawData", "TEXT", false, 0, null, 1));
        hashMap.put("maintDSTRawData",
                new TableInfo.Column("maintDSTRawData", "TEXT", false, 0, null, 1));
        hashMap.put("maintDSTIdx",
                new TableInfo.Column("maintDSTIdx", "INTEGER", true, 0, null, 1));
        hashMap.put("maintHolidaysRawData",
                new TableInfo.Column("maintHolidaysRawData", "TEXT", false, 0, null, 1));
        hashMap.put("maintHolidaysIdx",
                new TableInfo.Column("maintHolidaysIdx", "INTEGER", true, 0, null, 1));
        hashMap.put("maintCardConfigRawData",
                new TableInfo.Column("maintCardConfigRawData", "TEXT", false, 0, null, 1));
        // The returned set becomes plant's foreign-key set in the TableInfo below; plant itself
        // declares no foreign keys.
        HashSet putColumnAndNewSet = DeviceUtils.putColumnAndNewSet(hashMap, "maintCardConfigIdx",
                new TableInfo.Column("maintCardConfigIdx", "INTEGER", true, 0, null, 1), 0);
        // The index set is empty because plant has no index beyond its primary key.
        TableInfo tableInfo = new TableInfo("plant", hashMap, putColumnAndNewSet, new HashSet(0));
        // Reads the columns, foreign keys and indices that SQLite reports for the named table.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "plant");
        // Example: an installed plant table lacking maintCardConfigIdx reads back with 17 columns,
        // so equals fails and validation returns here without checking mobile_key or log_lock.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false,
                    DeviceUtils.concatInfoPair(
                            "plant(com.valmerel.v364droidsdk.core.keychain.model.DroidPlant).\n Expected:\n",
                            tableInfo, "\n Found:\n", read));
        }
        // Capacity 27 matches the mobile_key columns; gateUidKey is the only primary-key column.
        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(27);
        hashMap2.put("gateUidKey",
                new TableInfo.Column("gateUidKey", "TEXT", true, 1, null, 1));
        hashMap2.put("gateUid",
                new TableInfo.Column("gateUid", "TEXT", false, 0, null, 1));
        hashMap2.put("gateId",
                new TableInfo.Column("gateId", "INTEGER", true, 0, null, 1));
        hashMap2.put("gateName",
                new TableInfo.Column("gateName", "TEXT", false, 0, null, 1));
        hashMap2.put("gateDescription",
                new TableInfo.Column("gateDescription", "TEXT", false, 0, null, 1));
        hashMap2.put("emergency",
                new TableInfo.Column("emergency", "INTEGER", true, 0, null, 1));
        hashMap2.put("alwaysOpen",
                new TableInfo.Column("alwaysOpen", "INTEGER", true, 0, null, 1));
        hashMap2.put("openOnPrivacy",
                new TableInfo.Column("openOnPrivacy", "INTEGER", true, 0, null, 1));
        hashMap2.put("takeOwnership",
                new TableInfo.Column("takeOwnership", "INTEGER", true, 0, null, 1));
        hashMap2.put("resetOwnership",
                new TableInfo.Column("resetOwnership", "INTEGER", true, 0, null, 1));
        hashMap2.put("keyRawData",
                new TableInfo.Column("keyRawData", "TEXT", false, 0, null, 1));
        hashMap2.put("gateType",
                new TableInfo.Column("gateType", "TEXT", false, 0, null, 1));
        hashMap2.put("plantAddress",
                new TableInfo.Column("plantAddress", "TEXT", false, 0, null, 1));
        hashMap2.put("open",
                new TableInfo.Column("open", "INTEGER", true, 0, null, 1));
        hashMap2.put("maintenance",
                new TableInfo.Column("maintenance", "INTEGER", true, 0, null, 1));
        hashMap2.put("maintGateSignatureRawData",
                new TableInfo.Column("maintGateSignatureRawData", "TEXT", false, 0, null, 1));
        hashMap2.put("maintGateInitRawData",
                new TableInfo.Column("maintGateInitRawData", "TEXT", false, 0, null, 1));
        hashMap2.put("maintGateInitIdx",
                new TableInfo.Column("maintGateInitIdx", "INTEGER", true, 0, null, 1));
        hashMap2.put("maintGateSettingsRawData",
                new TableInfo.Column("maintGateSettingsRawData", "TEXT", false, 0, null, 1));
        hashMap2.put("maintGateSettingsIdx",
                new TableInfo.Column("maintGateSettingsIdx", "INTEGER", true, 0, null, 1));
        hashMap2.put("maintGateResetRawData",
                new TableInfo.Column("maintGateResetRawData", "TEXT", false, 0, null, 1));
        hashMap2.put("maintBlackListRawData",
                new TableInfo.Column("maintBlackListRawData", "TEXT", false, 0, null, 1));
        hashMap2.put("gateMacAddress",
                new TableInfo.Column("gateMacAddress", "TEXT", false, 0, null, 1));
        hashMap2.put("gateInitialized",
                new TableInfo.Column("gateInitialized", "INTEGER", true, 0, null, 1));
        hashMap2.put("maintTimeProfilesIdx",
                new TableInfo.Column("maintTimeProfilesIdx", "INTEGER", true, 0, null, 1));
        hashMap2.put("maintTimeProfilesRawData",
                new TableInfo.Column("maintTimeProfilesRawData", "TEXT", false, 0, null, 1));
        HashSet putColumnAndNewSet2 = DeviceUtils.putColumnAndNewSet(hashMap2,
                "maintGateInitBLERawData",
                new TableInfo.Column("maintGateInitBLERawData", "TEXT", false, 0, null, 1), 1);
        // Argument order is onDelete then onUpdate, so "CASCADE", "NO ACTION" mirrors ON DELETE
        // CASCADE ON UPDATE NO ACTION in the CREATE statement.
        putColumnAndNewSet2.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION",
                Arrays.asList("plantAddress"), Arrays.asList("address")));
        // Must describe index_mobile_key_plantAddress exactly as created: not unique, one
        // ascending column.
        HashSet hashSet = new HashSet(1);
        hashSet.add(new TableInfo.Index("index_mobile_key_plantAddress", false,
                Arrays.asList("plantAddress"), Arrays.asList("ASC")));
        TableInfo tableInfo2 = new TableInfo("mobile_key", hashMap2, putColumnAndNewSet2, hashSet);
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "mobile_key");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false,
                    DeviceUtils.concatInfoPair(
                            "mobile_key(com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential).\n Expected:\n",
                            tableInfo2, "\n Found:\n", read2));
        }
        // Nine columns; id is the primary key and eventDate is the only INTEGER column that may be
        // null, matching its lack of NOT NULL in the CREATE statement.
        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(9);
        hashMap3.put("id",
                new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("plantAddress",
                new TableInfo.Column("plantAddress", "TEXT", false, 0, null, 1));
        hashMap3.put("eventDate",
                new TableInfo.Column("eventDate", "INTEGER", false, 0, null, 1));
        hashMap3.put("eventDateSeconds",
                new TableInfo.Column("eventDateSeconds", "INTEGER", true, 0, null, 1));
        hashMap3.put("gateId",
                new TableInfo.Column("gateId", "INTEGER", true, 0, null, 1));
        hashMap3.put("operation",
                new TableInfo.Column("operation", "INTEGER", true, 0, null, 1));
        hashMap3.put("result",
                new TableInfo.Column("result", "INTEGER", true, 0, null, 1));
        hashMap3.put("credentialId",
                new TableInfo.Column("credentialId", "INTEGER", true, 0, null, 1));
        HashSet putColumnAndNewSet3 = DeviceUtils.putColumnAndNewSet(hashMap3, "copyNumber",
                new TableInfo.Column("copyNumber", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new TableInfo.Index("index_log_lock_plantAddress", false,
                Arrays.asList("plantAddress"), Arrays.asList("ASC")));
        TableInfo tableInfo3 = new TableInfo("log_lock", hashMap3, putColumnAndNewSet3, hashSet2);
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "log_lock");
        // log_lock is checked last, so a match here means all three tables passed and the result
        // is valid with no message.
        return !tableInfo3.equals(read3) ? new RoomOpenHelper.ValidationResult(false,
                DeviceUtils.concatInfoPair(
                        "log_lock(com.valmerel.v364droidsdk.core.keychain.model.DroidLogLock).\n Expected:\n",
                        tableInfo3, "\n Found:\n", read3)) : new RoomOpenHelper.ValidationResult(true,
                null);
    }
}
