/*
 * Stores and reads back a single survey response record in the SQLite table SurveyResponse through
 * Room, implementing the SurveyDao interface. Survey lists and the user are turned into strings by
 * SurveyConverter and a UserConverter instance on the way in, and parsed back from those strings
 * on the way out. Writes go through one reusable insert-or-replace adapter or one shared delete
 * statement, each inside its own transaction. Reads come either as a LiveData that re-queries
 * whenever the table changes, or as a blocking call. Both read paths take only the first row the
 * query returns.
 */
package org.dratalia.mobile.survey.data.db;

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

import org.dratalia.mobile.survey.data.model.Survey;
import org.dratalia.mobile.survey.data.model.SurveyResponse;
import org.dratalia.mobile.survey.data.model.User;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDao_Impl implements SurveyDao {
  // Database every statement and transaction here runs against. Its invalidation tracker drives
  // the LiveData returned by findAll.
  private final RoomDatabase db;

  // Reusable insert statement for SurveyResponse rows, shared by insert and insertItems.
  private final EntityInsertionAdapter<SurveyResponse> __insertionAdapterOfSurveyResponse;

  // One converter instance used for the user column in both directions, unlike SurveyConverter,
  // whose methods are called statically.
  private final UserConverter __userConverter = new UserConverter();

  // Shared DELETE statement. removeAll acquires it and must release it each time so it can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public SurveyDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSurveyResponse = new EntityInsertionAdapter<SurveyResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a unique or primary key constraint overwrite
        // the stored row rather than fail. The ten columns here fix the 1-based positions that
        // bind must use.
        return "INSERT OR REPLACE INTO `SurveyResponse` (`professorSurveys`,`planSurveys`,`courseSurveys`,`user`,`legal`,`mailSupport`,`informationUrl`,`error`,`msgError`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyResponse value) {
        // Each converted or nullable value is bound with bindNull when null and bindString
        // otherwise. Positions 1 to 10 follow the column list in createQuery, so reordering either
        // side misstores data.
        final String _tmp;
        _tmp = SurveyConverter.toString(value.getProfessorSurveys());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = SurveyConverter.toString(value.getPlanSurveys());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = SurveyConverter.toString(value.getCourseSurveys());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __userConverter.toString(value.getUser());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        if (value.getLegal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLegal());
        }
        if (value.getMailSupport() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMailSupport());
        }
        if (value.getInformationUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInformationUrl());
        }
        // error and id are bound with bindLong and have no null check, unlike the string columns.
        stmt.bindLong(8, value.getError());
        if (value.getMsgError() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgError());
        }
        stmt.bindLong(10, value.getId());
      }
    };
    // Removes every row in the table. There is no WHERE clause.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SurveyResponse";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SurveyResponse surveys) {
    // Throws if called from inside a suspending transaction. The work runs in its own transaction,
    // so a failed insert leaves the table untouched.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Converts and binds the single response, then executes the INSERT OR REPLACE.
      __insertionAdapterOfSurveyResponse.insert(surveys);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<SurveyResponse> findAll() {
    // No ORDER BY is used. If several rows exist, which one comes first is up to SQLite.
    final String _sql = "SELECT * FROM SurveyResponse";
    // The statement is not released after each query, because the callable below may run many
    // times. It is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs whenever the SurveyResponse table is invalidated, for example after
    // insert or removeAll. The false argument means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"SurveyResponse"}, false, new Callable<SurveyResponse>() {
      @Override
      public SurveyResponse call() throws Exception {
        // Column indexes are found by name, and getColumnIndexOrThrow throws if a column is
        // missing from the table.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfProfessorSurveys = CursorUtil.getColumnIndexOrThrow(_cursor, "professorSurveys");
          final int _cursorIndexOfPlanSurveys = CursorUtil.getColumnIndexOrThrow(_cursor, "planSurveys");
          final int _cursorIndexOfCourseSurveys = CursorUtil.getColumnIndexOrThrow(_cursor, "courseSurveys");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfLegal = CursorUtil.getColumnIndexOrThrow(_cursor, "legal");
          final int _cursorIndexOfMailSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "mailSupport");
          final int _cursorIndexOfInformationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "informationUrl");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfMsgError = CursorUtil.getColumnIndexOrThrow(_cursor, "msgError");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SurveyResponse _result;
          // Only the first row is mapped. An empty table makes the LiveData emit null.
          if(_cursor.moveToFirst()) {
            final List<Survey> _tmpProfessorSurveys;
            final String _tmp;
            // A SQL NULL is passed to the converter as a null string. The resulting list is
            // whatever SurveyConverter.fromString returns for null.
            if (_cursor.isNull(_cursorIndexOfProfessorSurveys)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProfessorSurveys);
            }
            _tmpProfessorSurveys = SurveyConverter.fromString(_tmp);
            final List<Survey> _tmpPlanSurveys;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanSurveys)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPlanSurveys);
            }
            _tmpPlanSurveys = SurveyConverter.fromString(_tmp_1);
            final List<Survey> _tmpCourseSurveys;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCourseSurveys)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCourseSurveys);
            }
            _tmpCourseSurveys = SurveyConverter.fromString(_tmp_2);
            final User _tmpUser;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUser);
            }
            _tmpUser = __userConverter.fromString(_tmp_3);
            final String _tmpLegal;
            if (_cursor.isNull(_cursorIndexOfLegal)) {
              _tmpLegal = null;
            } else {
              _tmpLegal = _cursor.getString(_cursorIndexOfLegal);
            }
            final String _tmpMailSupport;
            if (_cursor.isNull(_cursorIndexOfMailSupport)) {
              _tmpMailSupport = null;
            } else {
              _tmpMailSupport = _cursor.getString(_cursorIndexOfMailSupport);
            }
            final String _tmpInformationUrl;
            if (_cursor.isNull(_cursorIndexOfInformationUrl)) {
              _tmpInformationUrl = null;
            } else {
              _tmpInformationUrl = _cursor.getString(_cursorIndexOfInformationUrl);
            }
            final int _tmpError;
            // error and id are read with getInt and get no null check, matching the way bind
            // writes them.
            _tmpError = _cursor.getInt(_cursorIndexOfError);
            final String _tmpMsgError;
            if (_cursor.isNull(_cursorIndexOfMsgError)) {
              _tmpMsgError = null;
            } else {
              _tmpMsgError = _cursor.getString(_cursorIndexOfMsgError);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Constructor argument order must match the SurveyResponse constructor, which is the
            // same order as the insert columns.
            _result = new SurveyResponse(_tmpProfessorSurveys,_tmpPlanSurveys,_tmpCourseSurveys,_tmpUser,_tmpLegal,_tmpMailSupport,_tmpInformationUrl,_tmpError,_tmpMsgError,_tmpId);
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
        // Releases the acquired query only when the callable is finalized, since the LiveData may
        // run it again at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public SurveyResponse getSurveyResponse() {
    final String _sql = "SELECT * FROM SurveyResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called while a suspending transaction is active on this thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfProfessorSurveys = CursorUtil.getColumnIndexOrThrow(_cursor, "professorSurveys");
      final int _cursorIndexOfPlanSurveys = CursorUtil.getColumnIndexOrThrow(_cursor, "planSurveys");
      final int _cursorIndexOfCourseSurveys = CursorUtil.getColumnIndexOrThrow(_cursor, "courseSurveys");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfLegal = CursorUtil.getColumnIndexOrThrow(_cursor, "legal");
      final int _cursorIndexOfMailSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "mailSupport");
      final int _cursorIndexOfInformationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "informationUrl");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final int _cursorIndexOfMsgError = CursorUtil.getColumnIndexOrThrow(_cursor, "msgError");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SurveyResponse _result;
      // Same mapping as in findAll. Any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        final List<Survey> _tmpProfessorSurveys;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProfessorSurveys)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProfessorSurveys);
        }
        _tmpProfessorSurveys = SurveyConverter.fromString(_tmp);
        final List<Survey> _tmpPlanSurveys;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanSurveys)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPlanSurveys);
        }
        _tmpPlanSurveys = SurveyConverter.fromString(_tmp_1);
        final List<Survey> _tmpCourseSurveys;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCourseSurveys)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCourseSurveys);
        }
        _tmpCourseSurveys = SurveyConverter.fromString(_tmp_2);
        final User _tmpUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUser);
        }
        _tmpUser = __userConverter.fromString(_tmp_3);
        final String _tmpLegal;
        if (_cursor.isNull(_cursorIndexOfLegal)) {
          _tmpLegal = null;
        } else {
          _tmpLegal = _cursor.getString(_cursorIndexOfLegal);
        }
        final String _tmpMailSupport;
        if (_cursor.isNull(_cursorIndexOfMailSupport)) {
          _tmpMailSupport = null;
        } else {
          _tmpMailSupport = _cursor.getString(_cursorIndexOfMailSupport);
        }
        final String _tmpInformationUrl;
        if (_cursor.isNull(_cursorIndexOfInformationUrl)) {
          _tmpInformationUrl = null;
        } else {
          _tmpInformationUrl = _cursor.getString(_cursorIndexOfInformationUrl);
        }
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
        _result = new SurveyResponse(_tmpProfessorSurveys,_tmpPlanSurveys,_tmpCourseSurveys,_tmpUser,_tmpLegal,_tmpMailSupport,_tmpInformationUrl,_tmpError,_tmpMsgError,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike findAll, this runs the query exactly once, so the statement is released right after
      // the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void insertItems(final List<? extends SurveyResponse> surveys) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfSurveyResponse.insert(surveys);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block, so the shared
    // statement is returned even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  // Room asks for this list. It is empty, so no converter instances have to be supplied from
  // outside; the converters are used directly by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
