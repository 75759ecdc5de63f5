/*
 * Gives Room the SQL for a reusable compiled statement that deletes every row of plant, with no
 * arguments to bind.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllPlantsStatement extends SharedSQLiteStatement {
  DeleteAllPlantsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM plant";
    return _query;
  }
}
