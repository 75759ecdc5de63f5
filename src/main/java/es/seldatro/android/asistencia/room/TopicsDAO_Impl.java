/*
 * Implements TopicsDAO over a RoomDatabase for the topics and sucesos tables. Each entity's
 * insert, update and delete statement is prepared once in the constructor. bindTopic and
 * bindSuceso fill the columns in one fixed order, so insert and update bind alike, and the update
 * appends the WHERE id as its last parameter. Every write runs in its own transaction, which is
 * committed only if the statement finishes. Reads turn cursor rows back into TopicDB and Suceso
 * objects, converting dates and weekday lists through DateConverter and DiasSemanaConverter.
 */
package es.seldatro.android.asistencia.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.room.converters.DateConverter;
import es.seldatro.android.asistencia.room.converters.DiasSemanaConverter;
import es.seldatro.android.asistencia.room.objects.TopicDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Silences unchecked-cast and deprecation warnings for the library calls in this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicsDAO_Impl implements TopicsDAO {
  // Shared database handle. Each method first asserts it is not inside a suspending transaction,
  // then uses it.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that breaks a constraint, such as an id already present, is
  // skipped instead of throwing.
  private final EntityInsertionAdapter<TopicDB> __insertionAdapterOfTopicDB;

  private final EntityInsertionAdapter<Suceso> __insertionAdapterOfSuceso;

  private final EntityDeletionOrUpdateAdapter<Suceso> __deletionAdapterOfSuceso;

  private final EntityDeletionOrUpdateAdapter<TopicDB> __updateAdapterOfTopicDB;

  private final EntityDeletionOrUpdateAdapter<Suceso> __updateAdapterOfSuceso;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTopics;

  public TopicsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The nine placeholders are filled by bindTopic in column order.
    this.__insertionAdapterOfTopicDB = new EntityInsertionAdapter<TopicDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `topics` (`id`,`id_topic`,`nombre`,`info`,`tipo_origen`,`fecha_inicio`,`fecha_fin`,`sincronizado`,`edit_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicDB value) {
        bindTopic(stmt, value);
      }
    };
    // Uses INSERT OR IGNORE on sucesos. The six placeholders are filled by bindSuceso.
    this.__insertionAdapterOfSuceso = new EntityInsertionAdapter<Suceso>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `sucesos` (`id`,`hora_inicio`,`hora_fin`,`dias_semana`,`info`,`topic_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suceso value) {
        bindSuceso(stmt, value);
      }
    };
    // Deletes by primary key only; the other fields of the Suceso play no part.
    this.__deletionAdapterOfSuceso = new EntityDeletionOrUpdateAdapter<Suceso>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sucesos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suceso value) {
        // A null id binds NULL, and in SQL "id = NULL" matches no row, so a Suceso that was never
        // stored deletes nothing.
        bindNullableLong(stmt, 1, value.getId());
      }
    };
    // Uses UPDATE OR IGNORE, so an update that breaks a constraint leaves the row as it was
    // without an exception.
    this.__updateAdapterOfTopicDB = new EntityDeletionOrUpdateAdapter<TopicDB>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `topics` SET `id` = ?,`id_topic` = ?,`nombre` = ?,`info` = ?,`tipo_origen` = ?,`fecha_inicio` = ?,`fecha_fin` = ?,`sincronizado` = ?,`edit_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicDB value) {
        bindTopic(stmt, value);
        // Slot 10 is the WHERE id. Slots 1 to 9 come from bindTopic, so the placeholder order in
        // the query and in the helper must stay aligned.
        bindNullableLong(stmt, 10, value.getId());
      }
    };
    // Same pattern for sucesos: six SET columns from bindSuceso, then the WHERE id.
    this.__updateAdapterOfSuceso = new EntityDeletionOrUpdateAdapter<Suceso>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `sucesos` SET `id` = ?,`hora_inicio` = ?,`hora_fin` = ?,`dias_semana` = ?,`info` = ?,`topic_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suceso value) {
        bindSuceso(stmt, value);
        // Slot 7 is the WHERE id, after bindSuceso's six slots.
        bindNullableLong(stmt, 7, value.getId());
      }
    };
    // Prepared once and reused. The statement names only the topics table; the sucesos table is
    // not cleared here.
    this.__preparedStmtOfDeleteAllTopics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM topics";
      }
    };
  }

  // SupportSQLiteStatement.bindLong takes a primitive long, so a null Long must go through
  // bindNull; unboxing it would throw.
  private static void bindNullableLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // Same null handling for text columns.
  private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Fixed slot order 1 to 9, shared by the insert and update statements. Slots 5 to 9 are bound
  // without a null check.
  private static void bindTopic(SupportSQLiteStatement stmt, TopicDB value) {
    bindNullableLong(stmt, 1, value.getId());
    bindNullableString(stmt, 2, value.getIdTopic());
    bindNullableString(stmt, 3, value.getNombre());
    bindNullableString(stmt, 4, value.getInfo());
    stmt.bindLong(5, value.getTipoOrigen());
    stmt.bindLong(6, value.getFechaInicio());
    stmt.bindLong(7, value.getFechaFin());
    // The boolean is stored as 1 or 0. queryTopics reads any nonzero value as true, and
    // getTopicsNotSync selects the 0 rows.
    stmt.bindLong(8, value.getSincronizado() ? 1 : 0);
    stmt.bindLong(9, value.getEditTime());
  }

  // Dates become timestamps through DateConverter and the weekday list becomes a string through
  // DiasSemanaConverter. getSucesos reverses both when reading.
  private static void bindSuceso(SupportSQLiteStatement stmt, Suceso value) {
    bindNullableLong(stmt, 1, value.getId());
    bindNullableLong(stmt, 2, DateConverter.dateToTimestamp(value.getHoraInicio()));
    bindNullableLong(stmt, 3, DateConverter.dateToTimestamp(value.getHoraFin()));
    bindNullableString(stmt, 4, DiasSemanaConverter.fromList(value.getDiasSemana()));
    bindNullableString(stmt, 5, value.getInfo());
    // The topic id is read straight from the field rather than through a getter, and it may be
    // null.
    bindNullableLong(stmt, 6, value.topicId);
  }

  // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
  // endTransaction in finally runs without that mark, so nothing is committed.
  @Override
  public long insertTopic(final TopicDB topicDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that insertAndReturnId gets from the insert.
      final long _result = __insertionAdapterOfTopicDB.insertAndReturnId(topicDB);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertTopic, applied to a Suceso.
  @Override
  public long insertSuceso(final Suceso suceso) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSuceso.insertAndReturnId(suceso);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete-by-id statement inside its own transaction.
  @Override
  public void deleteSuceso(final Suceso suceso) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSuceso.handle(suceso);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update-by-id inside its own transaction. A TopicDB whose id matches no row changes
  // nothing.
  @Override
  public void updateTopic(final TopicDB topicDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTopicDB.handle(topicDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as updateTopic, for sucesos.
  @Override
  public void updateSuceso(final Suceso suceso) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSuceso.handle(suceso);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction and released in finally, after the
  // transaction ends, so it goes back for reuse even when the delete fails.
  @Override
  public void deleteAllTopics() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTopics.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTopics.release(_stmt);
    }
  }

  // Returns the first matching row, or null when there is none. A null topicId binds NULL and so
  // never matches.
  @Override
  public TopicDB getTopic(final Long topicId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM topics WHERE id=?", 1);
    if (topicId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, topicId);
    }
    // queryTopics closes the cursor and releases this statement, so it must not be used again
    // here.
    List<TopicDB> _result = queryTopics(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Matches rows whose sincronizado was bound as 0, that is false.
  @Override
  public List<TopicDB> getTopicsNotSync() {
    return queryTopics(RoomSQLiteQuery.acquire("SELECT * FROM topics WHERE sincronizado=0", 0));
  }

  // Returns every topic row. The list is empty when the table has none.
  @Override
  public List<TopicDB> getAllTopics() {
    return queryTopics(RoomSQLiteQuery.acquire("SELECT * FROM topics", 0));
  }

  // Looks up column indexes by name once, before the loop, so a missing column throws before any
  // row is read. Columns mapped to nullable fields are checked with isNull, while the rest are
  // read directly. The cursor is closed and the statement released in finally, even when mapping
  // fails.
  private List<TopicDB> queryTopics(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfTipoOrigen = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_origen");
      final int _cursorIndexOfFechaInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_inicio");
      final int _cursorIndexOfFechaFin = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_fin");
      final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      // Sized from the row count so the list does not grow while rows are added.
      final List<TopicDB> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicDB _item = new TopicDB();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setIdTopic(_cursor.isNull(_cursorIndexOfIdTopic) ? null : _cursor.getString(_cursorIndexOfIdTopic));
        _item.setNombre(_cursor.isNull(_cursorIndexOfNombre) ? null : _cursor.getString(_cursorIndexOfNombre));
        _item.setInfo(_cursor.isNull(_cursorIndexOfInfo) ? null : _cursor.getString(_cursorIndexOfInfo));
        _item.setTipoOrigen(_cursor.getInt(_cursorIndexOfTipoOrigen));
        _item.setFechaInicio(_cursor.getLong(_cursorIndexOfFechaInicio));
        _item.setFechaFin(_cursor.getLong(_cursorIndexOfFechaFin));
        // Any nonzero stored value reads as true, the inverse of the 1 or 0 written by bindTopic.
        _item.setSincronizado(_cursor.getInt(_cursorIndexOfSincronizado) != 0);
        _item.setEditTime(_cursor.getLong(_cursorIndexOfEditTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every Suceso of one topic. A null topicId binds NULL and matches no row.
  @Override
  public List<Suceso> getSucesos(final Long topicId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sucesos WHERE topic_id=?", 1);
    if (topicId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, topicId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHoraInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "hora_inicio");
      final int _cursorIndexOfHoraFin = CursorUtil.getColumnIndexOrThrow(_cursor, "hora_fin");
      final int _cursorIndexOfDiasSemana = CursorUtil.getColumnIndexOrThrow(_cursor, "dias_semana");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final List<Suceso> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Suceso _item = new Suceso();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        // A NULL column is passed to DateConverter.fromTimestamp as null, mirroring the write path
        // in bindSuceso.
        final Date _horaInicio = DateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfHoraInicio) ? null : _cursor.getLong(_cursorIndexOfHoraInicio));
        _item.setHoraInicio(_horaInicio);
        final Date _horaFin = DateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfHoraFin) ? null : _cursor.getLong(_cursorIndexOfHoraFin));
        _item.setHoraFin(_horaFin);
        _item.setDiasSemana(DiasSemanaConverter.fromString(_cursor.isNull(_cursorIndexOfDiasSemana) ? null : _cursor.getString(_cursorIndexOfDiasSemana)));
        _item.setInfo(_cursor.isNull(_cursorIndexOfInfo) ? null : _cursor.getString(_cursorIndexOfInfo));
        // Written to the field directly, matching how bindSuceso reads it.
        _item.topicId = _cursor.isNull(_cursorIndexOfTopicId) ? null : _cursor.getLong(_cursorIndexOfTopicId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: DateConverter and DiasSemanaConverter are called statically here, so no
  // converter instance has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
