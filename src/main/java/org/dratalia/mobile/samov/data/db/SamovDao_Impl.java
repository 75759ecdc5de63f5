/*
 * Implements SamovDao on top of a RoomDatabase for the QualificationResponse table. Writes go
 * through a prebuilt insertion adapter or a shared DELETE statement, each in its own transaction.
 * findAll hands a query to the database's invalidation tracker, which reruns it whenever
 * QualificationResponse changes. It delivers the first row as LiveData, with its TEXT columns
 * turned back into objects by DegreeConverter and StudentConverter.
 */
package org.dratalia.mobile.samov.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.dratalia.mobile.samov.data.models.Degree;
import org.dratalia.mobile.samov.data.models.QualificationResponse;
import org.dratalia.mobile.samov.data.models.Student;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SamovDao_Impl implements SamovDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QualificationResponse> __insertionAdapterOfQualificationResponse;

  // One StudentConverter instance serves both binding and reading, while DegreeConverter is called
  // statically.
  private final StudentConverter __studentConverter = new StudentConverter();

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public SamovDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualificationResponse = new EntityInsertionAdapter<QualificationResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a response whose id already exists replaces the stored
        // row instead of failing.
        return "INSERT OR REPLACE INTO `QualificationResponse` (`results`,`student`,`error`,`msgError`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualificationResponse value) {
        // Bind positions 1 to 5 follow the column order in the INSERT above; reordering one
        // without the other stores values in the wrong columns.
        final String _tmp = DegreeConverter.toString(value.getResults());
        // A converter may return null, which is stored as SQL NULL because results and student are
        // nullable columns.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __studentConverter.toString(value.getStudent());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // error and id are ints widened to long for binding, so they are never null.
        stmt.bindLong(3, value.getError());
        if (value.getMsgError() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgError());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QualificationResponse";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QualificationResponse response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQualificationResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<? extends QualificationResponse> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part-way rolls back every item
      // in the batch.
      __insertionAdapterOfQualificationResponse.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from a shared pool and must go back to it, which the finally block
    // does even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public LiveData<QualificationResponse> findAll() {
    final String _sql = "SELECT * FROM QualificationResponse";
    // No bind arguments. The query is released in finalize rather than after each run because the
    // callable may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the callable runs again after each
    // change to QualificationResponse.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QualificationResponse"}, false, new Callable<QualificationResponse>() {
      @Override
      public QualificationResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if the table lacks one of the expected columns.
          final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
          final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfMsgError = CursorUtil.getColumnIndexOrThrow(_cursor, "msgError");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final QualificationResponse _result;
          // Only the first row is read: an empty table puts null into the LiveData, and any
          // further rows are ignored.
          if (_cursor.moveToFirst()) {
            final List<Degree> _tmpResults;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResults)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResults);
            }
            _tmpResults = DegreeConverter.fromString(_tmp);
            final Student _tmpStudent;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStudent)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStudent);
            }
            _tmpStudent = __studentConverter.fromString(_tmp_1);
            final int _tmpError;
            _tmpError = _cursor.getInt(_cursorIndexOfError);
            final String _tmpMsgError;
            if (_cursor.isNull(_cursorIndexOfMsgError)) {
              _tmpMsgError = null;
            } else {
              _tmpMsgError = _cursor.getString(_cursorIndexOfMsgError);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new QualificationResponse(_tmpResults,_tmpStudent,_tmpError,_tmpMsgError,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
