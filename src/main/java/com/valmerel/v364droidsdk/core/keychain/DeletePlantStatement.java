/*
 * Gives Room the SQL for a reusable delete of the plant rows whose address equals the single
 * argument bound at index 1.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeletePlantStatement extends SharedSQLiteStatement {
  DeletePlantStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM plant WHERE address = ?";
    return _query;
  }
}
