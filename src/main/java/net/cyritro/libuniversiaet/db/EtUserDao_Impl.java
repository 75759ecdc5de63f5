/*
 * Implements EtUserDao on top of a RoomDatabase, with coroutine-style methods that take a
 * Continuation. Writes go through one EntityInsertionAdapter, which maps an EtUserDataEntity to an
 * INSERT OR REPLACE statement, and each insert runs in its own transaction. Reads run a plain
 * SELECT and map each row back into a new EtUserDataEntity. The DAO needs no type converters.
 */
package net.cyritro.libuniversiaet.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EtUserDao_Impl implements EtUserDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<EtUserDataEntity> __insertionAdapterOfEtUserDataEntity;

  public EtUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEtUserDataEntity = new EntityInsertionAdapter<EtUserDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns a new id: id 0 inserts a new row,
        // while id 5 replaces the row whose id is 5.
        return "INSERT OR REPLACE INTO `EtUserDataEntity` (`id`,`serializedUserData`,`fullFilled`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EtUserDataEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSerializedUserData());
        // Stores the boolean as 1 for true and 0 for false, matching the INTEGER column.
        final int _tmp = entity.getFullFilled() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public Object insertOrUpdateUser(final EtUserDataEntity user, final Continuation<? super Unit> $completion) {
    // true marks the work as a transaction, which Room runs on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEtUserDataEntity.insert(user);
          // Without this call, endTransaction would roll the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllUsers(final Continuation<? super List<EtUserDataEntity>> $completion) {
    final String _sql = "SELECT * FROM EtUserDataEntity";
    // Acquired from a shared pool with 0 bind arguments; it must be released, which happens in
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction; the cancellation signal lets cancelling the coroutine stop the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EtUserDataEntity>>() {
      @Override
      @NonNull
      public List<EtUserDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so this code does not depend on column order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSerializedUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "serializedUserData");
          final int _cursorIndexOfFullFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "fullFilled");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<EtUserDataEntity> _result = new ArrayList<EtUserDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EtUserDataEntity _item;
            _item = new EtUserDataEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setSerializedUserData(_cursor.getString(_cursorIndexOfSerializedUserData));
            // Any nonzero value reads as true: 1 becomes true, 0 becomes false.
            _item.setFullFilled(_cursor.getInt(_cursorIndexOfFullFilled) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query to the pool even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because no field of the entity needs a custom converter.
    return Collections.emptyList();
  }
}
