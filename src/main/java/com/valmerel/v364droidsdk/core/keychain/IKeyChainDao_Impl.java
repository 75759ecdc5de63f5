/*
 * Implements the key-chain DAO on a Room database over three tables, mobile_key, plant and
 * log_lock. Writes go through three insertion adapters and six shared delete statements built once
 * in the constructor. Each write acquires its helper, binds its arguments, runs inside its own
 * transaction and releases the helper in a finally block. Reads take a pooled RoomSQLiteQuery and
 * look up each column index by name once. They then map each cursor row into a model object,
 * returning a list, or the first row or null for lookups by key. countAll wraps the base class's
 * body in one transaction.
 */
package com.valmerel.v364droidsdk.core.keychain;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerel.v364droidsdk.core.keychain.codec.DateConverter;
import com.valmerel.v364droidsdk.core.keychain.model.DroidLogLock;
import com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential;
import com.valmerel.v364droidsdk.core.keychain.model.DroidPlant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every override here is final and blocking; all of them except countAll run their SQL directly
 * instead of calling into the base class.
 */
public final class IKeyChainDao_Impl extends IKeyChainDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs against; it
   * also owns the transactions each method opens and ends.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE into mobile_key; insertMobileKey is its only user.
   */
  private final EntityInsertionAdapter<DroidMobileCredential> __insertionAdapterOfDroidMobileCredential;

  /**
   * Builds and binds the INSERT OR REPLACE into plant; used only by insertPlant.
   */
  private final EntityInsertionAdapter<DroidPlant> __insertionAdapterOfDroidPlant;

  /**
   * Builds and binds the INSERT OR REPLACE into log_lock; used only by insertLogs, for whole
   * batches.
   */
  private final EntityInsertionAdapter<DroidLogLock> __insertionAdapterOfDroidLogLock;

  /**
   * Holds DELETE FROM mobile_key WHERE gateUidKey = ?; acquired only by deleteMobileKey.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMobileKey;

  /**
   * Holds DELETE FROM mobile_key WHERE plantAddress = ?; acquired only by deleteLogsForPlant.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMobileKeysForPlant;

  /**
   * Holds DELETE FROM plant WHERE address = ?; acquired only by deletePlant.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePlant;

  /**
   * Holds DELETE FROM log_lock WHERE plantAddress = ?; acquired only by countMobileKeysForPlant.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogsForPlant;

  /**
   * Holds DELETE FROM log_lock with no placeholder; acquired only by countPlants.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLogs;

  /**
   * Holds DELETE FROM plant with no placeholder; acquired only by countMobileKeys.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlants;

  /**
   * Creates every adapter and shared statement once, against the same database. Room compiles a
   * shared statement's SQL only when it is first acquired, so construction itself does no database
   * work.
   */
  public IKeyChainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDroidMobileCredential = new MobileCredentialInsertionAdapter(__db);
    this.__insertionAdapterOfDroidPlant = new PlantInsertionAdapter(__db);
    this.__insertionAdapterOfDroidLogLock = new LogLockInsertionAdapter(__db);
    this.__preparedStmtOfDeleteMobileKey = new DeleteMobileKeyStatement(__db);
    this.__preparedStmtOfDeleteMobileKeysForPlant = new DeleteMobileKeysForPlantStatement(__db);
    this.__preparedStmtOfDeletePlant = new DeletePlantStatement(__db);
    this.__preparedStmtOfDeleteLogsForPlant = new DeleteLogsForPlantStatement(__db);
    this.__preparedStmtOfDeleteAllLogs = new DeleteAllLogsStatement(__db);
    this.__preparedStmtOfDeleteAllPlants = new DeleteAllPlantsStatement(__db);
  }

  /**
   * Writes one credential and returns the SQLite row id of the written row. Because the SQL is
   * INSERT OR REPLACE, a row that clashes on a key or unique column is deleted and replaced
   * instead of raising an error.
   */
  @Override
  public final long insertMobileKey(final DroidMobileCredential cred) {
    // Room's guard against a blocking call made inside a suspending transaction; it runs before
    // any transaction is opened, so nothing needs undoing if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled INSERT, binds cred through
      // MobileCredentialInsertionAdapter.bind, executes it and releases the statement itself.
      long _result = __insertionAdapterOfDroidMobileCredential.insertAndReturnId(cred);
      // Must come before the return. endTransaction in the finally block commits only a
      // transaction marked successful; otherwise the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so the transaction opened above is never
      // left open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Writes a batch of log entries in one transaction and returns one row id per element, in the
   * list's iteration order. An empty list gives an empty array and writes nothing. If any element
   * fails, setTransactionSuccessful is skipped and every row already written in the batch is
   * rolled back.
   */
  @Override
  public final long[] insertLogs(final ArrayList logs) {
    // Same guard as in insertMobileKey, checked once for the whole batch rather than per element.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement once and rebinds it for each element. For
      // example, a batch of 50 entries runs one prepared INSERT 50 times and fills a long[50].
      long[] _result = __insertionAdapterOfDroidLogLock.insertAndReturnIdsArray(logs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one plant with INSERT OR REPLACE and returns its row id, using the same begin,
   * mark-successful, end pattern as insertMobileKey.
   */
  @Override
  public final long insertPlant(final DroidPlant plant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binding follows PlantInsertionAdapter.bind, which fills the 18 placeholders in column
      // order.
      long _result = __insertionAdapterOfDroidPlant.insertAndReturnId(plant);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the mobile_key rows whose gateUidKey equals the argument and returns how many were
   * removed, 0 when none match. A null argument is bound as SQL NULL. Since gateUidKey = NULL is
   * never true in SQL, that call deletes nothing and returns 0.
   */
  @Override
  public final int deleteMobileKey(final String gateUidKey) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled DELETE when no other caller holds it, and a freshly
    // compiled one otherwise. The matching release in the finally block is what makes it reusable
    // by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMobileKey.acquire();
    // Placeholder indexes are 1-based, and this statement has only one.
    int _argIndex = 1;
    if (gateUidKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gateUidKey);
    }
    // The argument is bound before the transaction starts, so the transaction covers only the
    // execution.
    __db.beginTransaction();
    try {
      // Returns the number of rows the DELETE affected; for example, 1 when exactly one stored key
      // matches.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back only once the write is finished.
      // Without this release, every later call would compile a new statement instead of reusing
      // this one.
      __preparedStmtOfDeleteMobileKey.release(_stmt);
    }
  }

  /**
   * Deletes every mobile_key row whose plantAddress equals the argument and returns the count. For
   * example, three keys stored for plant address A give 3, while a null or unknown address gives
   * 0.
   */
  @Override
  public final int deleteLogsForPlant(final String plantAddress) {
    __db.assertNotSuspendingTransaction();
    // The statement acquired here is the one held in __preparedStmtOfDeleteMobileKeysForPlant, so
    // the removed rows come from mobile_key.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMobileKeysForPlant.acquire();
    int _argIndex = 1;
    if (plantAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantAddress);
    }
    __db.beginTransaction();
    try {
      // The row count from the mobile_key delete is the value this method returns.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released to the same shared statement field it was acquired from, so that statement is
      // free for its next use.
      __preparedStmtOfDeleteMobileKeysForPlant.release(_stmt);
    }
  }

  /**
   * Deletes the plant rows whose address equals the argument and returns how many were removed, 0
   * for a null or unmatched address. It touches only the plant table.
   */
  @Override
  public final int deletePlant(final String address) {
    __db.assertNotSuspendingTransaction();
    // Acquires the plant-by-address DELETE; the address is bound to its single placeholder below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlant.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      // The number of plant rows deleted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, on every path.
      __preparedStmtOfDeletePlant.release(_stmt);
    }
  }

  /**
   * Deletes the log_lock rows whose plantAddress equals the argument; the int it returns is that
   * delete count. For example, ten stored log entries for plant A give 10 and leave log_lock with
   * no row for A.
   */
  @Override
  public final int countMobileKeysForPlant(final String plantAddress) {
    __db.assertNotSuspendingTransaction();
    // Uses the log_lock-by-plant shared statement, so the returned number comes from
    // executeUpdateDelete, not from a SELECT COUNT.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogsForPlant.acquire();
    int _argIndex = 1;
    if (plantAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // A non-null address is bound as text to the one placeholder; null is bound as SQL NULL
      // above and matches no row.
      _stmt.bindString(_argIndex, plantAddress);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLogsForPlant.release(_stmt);
    }
  }

  /**
   * Empties log_lock and returns how many rows were removed, 0 when it was already empty. Nothing
   * is bound because the statement has no placeholders.
   */
  @Override
  public final int countPlants() {
    __db.assertNotSuspendingTransaction();
    // Acquires the argument-free DELETE FROM log_lock statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLogs.acquire();
    __db.beginTransaction();
    try {
      // All log rows are removed by one statement inside the transaction, so a failure leaves
      // log_lock unchanged.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLogs.release(_stmt);
    }
  }

  /**
   * Empties the plant table and returns the number of rows deleted; no argument is bound.
   */
  @Override
  public final int countMobileKeys() {
    __db.assertNotSuspendingTransaction();
    // Acquires the argument-free DELETE FROM plant statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlants.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released even when the delete throws, so the next call can reuse the compiled statement.
      __preparedStmtOfDeleteAllPlants.release(_stmt);
    }
  }

  /**
   * Reads every log_lock row into a new list of DroidLogLock and does not modify the table. The
   * query has no ORDER BY, so rows come in whatever order SQLite returns them.
   */
  @Override
  public final ArrayList<DroidLogLock> getAllPlants() {
    final String _sql = "SELECT * FROM log_lock";
    // Takes a pooled query object sized for 0 arguments. release in the finally block hands it
    // back to Room's pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false and there is no cancellation signal, so the live cursor is read directly
    // and the query cannot be cancelled. No explicit transaction is opened for this read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name once, before the loop. A missing column throws here
      // instead of leading to a read of the wrong field, so a renamed column fails fast.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "plantAddress");
      final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
      final int _cursorIndexOfEventDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateSeconds");
      final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateId");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfCredId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialId");
      final int _cursorIndexOfCopyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "copyNumber");
      // Capacity comes from the cursor's row count; an empty table yields an empty list, never
      // null.
      final ArrayList<DroidLogLock> _result = new ArrayList<DroidLogLock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidLogLock _item;
        final String _tmpPlantAddress;
        // Text columns are null-checked before reading, while the int columns below are read with
        // getInt and no null check.
        if (_cursor.isNull(_cursorIndexOfPlantAddress)) {
          _tmpPlantAddress = null;
        } else {
          _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        final Date _tmpEventDate;
        // eventDate is stored as a nullable long and turned back into a Date by DateConverter, the
        // same converter whose dateToTimestamp LogLockInsertionAdapter calls when writing.
        _tmpEventDate = DateConverter.fromTimestamp(_tmp);
        final int _tmpEventDateSeconds;
        _tmpEventDateSeconds = _cursor.getInt(_cursorIndexOfEventDateSeconds);
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final int _tmpResult;
        _tmpResult = _cursor.getInt(_cursorIndexOfResult);
        final int _tmpCredId;
        _tmpCredId = _cursor.getInt(_cursorIndexOfCredId);
        final int _tmpCopyNumber;
        _tmpCopyNumber = _cursor.getInt(_cursorIndexOfCopyNumber);
        // The constructor takes eight fields but not id, which is set afterwards so the stored key
        // comes back with the object.
        _item = new DroidLogLock(_tmpPlantAddress,_tmpEventDate,_tmpEventDateSeconds,_tmpGateId,_tmpOperation,_tmpResult,_tmpCredId,_tmpCopyNumber);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including an exception
      // thrown while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the log_lock rows whose plantAddress equals the argument, mapped the same way as in
   * getAllPlants into DroidLogLock objects. A null or unmatched address gives an empty list.
   */
  @Override
  public final ArrayList<DroidLogLock> getMobileKeysForPlant(final String plantAddress) {
    final String _sql = "SELECT * FROM log_lock WHERE plantAddress = ?";
    // Sized for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantAddress == null) {
      // Binding NULL makes the WHERE test plantAddress = NULL, which matches no row. So null never
      // selects the rows whose plantAddress is NULL.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantAddress);
    }
    __db.assertNotSuspendingTransaction();
    // Same uncopied, non-cancellable cursor as in getAllPlants.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "plantAddress");
      final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
      final int _cursorIndexOfEventDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateSeconds");
      final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateId");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfCredId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialId");
      final int _cursorIndexOfCopyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "copyNumber");
      // With no matching rows the loop never runs and an empty list is returned.
      final ArrayList<DroidLogLock> _result = new ArrayList<DroidLogLock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidLogLock _item;
        final String _tmpPlantAddress;
        if (_cursor.isNull(_cursorIndexOfPlantAddress)) {
          _tmpPlantAddress = null;
        } else {
          _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        final Date _tmpEventDate;
        _tmpEventDate = DateConverter.fromTimestamp(_tmp);
        final int _tmpEventDateSeconds;
        _tmpEventDateSeconds = _cursor.getInt(_cursorIndexOfEventDateSeconds);
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final int _tmpResult;
        _tmpResult = _cursor.getInt(_cursorIndexOfResult);
        final int _tmpCredId;
        _tmpCredId = _cursor.getInt(_cursorIndexOfCredId);
        final int _tmpCopyNumber;
        _tmpCopyNumber = _cursor.getInt(_cursorIndexOfCopyNumber);
        _item = new DroidLogLock(_tmpPlantAddress,_tmpEventDate,_tmpEventDateSeconds,_tmpGateId,_tmpOperation,_tmpResult,_tmpCredId,_tmpCopyNumber);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is read from the row after construction, as in getAllPlants.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Freed in the same order as the other readers: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the log_lock rows matching both plantAddress and gateId; a null for either argument
   * matches nothing. Rows are mapped the same way as in getAllPlants.
   */
  @Override
  public final ArrayList<DroidLogLock> getLogsForPlant(final String plantAddress, final String gateId) {
    final String _sql = "SELECT * FROM log_lock WHERE plantAddress = ? AND gateId = ?";
    // Sized for two arguments, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantAddress);
    }
    // The second placeholder, gateId, is bound at index 2; the bind order must follow the order of
    // the ? marks in the SQL.
    _argIndex = 2;
    if (gateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gateId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the two-argument query without copying the cursor or a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "plantAddress");
      final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
      final int _cursorIndexOfEventDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateSeconds");
      final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateId");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfCredId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialId");
      final int _cursorIndexOfCopyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "copyNumber");
      // Both filters must match, so the list holds only rows for that plant and that gate, or is
      // empty.
      final ArrayList<DroidLogLock> _result = new ArrayList<DroidLogLock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidLogLock _item;
        final String _tmpPlantAddress;
        if (_cursor.isNull(_cursorIndexOfPlantAddress)) {
          _tmpPlantAddress = null;
        } else {
          _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        final Date _tmpEventDate;
        _tmpEventDate = DateConverter.fromTimestamp(_tmp);
        final int _tmpEventDateSeconds;
        _tmpEventDateSeconds = _cursor.getInt(_cursorIndexOfEventDateSeconds);
        final int _tmpGateId;
        // gateId is read from the row as an int and passed to the constructor as such.
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final int _tmpResult;
        _tmpResult = _cursor.getInt(_cursorIndexOfResult);
        final int _tmpCredId;
        _tmpCredId = _cursor.getInt(_cursorIndexOfCredId);
        final int _tmpCopyNumber;
        _tmpCopyNumber = _cursor.getInt(_cursorIndexOfCopyNumber);
        _item = new DroidLogLock(_tmpPlantAddress,_tmpEventDate,_tmpEventDateSeconds,_tmpGateId,_tmpOperation,_tmpResult,_tmpCredId,_tmpCopyNumber);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // An empty list, not null, when nothing matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one credential by gateUidKey and returns it, or null when no row matches or the
   * argument is null. Only the first row the cursor returns is mapped, and any further rows are
   * ignored.
   */
  @Override
  public final DroidMobileCredential getMobileKey(final String gateUidKey) {
    final String _sql = "SELECT * FROM mobile_key WHERE gateUidKey = ?";
    // One argument for the single placeholder; released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gateUidKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gateUidKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes cover all 27 mobile_key columns written by MobileCredentialInsertionAdapter,
      // and each lookup throws if its column is absent.
      final int _cursorIndexOfGateUidKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gateUidKey");
      // The gateUid column's index is kept separately because that value is not a constructor
      // argument; it is read after construction and passed to setGateUidUnused.
      final int _cursorIndexOfGateUidUnused = CursorUtil.getColumnIndexOrThrow(_cursor, "gateUid");
      final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateId");
      final int _cursorIndexOfGateName = CursorUtil.getColumnIndexOrThrow(_cursor, "gateName");
      final int _cursorIndexOfGateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "gateDescription");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfAlwaysOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "alwaysOpen");
      final int _cursorIndexOfOpenOnPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "openOnPrivacy");
      final int _cursorIndexOfTakeOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "takeOwnership");
      final int _cursorIndexOfResetOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "resetOwnership");
      final int _cursorIndexOfKeyRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "keyRawData");
      final int _cursorIndexOfGateType = CursorUtil.getColumnIndexOrThrow(_cursor, "gateType");
      final int _cursorIndexOfPlantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "plantAddress");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
      final int _cursorIndexOfMaintGateSignatureRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSignatureRawData");
      final int _cursorIndexOfMaintGateInitRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitRawData");
      final int _cursorIndexOfMaintGateInitIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitIdx");
      final int _cursorIndexOfMaintGateSettingsRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSettingsRawData");
      final int _cursorIndexOfMaintGateSettingsIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSettingsIdx");
      final int _cursorIndexOfMaintGateResetRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateResetRawData");
      final int _cursorIndexOfMaintBlackListRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintBlackListRawData");
      final int _cursorIndexOfGateMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "gateMacAddress");
      final int _cursorIndexOfGateInitialized = CursorUtil.getColumnIndexOrThrow(_cursor, "gateInitialized");
      final int _cursorIndexOfMaintTimeProfilesIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTimeProfilesIdx");
      final int _cursorIndexOfMaintTimeProfilesRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTimeProfilesRawData");
      final int _cursorIndexOfMaintGateInitBLERawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitBLERawData");
      // Final and assigned in both branches below, so the method returns either a fully mapped
      // object or null.
      final DroidMobileCredential _result;
      // moveToFirst returns false on an empty result, which leads to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpGateUidKey;
        if (_cursor.isNull(_cursorIndexOfGateUidKey)) {
          _tmpGateUidKey = null;
        } else {
          _tmpGateUidKey = _cursor.getString(_cursorIndexOfGateUidKey);
        }
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final String _tmpGateName;
        if (_cursor.isNull(_cursorIndexOfGateName)) {
          _tmpGateName = null;
        } else {
          _tmpGateName = _cursor.getString(_cursorIndexOfGateName);
        }
        final String _tmpGateDescription;
        if (_cursor.isNull(_cursorIndexOfGateDescription)) {
          _tmpGateDescription = null;
        } else {
          _tmpGateDescription = _cursor.getString(_cursorIndexOfGateDescription);
        }
        final boolean _tmpEmergency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEmergency);
        // Booleans are stored as integers, and any nonzero value reads as true: 1 and 2 both give
        // true, and only 0 gives false.
        _tmpEmergency = _tmp != 0;
        final boolean _tmpAlwaysOpen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlwaysOpen);
        _tmpAlwaysOpen = _tmp_1 != 0;
        final boolean _tmpOpenOnPrivacy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenOnPrivacy);
        _tmpOpenOnPrivacy = _tmp_2 != 0;
        final boolean _tmpTakeOwnership;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTakeOwnership);
        _tmpTakeOwnership = _tmp_3 != 0;
        final boolean _tmpResetOwnership;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfResetOwnership);
        _tmpResetOwnership = _tmp_4 != 0;
        final String _tmpKeyRawData;
        // Raw-data columns are text, so each one is null-checked and may reach the constructor as
        // null.
        if (_cursor.isNull(_cursorIndexOfKeyRawData)) {
          _tmpKeyRawData = null;
        } else {
          _tmpKeyRawData = _cursor.getString(_cursorIndexOfKeyRawData);
        }
        final String _tmpGateType;
        if (_cursor.isNull(_cursorIndexOfGateType)) {
          _tmpGateType = null;
        } else {
          _tmpGateType = _cursor.getString(_cursorIndexOfGateType);
        }
        final String _tmpPlantAddress;
        if (_cursor.isNull(_cursorIndexOfPlantAddress)) {
          _tmpPlantAddress = null;
        } else {
          _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        }
        final boolean _tmpOpen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_5 != 0;
        final boolean _tmpMaintenance;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMaintenance);
        _tmpMaintenance = _tmp_6 != 0;
        final String _tmpMaintGateSignatureRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateSignatureRawData)) {
          _tmpMaintGateSignatureRawData = null;
        } else {
          _tmpMaintGateSignatureRawData = _cursor.getString(_cursorIndexOfMaintGateSignatureRawData);
        }
        final String _tmpMaintGateInitRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateInitRawData)) {
          _tmpMaintGateInitRawData = null;
        } else {
          _tmpMaintGateInitRawData = _cursor.getString(_cursorIndexOfMaintGateInitRawData);
        }
        final int _tmpMaintGateInitIdx;
        // Idx columns such as maintGateInitIdx are plain ints read with no null check.
        _tmpMaintGateInitIdx = _cursor.getInt(_cursorIndexOfMaintGateInitIdx);
        final String _tmpMaintGateSettingsRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateSettingsRawData)) {
          _tmpMaintGateSettingsRawData = null;
        } else {
          _tmpMaintGateSettingsRawData = _cursor.getString(_cursorIndexOfMaintGateSettingsRawData);
        }
        final int _tmpMaintGateSettingsIdx;
        _tmpMaintGateSettingsIdx = _cursor.getInt(_cursorIndexOfMaintGateSettingsIdx);
        final String _tmpMaintGateResetRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateResetRawData)) {
          _tmpMaintGateResetRawData = null;
        } else {
          _tmpMaintGateResetRawData = _cursor.getString(_cursorIndexOfMaintGateResetRawData);
        }
        final String _tmpMaintBlackListRawData;
        if (_cursor.isNull(_cursorIndexOfMaintBlackListRawData)) {
          _tmpMaintBlackListRawData = null;
        } else {
          _tmpMaintBlackListRawData = _cursor.getString(_cursorIndexOfMaintBlackListRawData);
        }
        final String _tmpGateMacAddress;
        if (_cursor.isNull(_cursorIndexOfGateMacAddress)) {
          _tmpGateMacAddress = null;
        } else {
          _tmpGateMacAddress = _cursor.getString(_cursorIndexOfGateMacAddress);
        }
        final boolean _tmpGateInitialized;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGateInitialized);
        _tmpGateInitialized = _tmp_7 != 0;
        final int _tmpMaintTimeProfilesIdx;
        _tmpMaintTimeProfilesIdx = _cursor.getInt(_cursorIndexOfMaintTimeProfilesIdx);
        final String _tmpMaintTimeProfilesRawData;
        if (_cursor.isNull(_cursorIndexOfMaintTimeProfilesRawData)) {
          _tmpMaintTimeProfilesRawData = null;
        } else {
          _tmpMaintTimeProfilesRawData = _cursor.getString(_cursorIndexOfMaintTimeProfilesRawData);
        }
        final String _tmpMaintGateInitBLERawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateInitBLERawData)) {
          _tmpMaintGateInitBLERawData = null;
        } else {
          _tmpMaintGateInitBLERawData = _cursor.getString(_cursorIndexOfMaintGateInitBLERawData);
        }
        // Arguments follow the constructor's order, not the column order: gateMacAddress and
        // gateInitialized come before plantAddress here. A new field must therefore be added at
        // its constructor position.
        _result = new DroidMobileCredential(_tmpGateUidKey,_tmpGateId,_tmpGateName,_tmpGateDescription,_tmpEmergency,_tmpAlwaysOpen,_tmpOpenOnPrivacy,_tmpTakeOwnership,_tmpResetOwnership,_tmpKeyRawData,_tmpGateType,_tmpGateMacAddress,_tmpGateInitialized,_tmpPlantAddress,_tmpOpen,_tmpMaintenance,_tmpMaintGateSignatureRawData,_tmpMaintGateInitRawData,_tmpMaintGateInitIdx,_tmpMaintGateSettingsRawData,_tmpMaintGateSettingsIdx,_tmpMaintGateResetRawData,_tmpMaintBlackListRawData,_tmpMaintTimeProfilesIdx,_tmpMaintTimeProfilesRawData,_tmpMaintGateInitBLERawData);
        final String _tmpGateUidUnused;
        if (_cursor.isNull(_cursorIndexOfGateUidUnused)) {
          _tmpGateUidUnused = null;
        } else {
          _tmpGateUidUnused = _cursor.getString(_cursorIndexOfGateUidUnused);
        }
        // Applies the value read from the gateUid column.
        _result.setGateUidUnused(_tmpGateUidUnused);
      } else {
        // No matching row, so the caller gets null, not an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every mobile_key row into a list of DroidMobileCredential, mapped field by field as in
   * getMobileKey. Unlike getMobileKey it keeps every row, and an empty table gives an empty list.
   */
  @Override
  public final ArrayList<DroidMobileCredential> getAllMobileKeys() {
    final String _sql = "SELECT * FROM mobile_key";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No argument to bind; the query runs directly on the pooled object acquired above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same 27 column lookups as in getMobileKey, done once before the loop.
      final int _cursorIndexOfGateUidKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gateUidKey");
      final int _cursorIndexOfGateUidUnused = CursorUtil.getColumnIndexOrThrow(_cursor, "gateUid");
      final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateId");
      final int _cursorIndexOfGateName = CursorUtil.getColumnIndexOrThrow(_cursor, "gateName");
      final int _cursorIndexOfGateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "gateDescription");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfAlwaysOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "alwaysOpen");
      final int _cursorIndexOfOpenOnPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "openOnPrivacy");
      final int _cursorIndexOfTakeOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "takeOwnership");
      final int _cursorIndexOfResetOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "resetOwnership");
      final int _cursorIndexOfKeyRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "keyRawData");
      final int _cursorIndexOfGateType = CursorUtil.getColumnIndexOrThrow(_cursor, "gateType");
      final int _cursorIndexOfPlantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "plantAddress");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
      final int _cursorIndexOfMaintGateSignatureRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSignatureRawData");
      final int _cursorIndexOfMaintGateInitRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitRawData");
      final int _cursorIndexOfMaintGateInitIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitIdx");
      final int _cursorIndexOfMaintGateSettingsRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSettingsRawData");
      final int _cursorIndexOfMaintGateSettingsIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSettingsIdx");
      final int _cursorIndexOfMaintGateResetRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateResetRawData");
      final int _cursorIndexOfMaintBlackListRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintBlackListRawData");
      final int _cursorIndexOfGateMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "gateMacAddress");
      final int _cursorIndexOfGateInitialized = CursorUtil.getColumnIndexOrThrow(_cursor, "gateInitialized");
      final int _cursorIndexOfMaintTimeProfilesIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTimeProfilesIdx");
      final int _cursorIndexOfMaintTimeProfilesRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTimeProfilesRawData");
      final int _cursorIndexOfMaintGateInitBLERawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitBLERawData");
      // Capacity comes from the cursor's row count, and the loop below adds one item per row.
      final ArrayList<DroidMobileCredential> _result = new ArrayList<DroidMobileCredential>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidMobileCredential _item;
        final String _tmpGateUidKey;
        if (_cursor.isNull(_cursorIndexOfGateUidKey)) {
          _tmpGateUidKey = null;
        } else {
          _tmpGateUidKey = _cursor.getString(_cursorIndexOfGateUidKey);
        }
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final String _tmpGateName;
        if (_cursor.isNull(_cursorIndexOfGateName)) {
          _tmpGateName = null;
        } else {
          _tmpGateName = _cursor.getString(_cursorIndexOfGateName);
        }
        final String _tmpGateDescription;
        if (_cursor.isNull(_cursorIndexOfGateDescription)) {
          _tmpGateDescription = null;
        } else {
          _tmpGateDescription = _cursor.getString(_cursorIndexOfGateDescription);
        }
        final boolean _tmpEmergency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEmergency);
        // Same nonzero-means-true rule as in getMobileKey for each flag column.
        _tmpEmergency = _tmp != 0;
        final boolean _tmpAlwaysOpen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlwaysOpen);
        _tmpAlwaysOpen = _tmp_1 != 0;
        final boolean _tmpOpenOnPrivacy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenOnPrivacy);
        _tmpOpenOnPrivacy = _tmp_2 != 0;
        final boolean _tmpTakeOwnership;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTakeOwnership);
        _tmpTakeOwnership = _tmp_3 != 0;
        final boolean _tmpResetOwnership;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfResetOwnership);
        _tmpResetOwnership = _tmp_4 != 0;
        final String _tmpKeyRawData;
        if (_cursor.isNull(_cursorIndexOfKeyRawData)) {
          _tmpKeyRawData = null;
        } else {
          _tmpKeyRawData = _cursor.getString(_cursorIndexOfKeyRawData);
        }
        final String _tmpGateType;
        if (_cursor.isNull(_cursorIndexOfGateType)) {
          _tmpGateType = null;
        } else {
          _tmpGateType = _cursor.getString(_cursorIndexOfGateType);
        }
        final String _tmpPlantAddress;
        if (_cursor.isNull(_cursorIndexOfPlantAddress)) {
          _tmpPlantAddress = null;
        } else {
          _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        }
        final boolean _tmpOpen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_5 != 0;
        final boolean _tmpMaintenance;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMaintenance);
        _tmpMaintenance = _tmp_6 != 0;
        final String _tmpMaintGateSignatureRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateSignatureRawData)) {
          _tmpMaintGateSignatureRawData = null;
        } else {
          _tmpMaintGateSignatureRawData = _cursor.getString(_cursorIndexOfMaintGateSignatureRawData);
        }
        final String _tmpMaintGateInitRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateInitRawData)) {
          _tmpMaintGateInitRawData = null;
        } else {
          _tmpMaintGateInitRawData = _cursor.getString(_cursorIndexOfMaintGateInitRawData);
        }
        final int _tmpMaintGateInitIdx;
        _tmpMaintGateInitIdx = _cursor.getInt(_cursorIndexOfMaintGateInitIdx);
        final String _tmpMaintGateSettingsRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateSettingsRawData)) {
          _tmpMaintGateSettingsRawData = null;
        } else {
          _tmpMaintGateSettingsRawData = _cursor.getString(_cursorIndexOfMaintGateSettingsRawData);
        }
        final int _tmpMaintGateSettingsIdx;
        _tmpMaintGateSettingsIdx = _cursor.getInt(_cursorIndexOfMaintGateSettingsIdx);
        final String _tmpMaintGateResetRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateResetRawData)) {
          _tmpMaintGateResetRawData = null;
        } else {
          _tmpMaintGateResetRawData = _cursor.getString(_cursorIndexOfMaintGateResetRawData);
        }
        final String _tmpMaintBlackListRawData;
        if (_cursor.isNull(_cursorIndexOfMaintBlackListRawData)) {
          _tmpMaintBlackListRawData = null;
        } else {
          _tmpMaintBlackListRawData = _cursor.getString(_cursorIndexOfMaintBlackListRawData);
        }
        final String _tmpGateMacAddress;
        if (_cursor.isNull(_cursorIndexOfGateMacAddress)) {
          _tmpGateMacAddress = null;
        } else {
          _tmpGateMacAddress = _cursor.getString(_cursorIndexOfGateMacAddress);
        }
        final boolean _tmpGateInitialized;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGateInitialized);
        _tmpGateInitialized = _tmp_7 != 0;
        final int _tmpMaintTimeProfilesIdx;
        _tmpMaintTimeProfilesIdx = _cursor.getInt(_cursorIndexOfMaintTimeProfilesIdx);
        final String _tmpMaintTimeProfilesRawData;
        if (_cursor.isNull(_cursorIndexOfMaintTimeProfilesRawData)) {
          _tmpMaintTimeProfilesRawData = null;
        } else {
          _tmpMaintTimeProfilesRawData = _cursor.getString(_cursorIndexOfMaintTimeProfilesRawData);
        }
        final String _tmpMaintGateInitBLERawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateInitBLERawData)) {
          _tmpMaintGateInitBLERawData = null;
        } else {
          _tmpMaintGateInitBLERawData = _cursor.getString(_cursorIndexOfMaintGateInitBLERawData);
        }
        // Same constructor argument order as in getMobileKey, which differs from the column order.
        _item = new DroidMobileCredential(_tmpGateUidKey,_tmpGateId,_tmpGateName,_tmpGateDescription,_tmpEmergency,_tmpAlwaysOpen,_tmpOpenOnPrivacy,_tmpTakeOwnership,_tmpResetOwnership,_tmpKeyRawData,_tmpGateType,_tmpGateMacAddress,_tmpGateInitialized,_tmpPlantAddress,_tmpOpen,_tmpMaintenance,_tmpMaintGateSignatureRawData,_tmpMaintGateInitRawData,_tmpMaintGateInitIdx,_tmpMaintGateSettingsRawData,_tmpMaintGateSettingsIdx,_tmpMaintGateResetRawData,_tmpMaintBlackListRawData,_tmpMaintTimeProfilesIdx,_tmpMaintTimeProfilesRawData,_tmpMaintGateInitBLERawData);
        final String _tmpGateUidUnused;
        if (_cursor.isNull(_cursorIndexOfGateUidUnused)) {
          _tmpGateUidUnused = null;
        } else {
          _tmpGateUidUnused = _cursor.getString(_cursorIndexOfGateUidUnused);
        }
        // gateUid is applied after construction and before the item is added, so every returned
        // item carries it.
        _item.setGateUidUnused(_tmpGateUidUnused);
        _result.add(_item);
      }
      // An empty list when mobile_key has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the mobile_key rows whose plantAddress equals the argument, as DroidMobileCredential
   * objects; a null or unmatched address gives an empty list. The mapping matches
   * getAllMobileKeys.
   */
  @Override
  public final ArrayList<DroidMobileCredential> getLogsForGate(final String plantAddress) {
    final String _sql = "SELECT * FROM mobile_key WHERE plantAddress = ?";
    // One placeholder, so one argument, bound below at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantAddress);
    }
    __db.assertNotSuspendingTransaction();
    // The same uncopied cursor as the other readers, over only the rows for that plant.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups repeat those in getAllMobileKeys; each throws if the column is missing.
      final int _cursorIndexOfGateUidKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gateUidKey");
      final int _cursorIndexOfGateUidUnused = CursorUtil.getColumnIndexOrThrow(_cursor, "gateUid");
      final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateId");
      final int _cursorIndexOfGateName = CursorUtil.getColumnIndexOrThrow(_cursor, "gateName");
      final int _cursorIndexOfGateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "gateDescription");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfAlwaysOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "alwaysOpen");
      final int _cursorIndexOfOpenOnPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "openOnPrivacy");
      final int _cursorIndexOfTakeOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "takeOwnership");
      final int _cursorIndexOfResetOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "resetOwnership");
      final int _cursorIndexOfKeyRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "keyRawData");
      final int _cursorIndexOfGateType = CursorUtil.getColumnIndexOrThrow(_cursor, "gateType");
      final int _cursorIndexOfPlantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "plantAddress");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
      final int _cursorIndexOfMaintGateSignatureRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSignatureRawData");
      final int _cursorIndexOfMaintGateInitRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitRawData");
      final int _cursorIndexOfMaintGateInitIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitIdx");
      final int _cursorIndexOfMaintGateSettingsRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSettingsRawData");
      final int _cursorIndexOfMaintGateSettingsIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateSettingsIdx");
      final int _cursorIndexOfMaintGateResetRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateResetRawData");
      final int _cursorIndexOfMaintBlackListRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintBlackListRawData");
      final int _cursorIndexOfGateMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "gateMacAddress");
      final int _cursorIndexOfGateInitialized = CursorUtil.getColumnIndexOrThrow(_cursor, "gateInitialized");
      final int _cursorIndexOfMaintTimeProfilesIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTimeProfilesIdx");
      final int _cursorIndexOfMaintTimeProfilesRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTimeProfilesRawData");
      final int _cursorIndexOfMaintGateInitBLERawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintGateInitBLERawData");
      final ArrayList<DroidMobileCredential> _result = new ArrayList<DroidMobileCredential>(_cursor.getCount());
      // Each row becomes one credential; the order is SQLite's, since the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final DroidMobileCredential _item;
        final String _tmpGateUidKey;
        if (_cursor.isNull(_cursorIndexOfGateUidKey)) {
          _tmpGateUidKey = null;
        } else {
          _tmpGateUidKey = _cursor.getString(_cursorIndexOfGateUidKey);
        }
        final int _tmpGateId;
        _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
        final String _tmpGateName;
        if (_cursor.isNull(_cursorIndexOfGateName)) {
          _tmpGateName = null;
        } else {
          _tmpGateName = _cursor.getString(_cursorIndexOfGateName);
        }
        final String _tmpGateDescription;
        if (_cursor.isNull(_cursorIndexOfGateDescription)) {
          _tmpGateDescription = null;
        } else {
          _tmpGateDescription = _cursor.getString(_cursorIndexOfGateDescription);
        }
        final boolean _tmpEmergency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp != 0;
        final boolean _tmpAlwaysOpen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlwaysOpen);
        _tmpAlwaysOpen = _tmp_1 != 0;
        final boolean _tmpOpenOnPrivacy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenOnPrivacy);
        _tmpOpenOnPrivacy = _tmp_2 != 0;
        final boolean _tmpTakeOwnership;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTakeOwnership);
        _tmpTakeOwnership = _tmp_3 != 0;
        final boolean _tmpResetOwnership;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfResetOwnership);
        _tmpResetOwnership = _tmp_4 != 0;
        final String _tmpKeyRawData;
        if (_cursor.isNull(_cursorIndexOfKeyRawData)) {
          _tmpKeyRawData = null;
        } else {
          _tmpKeyRawData = _cursor.getString(_cursorIndexOfKeyRawData);
        }
        final String _tmpGateType;
        if (_cursor.isNull(_cursorIndexOfGateType)) {
          _tmpGateType = null;
        } else {
          _tmpGateType = _cursor.getString(_cursorIndexOfGateType);
        }
        final String _tmpPlantAddress;
        if (_cursor.isNull(_cursorIndexOfPlantAddress)) {
          _tmpPlantAddress = null;
        } else {
          _tmpPlantAddress = _cursor.getString(_cursorIndexOfPlantAddress);
        }
        final boolean _tmpOpen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_5 != 0;
        final boolean _tmpMaintenance;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMaintenance);
        _tmpMaintenance = _tmp_6 != 0;
        final String _tmpMaintGateSignatureRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateSignatureRawData)) {
          _tmpMaintGateSignatureRawData = null;
        } else {
          _tmpMaintGateSignatureRawData = _cursor.getString(_cursorIndexOfMaintGateSignatureRawData);
        }
        final String _tmpMaintGateInitRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateInitRawData)) {
          _tmpMaintGateInitRawData = null;
        } else {
          _tmpMaintGateInitRawData = _cursor.getString(_cursorIndexOfMaintGateInitRawData);
        }
        final int _tmpMaintGateInitIdx;
        _tmpMaintGateInitIdx = _cursor.getInt(_cursorIndexOfMaintGateInitIdx);
        final String _tmpMaintGateSettingsRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateSettingsRawData)) {
          _tmpMaintGateSettingsRawData = null;
        } else {
          _tmpMaintGateSettingsRawData = _cursor.getString(_cursorIndexOfMaintGateSettingsRawData);
        }
        final int _tmpMaintGateSettingsIdx;
        _tmpMaintGateSettingsIdx = _cursor.getInt(_cursorIndexOfMaintGateSettingsIdx);
        final String _tmpMaintGateResetRawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateResetRawData)) {
          _tmpMaintGateResetRawData = null;
        } else {
          _tmpMaintGateResetRawData = _cursor.getString(_cursorIndexOfMaintGateResetRawData);
        }
        final String _tmpMaintBlackListRawData;
        if (_cursor.isNull(_cursorIndexOfMaintBlackListRawData)) {
          _tmpMaintBlackListRawData = null;
        } else {
          _tmpMaintBlackListRawData = _cursor.getString(_cursorIndexOfMaintBlackListRawData);
        }
        final String _tmpGateMacAddress;
        if (_cursor.isNull(_cursorIndexOfGateMacAddress)) {
          _tmpGateMacAddress = null;
        } else {
          _tmpGateMacAddress = _cursor.getString(_cursorIndexOfGateMacAddress);
        }
        final boolean _tmpGateInitialized;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGateInitialized);
        _tmpGateInitialized = _tmp_7 != 0;
        final int _tmpMaintTimeProfilesIdx;
        _tmpMaintTimeProfilesIdx = _cursor.getInt(_cursorIndexOfMaintTimeProfilesIdx);
        final String _tmpMaintTimeProfilesRawData;
        if (_cursor.isNull(_cursorIndexOfMaintTimeProfilesRawData)) {
          _tmpMaintTimeProfilesRawData = null;
        } else {
          _tmpMaintTimeProfilesRawData = _cursor.getString(_cursorIndexOfMaintTimeProfilesRawData);
        }
        final String _tmpMaintGateInitBLERawData;
        if (_cursor.isNull(_cursorIndexOfMaintGateInitBLERawData)) {
          _tmpMaintGateInitBLERawData = null;
        } else {
          _tmpMaintGateInitBLERawData = _cursor.getString(_cursorIndexOfMaintGateInitBLERawData);
        }
        // Same constructor order as the other mobile_key readers.
        _item = new DroidMobileCredential(_tmpGateUidKey,_tmpGateId,_tmpGateName,_tmpGateDescription,_tmpEmergency,_tmpAlwaysOpen,_tmpOpenOnPrivacy,_tmpTakeOwnership,_tmpResetOwnership,_tmpKeyRawData,_tmpGateType,_tmpGateMacAddress,_tmpGateInitialized,_tmpPlantAddress,_tmpOpen,_tmpMaintenance,_tmpMaintGateSignatureRawData,_tmpMaintGateInitRawData,_tmpMaintGateInitIdx,_tmpMaintGateSettingsRawData,_tmpMaintGateSettingsIdx,_tmpMaintGateResetRawData,_tmpMaintBlackListRawData,_tmpMaintTimeProfilesIdx,_tmpMaintTimeProfilesRawData,_tmpMaintGateInitBLERawData);
        final String _tmpGateUidUnused;
        if (_cursor.isNull(_cursorIndexOfGateUidUnused)) {
          _tmpGateUidUnused = null;
        } else {
          _tmpGateUidUnused = _cursor.getString(_cursorIndexOfGateUidUnused);
        }
        // The gateUid value is set after construction here too.
        _item.setGateUidUnused(_tmpGateUidUnused);
        _result.add(_item);
      }
      // An empty list when no key belongs to that plant address.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one plant by address and returns it, or null when no row matches or the address is
   * null. Only the first row found is mapped.
   */
  @Override
  public final DroidPlant getPlant(final String address) {
    final String _sql = "SELECT * FROM plant WHERE address = ?";
    // One argument for the address placeholder; released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly and closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Eighteen column lookups, matching the 18 columns written by PlantInsertionAdapter.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfRndCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "rndCredential");
      final int _cursorIndexOfResCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resCode");
      final int _cursorIndexOfResultDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "resultDetails");
      final int _cursorIndexOfCredId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      // ValidityStart, ValidityEnd and ValidationEnd are spelled with a capital first letter, as
      // in the INSERT, and are looked up by those names as written.
      final int _cursorIndexOfValidityStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidityStart");
      final int _cursorIndexOfValidityEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidityEnd");
      final int _cursorIndexOfValidationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidationEnd");
      final int _cursorIndexOfMaintPlantSignatureRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintPlantSignatureRawData");
      final int _cursorIndexOfMaintClockRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintClockRawData");
      final int _cursorIndexOfMaintDSTRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDSTRawData");
      final int _cursorIndexOfMaintDSTIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDSTIdx");
      final int _cursorIndexOfMaintHolidaysRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintHolidaysRawData");
      final int _cursorIndexOfMaintHolidaysIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintHolidaysIdx");
      final int _cursorIndexOfMaintCardConfigRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCardConfigRawData");
      final int _cursorIndexOfMaintCardConfigIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCardConfigIdx");
      final DroidPlant _result;
      // An empty result skips the mapping and leads to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        // rndCredential is text and may be null, like the other string columns.
        final String _tmpRndCredential;
        if (_cursor.isNull(_cursorIndexOfRndCredential)) {
          _tmpRndCredential = null;
        } else {
          _tmpRndCredential = _cursor.getString(_cursorIndexOfRndCredential);
        }
        final int _tmpResCode;
        _tmpResCode = _cursor.getInt(_cursorIndexOfResCode);
        final String _tmpResultDetails;
        if (_cursor.isNull(_cursorIndexOfResultDetails)) {
          _tmpResultDetails = null;
        } else {
          _tmpResultDetails = _cursor.getString(_cursorIndexOfResultDetails);
        }
        final int _tmpCredId;
        _tmpCredId = _cursor.getInt(_cursorIndexOfCredId);
        final long _tmpLastUpdate;
        // lastUpdate and the three validity values are raw longs, read with no null check and no
        // date conversion, unlike eventDate in log_lock.
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final long _tmpValidityStart;
        _tmpValidityStart = _cursor.getLong(_cursorIndexOfValidityStart);
        final long _tmpValidityEnd;
        _tmpValidityEnd = _cursor.getLong(_cursorIndexOfValidityEnd);
        final long _tmpValidationEnd;
        _tmpValidationEnd = _cursor.getLong(_cursorIndexOfValidationEnd);
        final String _tmpMaintPlantSignatureRawData;
        if (_cursor.isNull(_cursorIndexOfMaintPlantSignatureRawData)) {
          _tmpMaintPlantSignatureRawData = null;
        } else {
          _tmpMaintPlantSignatureRawData = _cursor.getString(_cursorIndexOfMaintPlantSignatureRawData);
        }
        final String _tmpMaintClockRawData;
        if (_cursor.isNull(_cursorIndexOfMaintClockRawData)) {
          _tmpMaintClockRawData = null;
        } else {
          _tmpMaintClockRawData = _cursor.getString(_cursorIndexOfMaintClockRawData);
        }
        final String _tmpMaintDSTRawData;
        if (_cursor.isNull(_cursorIndexOfMaintDSTRawData)) {
          _tmpMaintDSTRawData = null;
        } else {
          _tmpMaintDSTRawData = _cursor.getString(_cursorIndexOfMaintDSTRawData);
        }
        final int _tmpMaintDSTIdx;
        _tmpMaintDSTIdx = _cursor.getInt(_cursorIndexOfMaintDSTIdx);
        final String _tmpMaintHolidaysRawData;
        if (_cursor.isNull(_cursorIndexOfMaintHolidaysRawData)) {
          _tmpMaintHolidaysRawData = null;
        } else {
          _tmpMaintHolidaysRawData = _cursor.getString(_cursorIndexOfMaintHolidaysRawData);
        }
        final int _tmpMaintHolidaysIdx;
        _tmpMaintHolidaysIdx = _cursor.getInt(_cursorIndexOfMaintHolidaysIdx);
        final String _tmpMaintCardConfigRawData;
        if (_cursor.isNull(_cursorIndexOfMaintCardConfigRawData)) {
          _tmpMaintCardConfigRawData = null;
        } else {
          _tmpMaintCardConfigRawData = _cursor.getString(_cursorIndexOfMaintCardConfigRawData);
        }
        final int _tmpMaintCardConfigIdx;
        _tmpMaintCardConfigIdx = _cursor.getInt(_cursorIndexOfMaintCardConfigIdx);
        // Constructor arguments follow the column order one for one.
        _result = new DroidPlant(_tmpAddress,_tmpPlantName,_tmpRndCredential,_tmpResCode,_tmpResultDetails,_tmpCredId,_tmpLastUpdate,_tmpValidityStart,_tmpValidityEnd,_tmpValidationEnd,_tmpMaintPlantSignatureRawData,_tmpMaintClockRawData,_tmpMaintDSTRawData,_tmpMaintDSTIdx,_tmpMaintHolidaysRawData,_tmpMaintHolidaysIdx,_tmpMaintCardConfigRawData,_tmpMaintCardConfigIdx);
      } else {
        // No plant with that address.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every plant row into a list of DroidPlant in the order SQLite returns them; an empty
   * table gives an empty list.
   */
  @Override
  public final ArrayList<DroidPlant> getAllLogs() {
    final String _sql = "SELECT * FROM plant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No argument is bound, and no explicit transaction is opened for the read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfRndCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "rndCredential");
      final int _cursorIndexOfResCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resCode");
      final int _cursorIndexOfResultDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "resultDetails");
      // Index of credentialId, whose value is passed to the constructor as the credential id.
      final int _cursorIndexOfCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final int _cursorIndexOfValidityStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidityStart");
      final int _cursorIndexOfValidityEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidityEnd");
      final int _cursorIndexOfValidationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidationEnd");
      final int _cursorIndexOfMaintPlantSignatureRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintPlantSignatureRawData");
      final int _cursorIndexOfMaintClockRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintClockRawData");
      final int _cursorIndexOfMaintDSTRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDSTRawData");
      final int _cursorIndexOfMaintDSTIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDSTIdx");
      final int _cursorIndexOfMaintHolidaysRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintHolidaysRawData");
      final int _cursorIndexOfMaintHolidaysIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintHolidaysIdx");
      final int _cursorIndexOfMaintCardConfigRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCardConfigRawData");
      final int _cursorIndexOfMaintCardConfigIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCardConfigIdx");
      // Capacity comes from the row count, so an empty plant table gives an empty list.
      final ArrayList<DroidPlant> _result = new ArrayList<DroidPlant>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DroidPlant _item;
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpRndCredential;
        if (_cursor.isNull(_cursorIndexOfRndCredential)) {
          _tmpRndCredential = null;
        } else {
          _tmpRndCredential = _cursor.getString(_cursorIndexOfRndCredential);
        }
        final int _tmpResCode;
        _tmpResCode = _cursor.getInt(_cursorIndexOfResCode);
        final String _tmpResultDetails;
        if (_cursor.isNull(_cursorIndexOfResultDetails)) {
          _tmpResultDetails = null;
        } else {
          _tmpResultDetails = _cursor.getString(_cursorIndexOfResultDetails);
        }
        final int _tmpCredId;
        _tmpCredId = _cursor.getInt(_cursorIndexOfCredential);
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final long _tmpValidityStart;
        _tmpValidityStart = _cursor.getLong(_cursorIndexOfValidityStart);
        final long _tmpValidityEnd;
        _tmpValidityEnd = _cursor.getLong(_cursorIndexOfValidityEnd);
        final long _tmpValidationEnd;
        _tmpValidationEnd = _cursor.getLong(_cursorIndexOfValidationEnd);
        final String _tmpMaintPlantSignatureRawData;
        if (_cursor.isNull(_cursorIndexOfMaintPlantSignatureRawData)) {
          _tmpMaintPlantSignatureRawData = null;
        } else {
          _tmpMaintPlantSignatureRawData = _cursor.getString(_cursorIndexOfMaintPlantSignatureRawData);
        }
        final String _tmpMaintClockRawData;
        if (_cursor.isNull(_cursorIndexOfMaintClockRawData)) {
          _tmpMaintClockRawData = null;
        } else {
          _tmpMaintClockRawData = _cursor.getString(_cursorIndexOfMaintClockRawData);
        }
        final String _tmpMaintDSTRawData;
        if (_cursor.isNull(_cursorIndexOfMaintDSTRawData)) {
          _tmpMaintDSTRawData = null;
        } else {
          _tmpMaintDSTRawData = _cursor.getString(_cursorIndexOfMaintDSTRawData);
        }
        final int _tmpMaintDSTIdx;
        _tmpMaintDSTIdx = _cursor.getInt(_cursorIndexOfMaintDSTIdx);
        final String _tmpMaintHolidaysRawData;
        if (_cursor.isNull(_cursorIndexOfMaintHolidaysRawData)) {
          _tmpMaintHolidaysRawData = null;
        } else {
          _tmpMaintHolidaysRawData = _cursor.getString(_cursorIndexOfMaintHolidaysRawData);
        }
        final int _tmpMaintHolidaysIdx;
        _tmpMaintHolidaysIdx = _cursor.getInt(_cursorIndexOfMaintHolidaysIdx);
        final String _tmpMaintCardConfigRawData;
        if (_cursor.isNull(_cursorIndexOfMaintCardConfigRawData)) {
          _tmpMaintCardConfigRawData = null;
        } else {
          _tmpMaintCardConfigRawData = _cursor.getString(_cursorIndexOfMaintCardConfigRawData);
        }
        final int _tmpMaintCardConfigIdx;
        _tmpMaintCardConfigIdx = _cursor.getInt(_cursorIndexOfMaintCardConfigIdx);
        // Same constructor argument order as in getPlant.
        _item = new DroidPlant(_tmpAddress,_tmpPlantName,_tmpRndCredential,_tmpResCode,_tmpResultDetails,_tmpCredId,_tmpLastUpdate,_tmpValidityStart,_tmpValidityEnd,_tmpValidationEnd,_tmpMaintPlantSignatureRawData,_tmpMaintClockRawData,_tmpMaintDSTRawData,_tmpMaintDSTIdx,_tmpMaintHolidaysRawData,_tmpMaintHolidaysIdx,_tmpMaintCardConfigRawData,_tmpMaintCardConfigIdx);
        _result.add(_item);
      }
      // The list holds one DroidPlant per stored row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the base implementation inside a single database transaction.
  @Override
  public final void countAll() {
    // Any transaction begun on this database inside the base body nests in this one. A nested
    // transaction ended without being marked successful makes this outer transaction roll back as
    // well, even though setTransactionSuccessful is called below.
    __db.beginTransaction();
    try {
      super.countAll();
      // If super.countAll() throws, this is skipped and endTransaction rolls back
      // every write made inside it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Tells Room which provided type converters this DAO requires. The list is empty, so none has to
   * be registered when building the database; DateConverter is used through static calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
