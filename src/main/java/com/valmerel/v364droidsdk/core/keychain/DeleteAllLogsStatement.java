/*
 * Gives Room the SQL for a reusable compiled statement that empties log_lock; it binds no
 * arguments and IKeyChainDao_Impl holds one instance.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllLogsStatement extends SharedSQLiteStatement {
  DeleteAllLogsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM log_lock";
    return _query;
  }
}
