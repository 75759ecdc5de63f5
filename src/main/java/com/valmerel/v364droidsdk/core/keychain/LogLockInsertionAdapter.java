/*
 * Binds a DroidLogLock to the INSERT OR REPLACE that Room runs on log_lock; insertLogs runs it
 * once for each element of a batch.
 */
package com.valmerel.v364droidsdk.core.keychain;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerel.v364droidsdk.core.keychain.codec.DateConverter;
import com.valmerel.v364droidsdk.core.keychain.model.DroidLogLock;

class LogLockInsertionAdapter extends EntityInsertionAdapter<DroidLogLock> {
  LogLockInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL when id is 0, so an entry that was never saved lets SQLite assign
    // its key. A nonzero id instead replaces the row that has that key.
    return "INSERT OR REPLACE INTO `log_lock` (`id`,`plantAddress`,`eventDate`,`eventDateSeconds`,`gateId`,`operation`,`result`,`credentialId`,`copyNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DroidLogLock value) {
    stmt.bindLong(1, value.getId());
    if (value.getPlantAddress() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getPlantAddress());
    }
    final Long _tmp;
    // eventDate becomes a nullable timestamp through DateConverter, and a null timestamp is stored
    // as SQL NULL.
    _tmp = DateConverter.dateToTimestamp(value.getEventDate());
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp);
    }
    stmt.bindLong(4, value.getEventDateSeconds());
    stmt.bindLong(5, value.getGateId());
    stmt.bindLong(6, value.getOperation());
    stmt.bindLong(7, value.getResult());
    stmt.bindLong(8, value.getCredentialId());
    stmt.bindLong(9, value.getCopyNumber());
  }
}
