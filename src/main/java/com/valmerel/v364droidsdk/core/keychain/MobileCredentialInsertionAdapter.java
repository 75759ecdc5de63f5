/*
 * Binds a DroidMobileCredential to the INSERT OR REPLACE that insertMobileKey runs on mobile_key.
 * The placeholder indexes used in bind follow the column list in createQuery one for one.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential;

class MobileCredentialInsertionAdapter extends EntityInsertionAdapter<DroidMobileCredential> {
  MobileCredentialInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // The SQL has 27 columns and 27 placeholders. Adding a column means changing the column list,
    // the placeholder count, every bind index after it, and the three readers in
    // IKeyChainDao_Impl.
    return "INSERT OR REPLACE INTO `mobile_key` (`gateUidKey`,`gateUid`,`gateId`,`gateName`,`gateDescription`,`emergency`,`alwaysOpen`,`openOnPrivacy`,`takeOwnership`,`resetOwnership`,`keyRawData`,`gateType`,`plantAddress`,`open`,`maintenance`,`maintGateSignatureRawData`,`maintGateInitRawData`,`maintGateInitIdx`,`maintGateSettingsRawData`,`maintGateSettingsIdx`,`maintGateResetRawData`,`maintBlackListRawData`,`gateMacAddress`,`gateInitialized`,`maintTimeProfilesIdx`,`maintTimeProfilesRawData`,`maintGateInitBLERawData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DroidMobileCredential value) {
    // Index 1 is the gateUidKey column and takes getGateUid(); index 2, the gateUid column, takes
    // getGateUidUnused(). The readers put gateUidKey into the constructor's first argument and
    // pass gateUid to setGateUidUnused.
    if (value.getGateUid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getGateUid());
    }
    if (value.getGateUidUnused() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getGateUidUnused());
    }
    // gateId is a primitive, so it is bound as a long with no null case.
    stmt.bindLong(3, value.getGateId());
    if (value.getGateName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getGateName());
    }
    if (value.getGateDescription() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getGateDescription());
    }
    final int _tmp;
    // Booleans are written as 1 or 0, and the readers turn any nonzero value back into true.
    _tmp = value.isEmergency() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isAlwaysOpen() ? 1 : 0;
    stmt.bindLong(7, _tmp_1);
    final int _tmp_2;
    _tmp_2 = value.isOpenOnPrivacy() ? 1 : 0;
    stmt.bindLong(8, _tmp_2);
    final int _tmp_3;
    _tmp_3 = value.isTakeOwnership() ? 1 : 0;
    stmt.bindLong(9, _tmp_3);
    final int _tmp_4;
    _tmp_4 = value.isResetOwnership() ? 1 : 0;
    stmt.bindLong(10, _tmp_4);
    if (value.getKeyRawData() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getKeyRawData());
    }
    if (value.getGateType() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getGateType());
    }
    // plantAddress at index 13 is the value the per-plant queries and deletes filter on; a null
    // here is never matched by their = test.
    if (value.getPlantAddress() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getPlantAddress());
    }
    final int _tmp_5;
    _tmp_5 = value.isOpen() ? 1 : 0;
    stmt.bindLong(14, _tmp_5);
    final int _tmp_6;
    _tmp_6 = value.isMaintenance() ? 1 : 0;
    stmt.bindLong(15, _tmp_6);
    if (value.getMaintGateSignatureRawData() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getMaintGateSignatureRawData());
    }
    if (value.getMaintGateInitRawData() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getMaintGateInitRawData());
    }
    // Idx fields are ints bound as longs, with no null case.
    stmt.bindLong(18, value.getMaintGateInitIdx());
    if (value.getMaintGateSettingsRawData() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getMaintGateSettingsRawData());
    }
    stmt.bindLong(20, value.getMaintGateSettingsIdx());
    if (value.getMaintGateResetRawData() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getMaintGateResetRawData());
    }
    if (value.getMaintBlackListRawData() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getMaintBlackListRawData());
    }
    // gateMacAddress is at index 23 here, while the readers pass it to the constructor before
    // plantAddress.
    if (value.getGateMacAddress() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getGateMacAddress());
    }
    final int _tmp_7;
    _tmp_7 = value.isGateInitialized() ? 1 : 0;
    stmt.bindLong(24, _tmp_7);
    stmt.bindLong(25, value.getMaintTimeProfilesIdx());
    if (value.getMaintTimeProfilesRawData() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getMaintTimeProfilesRawData());
    }
    if (value.getMaintGateInitBLERawData() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getMaintGateInitBLERawData());
    }
  }
}
