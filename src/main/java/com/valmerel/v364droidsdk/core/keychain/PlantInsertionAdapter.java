/*
 * Binds a DroidPlant to the INSERT OR REPLACE on plant that insertPlant runs, with one placeholder
 * per column in createQuery's order.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerel.v364droidsdk.core.keychain.model.DroidPlant;

class PlantInsertionAdapter extends EntityInsertionAdapter<DroidPlant> {
  PlantInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // The SQL has 18 columns and 18 placeholders. The three validity columns are capitalised, and
    // IKeyChainDao_Impl looks them up by the same names.
    return "INSERT OR REPLACE INTO `plant` (`address`,`plantName`,`rndCredential`,`resCode`,`resultDetails`,`credentialId`,`lastUpdate`,`ValidityStart`,`ValidityEnd`,`ValidationEnd`,`maintPlantSignatureRawData`,`maintClockRawData`,`maintDSTRawData`,`maintDSTIdx`,`maintHolidaysRawData`,`maintHolidaysIdx`,`maintCardConfigRawData`,`maintCardConfigIdx`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DroidPlant value) {
    // address is bound first. A null address is stored as SQL NULL, which getPlant and deletePlant
    // can never match because their WHERE clause uses =.
    if (value.getAddress() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getAddress());
    }
    if (value.getPlantName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getPlantName());
    }
    if (value.getRndCredential() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getRndCredential());
    }
    // resCode and credentialId are primitives, bound as longs with no null case.
    stmt.bindLong(4, value.getResCode());
    if (value.getResultDetails() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getResultDetails());
    }
    stmt.bindLong(6, value.getCredentialId());
    // lastUpdate and the validity values are bound as raw longs with no conversion, and the
    // readers read them back the same way.
    stmt.bindLong(7, value.getLastUpdate());
    stmt.bindLong(8, value.getValidityStart());
    stmt.bindLong(9, value.getValidityEnd());
    stmt.bindLong(10, value.getValidationEnd());
    if (value.getMaintPlantSignatureRawData() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getMaintPlantSignatureRawData());
    }
    if (value.getMaintClockRawData() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getMaintClockRawData());
    }
    if (value.getMaintDSTRawData() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getMaintDSTRawData());
    }
    // Each Idx value sits right after its raw-data column, matching the column list in
    // createQuery.
    stmt.bindLong(14, value.getMaintDSTIdx());
    if (value.getMaintHolidaysRawData() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getMaintHolidaysRawData());
    }
    stmt.bindLong(16, value.getMaintHolidaysIdx());
    if (value.getMaintCardConfigRawData() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getMaintCardConfigRawData());
    }
    stmt.bindLong(18, value.getMaintCardConfigIdx());
  }
}
