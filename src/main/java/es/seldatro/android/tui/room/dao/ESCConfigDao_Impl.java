/*
 * Runs the escconfig queries for ESCConfigDao against the Room database passed to the constructor.
 * insert binds an ESCConfig into a prepared INSERT inside its own transaction, clear reuses one
 * pooled DELETE statement, and getAll returns LiveData that re-reads the first row whenever the
 * invalidation tracker reports a change to escconfig, so an insert or clear through this DAO makes
 * active observers receive the new row or null.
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

import es.seldatro.android.tui.room.objects.ESCConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ESCConfigDao_Impl implements ESCConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ESCConfig> __insertionAdapterOfESCConfig;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ESCConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfESCConfig = new EntityInsertionAdapter<ESCConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so AUTOINCREMENT picks the next id: an unsaved entity
        // with id 0 becomes row 3 after rows 1 and 2, while a non-zero id is inserted as given
        // and, if already present, aborts with a constraint error.
        return "INSERT OR ABORT INTO `escconfig` (`_id`,`infoText`,`serviceActive`,`legalText`,`showAssistant`,`reciveOtpText`,`warningReciveOtp`,`warningErrorOtp`,`warningConfirmDelete`,`welcomeText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ESCConfig entity) {
        // Indexes 1 to 10 follow the column order in createQuery; reordering one without the other
        // stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        // Null strings are bound as SQL NULL because bindString does not accept null.
        if (entity.getInfoText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInfoText());
        }
        // Booleans go in as 1 or 0 to satisfy the NOT NULL INTEGER columns.
        statement.bindLong(3, entity.isServiceActive() ? 1 : 0);
        if (entity.getLegalText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLegalText());
        }
        statement.bindLong(5, entity.isShowAssistant() ? 1 : 0);
        if (entity.getReciveOtpText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReciveOtpText());
        }
        if (entity.getWarningReciveOtp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWarningReciveOtp());
        }
        if (entity.getWarningErrorOtp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getWarningErrorOtp());
        }
        if (entity.getWarningConfirmDelete() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWarningConfirmDelete());
        }
        if (entity.getWelcomeText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWelcomeText());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM escconfig";
      }
    };
  }

  @Override
  public void insert(final ESCConfig escConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
      // so a failed insert leaves the table unchanged.
      __insertionAdapterOfESCConfig.insert(escConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared pool and returned in the outer finally even when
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
  public LiveData<ESCConfig> getAll() {
    // Query with no bind arguments, created once and reused by every run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM escconfig LIMIT 1", 0);
    // Watches only escconfig, and false means the read is not wrapped in a transaction; Room
    // reruns the callable off the main thread while the LiveData is active and the table changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"escconfig"}, false, new Callable<ESCConfig>() {
      @Override
      public ESCConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives null, so observers must handle a missing configuration.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final ESCConfig _result = new ESCConfig();
          // getColumnIndexOrThrow fails with an exception if a column is missing instead of
          // reading a wrong index.
          _result.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")));
            final int _iInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "infoText");
            _result.setInfoText(_cursor.isNull(_iInfoText) ? null : _cursor.getString(_iInfoText));
            // Any non-zero value reads as true, so the 1 and 0 written by bind round-trip.
            _result.setServiceActive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "serviceActive")) != 0);
            final int _iLegalText = CursorUtil.getColumnIndexOrThrow(_cursor, "legalText");
            _result.setLegalText(_cursor.isNull(_iLegalText) ? null : _cursor.getString(_iLegalText));
            _result.setShowAssistant(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "showAssistant")) != 0);
            final int _iReciveOtpText = CursorUtil.getColumnIndexOrThrow(_cursor, "reciveOtpText");
            _result.setReciveOtpText(_cursor.isNull(_iReciveOtpText) ? null : _cursor.getString(_iReciveOtpText));
            final int _iWarningReciveOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "warningReciveOtp");
            _result.setWarningReciveOtp(_cursor.isNull(_iWarningReciveOtp) ? null : _cursor.getString(_iWarningReciveOtp));
            final int _iWarningErrorOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "warningErrorOtp");
            _result.setWarningErrorOtp(_cursor.isNull(_iWarningErrorOtp) ? null : _cursor.getString(_iWarningErrorOtp));
            final int _iWarningConfirmDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "warningConfirmDelete");
            _result.setWarningConfirmDelete(_cursor.isNull(_iWarningConfirmDelete) ? null : _cursor.getString(_iWarningConfirmDelete));
            final int _iWelcomeText = CursorUtil.getColumnIndexOrThrow(_cursor, "welcomeText");
            _result.setWelcomeText(_cursor.isNull(_iWelcomeText) ? null : _cursor.getString(_iWelcomeText));
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only when the callable is garbage collected, since the
        // LiveData may rerun it any number of times before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }
}
