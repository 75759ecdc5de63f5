/*
 * Gives Room the SQL for a reusable delete of the mobile_key rows whose gateUidKey equals the one
 * argument bound at index 1.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteMobileKeyStatement extends SharedSQLiteStatement {
  DeleteMobileKeyStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM mobile_key WHERE gateUidKey = ?";
    return _query;
  }
}
