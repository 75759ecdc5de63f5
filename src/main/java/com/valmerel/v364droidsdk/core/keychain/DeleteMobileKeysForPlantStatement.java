/*
 * Gives Room the SQL for a reusable delete of every mobile_key row whose plantAddress equals the
 * one argument bound at index 1.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteMobileKeysForPlantStatement extends SharedSQLiteStatement {
  DeleteMobileKeysForPlantStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM mobile_key WHERE plantAddress = ?";
    return _query;
  }
}
