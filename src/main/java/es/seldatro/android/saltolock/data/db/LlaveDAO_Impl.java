/*
 * Keeps a key record in the llave table: insertOrUpdateLlave writes it with INSERT OR REPLACE,
 * leerLlave reads back only the row whose id is 0, and deleteLlave empties the table. Because
 * reads look only at id 0, a record saved under any other id is stored but never returned by
 * leerLlave. endDate passes through DateConverter as a nullable timestamp, and each write runs in
 * its own transaction.
 */
package es.seldatro.android.saltolock.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.saltolock.data.db.converter.DateConverter;
import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LlaveDAO_Impl implements LlaveDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LlaveDBDTO> __insertionAdapterOfLlaveDBDTO;

  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteLlave;

  public LlaveDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLlaveDBDTO = new EntityInsertionAdapter<LlaveDBDTO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Replacing on the primary key means that saving again with the same id overwrites the
        // earlier row instead of failing on the constraint.
        return "INSERT OR REPLACE INTO `llave` (`id`,`userId`,`binaryData`,`saltoExtUserId`,`dataType`,`installationID`,`endDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LlaveDBDTO entity) {
        // Unlike the audit table, there is no nullif here, so id is stored exactly as given, 0
        // included.
        statement.bindLong(1, entity.getId());
        // userId and binaryData are bound without a null branch, matching their NOT NULL columns,
        // so both must be non-null before saving.
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getBinaryData());
        if (entity.getSaltoExtUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSaltoExtUserId());
        }
        if (entity.getDataType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDataType());
        }
        if (entity.getInstallationID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInstallationID());
        }
        // A null endDate binds NULL, so a key without an end date reads back with a null Date.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getEndDate());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteLlave = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM llave";
      }
    };
  }

  @Override
  public long insertOrUpdateLlave(final LlaveDBDTO llave) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, which for an INTEGER PRIMARY KEY equals the
      // id column; saving id 0 returns 0. The commit happens in the finally block after the return
      // value is computed, and an exception rolls the write back.
      final long _result = __insertionAdapterOfLlaveDBDTO.insertAndReturnId(llave);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLlave() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally. It removes every row,
    // not only the one with id 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLlave.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLlave.release(_stmt);
    }
  }

  @Override
  public LlaveDBDTO leerLlave() {
    // The id is fixed in the SQL text, so the query binds no arguments, hence the count of zero.
    final String _sql = "SELECT * FROM llave where id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBinaryData = CursorUtil.getColumnIndexOrThrow(_cursor, "binaryData");
      final int _cursorIndexOfSaltoExtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "saltoExtUserId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfInstallationID = CursorUtil.getColumnIndexOrThrow(_cursor, "installationID");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final LlaveDBDTO _result;
      // At most one row can match because id is the primary key. If moveToFirst is false, no key
      // is stored and null is returned.
      if (_cursor.moveToFirst()) {
        final Long _tmp = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate);
        final Date _tmpEndDate = __dateConverter.fromTimestamp(_tmp);
        // Nullable text columns are tested with isNull first, while userId and binaryData are read
        // directly because their columns are NOT NULL.
        _result = new LlaveDBDTO(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfBinaryData),
            _cursor.isNull(_cursorIndexOfSaltoExtUserId) ? null : _cursor.getString(_cursorIndexOfSaltoExtUserId),
            _cursor.isNull(_cursorIndexOfDataType) ? null : _cursor.getString(_cursorIndexOfDataType),
            _cursor.isNull(_cursorIndexOfInstallationID) ? null : _cursor.getString(_cursorIndexOfInstallationID),
            _tmpEndDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor and query even when getColumnIndexOrThrow fails on
      // a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty list: no converter has to be supplied when building the database, because
    // DateConverter is created here directly.
    return Collections.emptyList();
  }
}
