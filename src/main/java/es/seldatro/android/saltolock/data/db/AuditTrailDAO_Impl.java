/*
 * Keeps audit records in the auditTrails table until they are read and removed: one method inserts
 * or replaces a record, one reads every row back into objects and one deletes them all. Dates pass
 * through DateConverter as nullable epoch timestamps in both directions. Each write runs in its
 * own transaction on the shared database.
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
import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuditTrailDAO_Impl implements AuditTrailDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuditTrailDBDTO> __insertionAdapterOfAuditTrailDBDTO;

  private final DateConverter __dateConverter = new DateConverter();

  // Statement reused across calls; every acquire must be paired with a release, which the delete
  // method guarantees with a finally block.
  private final SharedSQLiteStatement __preparedStmtOfBorrarAuditTrailsPendientes;

  public AuditTrailDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuditTrailDBDTO = new EntityInsertionAdapter<AuditTrailDBDTO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id slot is wrapped in nullif, so an id of 0 is stored as NULL and AUTOINCREMENT
        // assigns a key. For example, a new record with id 0 becomes row 7 if 6 is the highest id
        // used so far, while a record with id 6 replaces row 6.
        return "INSERT OR REPLACE INTO `auditTrails` (`auditData`,`date`,`result`,`code`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AuditTrailDBDTO entity) {
        if (entity.getAuditData() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAuditData());
        }
        // A null date binds NULL; otherwise the converter's long timestamp goes into the INTEGER
        // column.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, entity.getResult());
        statement.bindLong(4, entity.getCode());
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfBorrarAuditTrailsPendientes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM auditTrails";
      }
    };
  }

  @Override
  public void guardarAuditTrailPendiente(final AuditTrailDBDTO auditTrail) {
    // Throws if called from a suspending transaction context. The insert is committed only when
    // setTransactionSuccessful runs before endTransaction, so an exception rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuditTrailDBDTO.insert(auditTrail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void borrarAuditTrailsPendientes() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even if beginning the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfBorrarAuditTrailsPendientes.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfBorrarAuditTrailsPendientes.release(_stmt);
    }
  }

  @Override
  public List<AuditTrailDBDTO> leerAuditTrailsPendientes() {
    // Has no ORDER BY, so rows come in whatever order SQLite returns. An empty table gives an
    // empty list, never null.
    final String _sql = "SELECT * FROM auditTrails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAuditData = CursorUtil.getColumnIndexOrThrow(_cursor, "auditData");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AuditTrailDBDTO> _result = new ArrayList<AuditTrailDBDTO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Nullable columns are checked with isNull because getLong would return 0 for NULL. result
        // and code are NOT NULL columns and are read directly.
        final Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
        final AuditTrailDBDTO _item = new AuditTrailDBDTO(
            _cursor.isNull(_cursorIndexOfAuditData) ? null : _cursor.getString(_cursorIndexOfAuditData),
            __dateConverter.fromTimestamp(_tmp), _cursor.getInt(_cursorIndexOfResult), _cursor.getInt(_cursorIndexOfCode));
        // id is not a constructor argument, so it is set afterwards. Keeping it lets a later save
        // of this object replace the same row.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query object are released in finally, so a missing column found by
      // getColumnIndexOrThrow does not leak them.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty list: no converter instance has to be supplied from outside, because DateConverter is
    // created here as a field.
    return Collections.emptyList();
  }
}
