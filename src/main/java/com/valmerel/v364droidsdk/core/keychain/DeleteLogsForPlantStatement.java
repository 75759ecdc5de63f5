/*
 * Gives Room the SQL for a reusable delete on log_lock whose single placeholder, bound at index 1,
 * selects rows by plantAddress.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteLogsForPlantStatement extends SharedSQLiteStatement {
  DeleteLogsForPlantStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM log_lock WHERE plantAddress = ?";
    return _query;
  }
}
