/*
 * Implements UsoTuiDao over a RoomDatabase. insert binds each UsoTui into one prepared INSERT
 * inside a single transaction, and clear runs a shared DELETE statement. getAll returns LiveData
 * that re-reads the whole usostui table whenever Room's invalidation tracker reports a change to
 * that table. The type and action columns go through UsoTuiType and UsoTuiActionConverter in both
 * directions, so writing and reading rely on matching conversions. Each of the three operations
 * first asserts that no suspending transaction is in progress.
 */
package es.seldatro.android.tui.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.tui.room.converters.UsoTuiActionConverter;
import es.seldatro.android.tui.room.converters.UsoTuiType;
import es.seldatro.android.tui.room.objects.UsoTui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsoTuiDao_Impl implements UsoTuiDao {
  // The database that every statement, transaction and invalidation check goes through.
  private final RoomDatabase __db;

  // Turns each UsoTui into one row of the INSERT below and is reused for every element of a batch.
  private final EntityInsertionAdapter<UsoTui> __insertionAdapterOfUsoTui;

  // One DELETE statement shared between calls. It must be acquired before use and released
  // afterwards, as clear does.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UsoTuiDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsoTui = new EntityInsertionAdapter<UsoTui>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0, so SQLite picks a new row id. Any other id is
        // kept, and a clash with an existing row aborts the statement (OR ABORT).
        return "INSERT OR ABORT INTO `usostui` (`_id`,`type`,`value`,`descripcion`,`action`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UsoTui entity) {
        // Placeholders are numbered from 1 in the column order of the INSERT: 1 _id, 2 type, 3
        // value, 4 descripcion, 5 action.
        statement.bindLong(1, entity.getId());
        // The type is stored as the string that UsoTuiType.fromType returns, and a null result is
        // written as SQL NULL. The action at placeholder 5 follows the same rule through
        // UsoTuiActionConverter.
        final String _tmp = UsoTuiType.fromType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        final String _tmp_1 = UsoTuiActionConverter.fromAction(entity.getAction());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM usostui";
      }
    };
  }

  @Override
  public void insert(final List<UsoTui> usostui) {
    // Refuses to start a blocking transaction while a suspending Room transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction. If any row throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back the rows already written, so a batch is stored whole or not at
      // all.
      __insertionAdapterOfUsoTui.insert(usostui);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared holder, and the outer finally returns it even when
    // the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UsoTui>> getAll() {
    final String _sql = "SELECT * FROM usostui";
    // The query has 0 bind arguments. The query object comes from a pool and is handed back in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the Callable when it becomes active and again after each change to usostui
    // that the tracker sees. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"usostui"}, false, new Callable<List<UsoTui>>() {
      @Override
      public List<UsoTui> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name makes the read independent of column order. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          // An empty table gives an empty list, not null.
          final List<UsoTui> _result = new ArrayList<UsoTui>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UsoTui _item = new UsoTui();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            // NULL columns reach the converters and setters as null, not as empty strings.
            _item.setType(UsoTuiType.toType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)));
            _item.setValue(_cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            _item.setAction(UsoTuiActionConverter.toAction(_cursor.isNull(_cursorIndexOfAction) ? null : _cursor.getString(_cursorIndexOfAction)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the Callable is collected, because the LiveData may
        // rerun the query many times before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO asks the database for no converter instances; the converters it uses are called
    // statically.
    return Collections.emptyList();
  }
}
