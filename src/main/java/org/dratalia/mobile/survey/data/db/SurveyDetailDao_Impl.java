/*
 * Stores survey detail responses and a separate list of locally saved survey identifiers in two
 * tables, SurveyDetailResponse and SurveyId. The constructor builds the insert and delete adapters
 * and the shared DELETE statements once, and each write method then runs one of them inside a
 * transaction. That transaction commits only if the statement finishes without throwing. The
 * survey body, the scale map and the map used as a survey key are turned into strings by
 * converters before binding and rebuilt from those strings when rows are read. Reads come as a
 * one-shot lookup, a list of every saved identifier, or a LiveData that runs its query again
 * whenever the SurveyDetailResponse table changes.
 */
package org.dratalia.mobile.survey.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.dratalia.mobile.survey.data.model.ScaleMap;
import org.dratalia.mobile.survey.data.model.SurveyDetail;
import org.dratalia.mobile.survey.data.model.SurveyDetailResponse;
import org.dratalia.mobile.survey.data.model.SurveyId;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDetailDao_Impl implements SurveyDetailDao {
  // Database that every adapter and statement below is bound to; it also provides the transactions
  // and the invalidation tracker that findById relies on.
  private final RoomDatabase __db;

  // Writes whole SurveyId rows. INSERT OR REPLACE means a row whose key clashes with an existing
  // one overwrites it instead of failing.
  private final EntityInsertionAdapter<SurveyId> __insertionAdapterOfSurveyId;

  // Writes whole SurveyDetailResponse rows, also with INSERT OR REPLACE, so saving a response
  // again for the same key replaces the stored copy.
  private final EntityInsertionAdapter<SurveyDetailResponse> __insertionAdapterOfSurveyDetailResponse;

  // Deletes a SurveyId row matched only on qgruEqId, qgruEtapa and qgruDniiId; the other ten
  // fields of the object passed in do not affect which row goes.
  private final EntityDeletionOrUpdateAdapter<SurveyId> __deletionAdapterOfSurveyId;

  // Reusable statement that empties SurveyDetailResponse; shared statements are acquired per call
  // and released afterwards so one compiled statement serves repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  // Reusable statement that deletes responses whose stored surveyId string equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Reusable statement that empties the SurveyId table without touching stored responses.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllSaved;

  // Instance converter for the survey column; ScaleMapConverter and SurveyIdConverter are used
  // through static calls instead.
  private final SurveyDetailConverter __surveyDetailConverter = new SurveyDetailConverter();

  public SurveyDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyId = new EntityInsertionAdapter<SurveyId>(__db) {
      @Override
      public String createQuery() {
        // The thirteen columns here take placeholders 1 to 13 in this order, and bind below must
        // fill them in the same order; adding or moving a column means changing both.
        return "INSERT OR REPLACE INTO `SurveyId` (`qgruEqId`,`ggruCentro`,`qgruCentro`,`qgruEtapa`,`qgruDniiId`,`centroAlu`,`planAlu`,`grplPlan`,`qgruGAsignatura`,`qgruGTipgrup`,`qgruGCentro`,`qgruGSemestre`,`qgruGCodgrup`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyId value) {
        // Each nullable field is bound as SQL NULL when absent, because bindString does not accept
        // a null value.
        if (value.getQgruEqId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQgruEqId());
        }
        if (value.getGgruCentro() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGgruCentro());
        }
        if (value.getQgruCentro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQgruCentro());
        }
        if (value.getQgruEtapa() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQgruEtapa());
        }
        if (value.getQgruDniiId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQgruDniiId());
        }
        if (value.getCentroAlu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCentroAlu());
        }
        if (value.getPlanAlu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlanAlu());
        }
        if (value.getGrplPlan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGrplPlan());
        }
        if (value.getQgruGAsignatura() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQgruGAsignatura());
        }
        if (value.getQgruGTipgrup() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getQgruGTipgrup());
        }
        if (value.getQgruGCentro() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQgruGCentro());
        }
        if (value.getQgruGSemestre() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQgruGSemestre());
        }
        if (value.getQgruGCodgrup() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQgruGCodgrup());
        }
      }
    };
    this.__insertionAdapterOfSurveyDetailResponse = new EntityInsertionAdapter<SurveyDetailResponse>(__db) {
      @Override
      public String createQuery() {
        // The survey, the scale map and surveyId are stored as text produced by converters, so the
        // column values are only as readable as the converters' string form.
        return "INSERT OR REPLACE INTO `SurveyDetailResponse` (`survey`,`mapEscalas`,`error`,`msgError`,`surveyId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyDetailResponse value) {
        final String _tmp;
        // A null string from the converter becomes SQL NULL rather than an empty string.
        _tmp = __surveyDetailConverter.toString(value.getSurvey());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ScaleMapConverter.fromStringMap(value.getMapEscalas());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // error is a primitive int, so it has no null case and is bound directly as a long.
        stmt.bindLong(3, value.getError());
        if (value.getMsgError() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgError());
        }
        final String _tmp_2;
        // Lookups by surveyId compare this stored string with a freshly converted one, so the
        // converter must produce the same string for the same map at write time and at read time.
        _tmp_2 = SurveyIdConverter.fromString(value.getSurveyId());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfSurveyId = new EntityDeletionOrUpdateAdapter<SurveyId>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 are the three key fields, bound in the order given in the WHERE
        // clause.
        return "DELETE FROM `SurveyId` WHERE `qgruEqId` = ? AND `qgruEtapa` = ? AND `qgruDniiId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyId value) {
        if (value.getQgruEqId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQgruEqId());
        }
        if (value.getQgruEtapa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQgruEtapa());
        }
        if (value.getQgruDniiId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQgruDniiId());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every stored response is removed.
        final String _query = "DELETE FROM SurveyDetailResponse";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single placeholder, filled in remove with the converted surveyId map.
        final String _query = "DELETE FROM SurveyDetailResponse WHERE surveyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllSaved = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every saved identifier; stored responses stay.
        final String _query = "DELETE FROM SurveyId";
        return _query;
      }
    };
  }

  @Override
  public void insert(SurveyDetailResponse surveyDetailResponse) {
    // Commit happens only when setTransactionSuccessful is reached; if the insert throws,
    // endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyDetailResponse.insert(surveyDetailResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<? extends SurveyDetailResponse> surveyDetailResponsesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so either every item is written or none are;
      // an empty list commits with no rows changed.
      __insertionAdapterOfSurveyDetailResponse.insert(surveyDetailResponsesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSavedInLocal(SurveyId surveyId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Records a survey identifier as saved locally, replacing any row with the same key.
      __insertionAdapterOfSurveyId.insert(surveyId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(Map<String, Long> surveyId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens, and release in
    // finally returns it for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = SurveyIdConverter.fromString(surveyId);
    // If the converter yields null, the statement compares surveyId = NULL, which in SQL matches
    // no row, so nothing is deleted.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete but not used; deleting a key
      // that is absent is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as remove, with no arguments to bind.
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
  public void removeAllSaved() {
    __db.assertNotSuspendingTransaction();
    // Same pattern again, against the SurveyId table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllSaved.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllSaved.release(_stmt);
    }
  }

  @Override
  public void removeSaved(SurveyId surveyId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the three key fields of surveyId and runs the DELETE built in the constructor
      // inside this transaction.
      __deletionAdapterOfSurveyId.handle(surveyId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SurveyDetailResponse> findById(Map<String, Long> surveyId) {
    // Selects every column, so the cursor indexes below are looked up by name rather than assumed
    // by position.
    final String _sql = "SELECT * FROM SurveyDetailResponse WHERE surveyId = ?";
    // Reserves one argument slot for the converted surveyId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The key is converted and bound once here; the same bound statement is reused each time the
    // LiveData runs its query again.
    _tmp = SurveyIdConverter.fromString(surveyId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The callable runs when the LiveData becomes active and again after any write to
    // SurveyDetailResponse, including writes for other surveyIds, and the result is posted to
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SurveyDetailResponse"}, false, new Callable<SurveyDetailResponse>() {
      @Override
      public SurveyDetailResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the table no longer has one of the expected
          // columns.
          final int _cursorIndexOfSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "survey");
          final int _cursorIndexOfMapEscalas = CursorUtil.getColumnIndexOrThrow(_cursor, "mapEscalas");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfMsgError = CursorUtil.getColumnIndexOrThrow(_cursor, "msgError");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final SurveyDetailResponse _result;
          // Only the first matching row is used; with no match the LiveData emits null instead of
          // an empty object.
          if(_cursor.moveToFirst()) {
            final SurveyDetail _tmpSurvey;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSurvey)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSurvey);
            }
            // Each text column is read as null when the cell is NULL and then handed to its
            // converter, so the converter decides what a missing value turns into.
            _tmpSurvey = __surveyDetailConverter.fromString(_tmp);
            final Map<String, ScaleMap> _tmpMapEscalas;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMapEscalas)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMapEscalas);
            }
            _tmpMapEscalas = ScaleMapConverter.fromString(_tmp_1);
            final int _tmpError;
            _tmpError = _cursor.getInt(_cursorIndexOfError);
            final String _tmpMsgError;
            if (_cursor.isNull(_cursorIndexOfMsgError)) {
              _tmpMsgError = null;
            } else {
              _tmpMsgError = _cursor.getString(_cursorIndexOfMsgError);
            }
            final Map<String, Long> _tmpSurveyId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _tmpSurveyId = SurveyIdConverter.fromString(_tmp_2);
            // Constructor argument order is survey, mapEscalas, error, msgError, surveyId and must
            // track the model's constructor.
            _result = new SurveyDetailResponse(_tmpSurvey,_tmpMapEscalas,_tmpError,_tmpMsgError,_tmpSurveyId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement is kept because later runs need
          // it.
          _cursor.close();
        }
      }

      // The statement outlives this method, so it is released only when the callable itself is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SurveyDetailResponse getSurveyDetail(Map<String, Long> surveyId) {
    // Same query as findById, but run once and synchronously on the caller's thread.
    final String _sql = "SELECT * FROM SurveyDetailResponse WHERE surveyId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = SurveyIdConverter.fromString(surveyId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Checked before the query runs, so a call from inside a suspending transaction fails before
    // any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "survey");
      final int _cursorIndexOfMapEscalas = CursorUtil.getColumnIndexOrThrow(_cursor, "mapEscalas");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final int _cursorIndexOfMsgError = CursorUtil.getColumnIndexOrThrow(_cursor, "msgError");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final SurveyDetailResponse _result;
      // First row only; null when no stored response has this key.
      if(_cursor.moveToFirst()) {
        final SurveyDetail _tmpSurvey;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSurvey)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSurvey);
        }
        // Converters rebuild the nested survey, scale map and key map from their stored strings,
        // mirroring the conversions in the insert adapter.
        _tmpSurvey = __surveyDetailConverter.fromString(_tmp_1);
        final Map<String, ScaleMap> _tmpMapEscalas;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMapEscalas)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMapEscalas);
        }
        _tmpMapEscalas = ScaleMapConverter.fromString(_tmp_2);
        final int _tmpError;
        _tmpError = _cursor.getInt(_cursorIndexOfError);
        final String _tmpMsgError;
        if (_cursor.isNull(_cursorIndexOfMsgError)) {
          _tmpMsgError = null;
        } else {
          _tmpMsgError = _cursor.getString(_cursorIndexOfMsgError);
        }
        final Map<String, Long> _tmpSurveyId;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSurveyId);
        }
        _tmpSurveyId = SurveyIdConverter.fromString(_tmp_3);
        _result = new SurveyDetailResponse(_tmpSurvey,_tmpMapEscalas,_tmpError,_tmpMsgError,_tmpSurveyId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cursor and statement are released in finally, so a converter that throws does not
      // leak them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SurveyId> getSurveysSaved() {
    final String _sql = "SELECT * FROM SurveyId";
    // No placeholders: the query lists every saved identifier.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQgruEqId = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruEqId");
      final int _cursorIndexOfGgruCentro = CursorUtil.getColumnIndexOrThrow(_cursor, "ggruCentro");
      final int _cursorIndexOfQgruCentro = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruCentro");
      final int _cursorIndexOfQgruEtapa = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruEtapa");
      final int _cursorIndexOfQgruDniiId = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruDniiId");
      final int _cursorIndexOfCentroAlu = CursorUtil.getColumnIndexOrThrow(_cursor, "centroAlu");
      final int _cursorIndexOfPlanAlu = CursorUtil.getColumnIndexOrThrow(_cursor, "planAlu");
      final int _cursorIndexOfGrplPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "grplPlan");
      final int _cursorIndexOfQgruGAsignatura = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruGAsignatura");
      final int _cursorIndexOfQgruGTipgrup = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruGTipgrup");
      final int _cursorIndexOfQgruGCentro = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruGCentro");
      final int _cursorIndexOfQgruGSemestre = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruGSemestre");
      final int _cursorIndexOfQgruGCodgrup = CursorUtil.getColumnIndexOrThrow(_cursor, "qgruGCodgrup");
      // Presized to the row count so the list does not grow while filling.
      final List<SurveyId> _result = new ArrayList<SurveyId>(_cursor.getCount());
      // Starting before the first row, moveToNext visits every row; an empty table yields an empty
      // list, never null.
      while(_cursor.moveToNext()) {
        final SurveyId _item;
        final String _tmpQgruEqId;
        // Every column is a nullable string, read as null when the cell is NULL.
        if (_cursor.isNull(_cursorIndexOfQgruEqId)) {
          _tmpQgruEqId = null;
        } else {
          _tmpQgruEqId = _cursor.getString(_cursorIndexOfQgruEqId);
        }
        final String _tmpGgruCentro;
        if (_cursor.isNull(_cursorIndexOfGgruCentro)) {
          _tmpGgruCentro = null;
        } else {
          _tmpGgruCentro = _cursor.getString(_cursorIndexOfGgruCentro);
        }
        final String _tmpQgruCentro;
        if (_cursor.isNull(_cursorIndexOfQgruCentro)) {
          _tmpQgruCentro = null;
        } else {
          _tmpQgruCentro = _cursor.getString(_cursorIndexOfQgruCentro);
        }
        final String _tmpQgruEtapa;
        if (_cursor.isNull(_cursorIndexOfQgruEtapa)) {
          _tmpQgruEtapa = null;
        } else {
          _tmpQgruEtapa = _cursor.getString(_cursorIndexOfQgruEtapa);
        }
        final String _tmpQgruDniiId;
        if (_cursor.isNull(_cursorIndexOfQgruDniiId)) {
          _tmpQgruDniiId = null;
        } else {
          _tmpQgruDniiId = _cursor.getString(_cursorIndexOfQgruDniiId);
        }
        final String _tmpCentroAlu;
        if (_cursor.isNull(_cursorIndexOfCentroAlu)) {
          _tmpCentroAlu = null;
        } else {
          _tmpCentroAlu = _cursor.getString(_cursorIndexOfCentroAlu);
        }
        final String _tmpPlanAlu;
        if (_cursor.isNull(_cursorIndexOfPlanAlu)) {
          _tmpPlanAlu = null;
        } else {
          _tmpPlanAlu = _cursor.getString(_cursorIndexOfPlanAlu);
        }
        final String _tmpGrplPlan;
        if (_cursor.isNull(_cursorIndexOfGrplPlan)) {
          _tmpGrplPlan = null;
        } else {
          _tmpGrplPlan = _cursor.getString(_cursorIndexOfGrplPlan);
        }
        final String _tmpQgruGAsignatura;
        if (_cursor.isNull(_cursorIndexOfQgruGAsignatura)) {
          _tmpQgruGAsignatura = null;
        } else {
          _tmpQgruGAsignatura = _cursor.getString(_cursorIndexOfQgruGAsignatura);
        }
        final String _tmpQgruGTipgrup;
        if (_cursor.isNull(_cursorIndexOfQgruGTipgrup)) {
          _tmpQgruGTipgrup = null;
        } else {
          _tmpQgruGTipgrup = _cursor.getString(_cursorIndexOfQgruGTipgrup);
        }
        final String _tmpQgruGCentro;
        if (_cursor.isNull(_cursorIndexOfQgruGCentro)) {
          _tmpQgruGCentro = null;
        } else {
          _tmpQgruGCentro = _cursor.getString(_cursorIndexOfQgruGCentro);
        }
        final String _tmpQgruGSemestre;
        if (_cursor.isNull(_cursorIndexOfQgruGSemestre)) {
          _tmpQgruGSemestre = null;
        } else {
          _tmpQgruGSemestre = _cursor.getString(_cursorIndexOfQgruGSemestre);
        }
        final String _tmpQgruGCodgrup;
        if (_cursor.isNull(_cursorIndexOfQgruGCodgrup)) {
          _tmpQgruGCodgrup = null;
        } else {
          _tmpQgruGCodgrup = _cursor.getString(_cursorIndexOfQgruGCodgrup);
        }
        // Arguments follow the same thirteen-column order as the insert adapter's column list.
        _item = new SurveyId(_tmpQgruEqId,_tmpGgruCentro,_tmpQgruCentro,_tmpQgruEtapa,_tmpQgruDniiId,_tmpCentroAlu,_tmpPlanAlu,_tmpGrplPlan,_tmpQgruGAsignatura,_tmpQgruGTipgrup,_tmpQgruGCentro,_tmpQgruGSemestre,_tmpQgruGCodgrup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: nothing has to be supplied from outside, since SurveyDetailConverter is
  // created in this class and the other two converters are called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
