/*
 * Implements the attendance DAO over a RoomDatabase by binding each value into SQLite statements
 * and mapping cursor rows back into RegistroAsistenciaDB objects. Inserts go through a reusable
 * insertion adapter inside an explicit transaction. Both reads acquire a pooled query, bind the
 * user, type and date bounds, walk the cursor once and copy all 21 columns into new objects. Dates
 * cross the boundary through DateConverter's static methods, and booleans travel as 1 or 0. The
 * column order written by bind and the column names read back must stay in step with the
 * asistencias table.
 */
package es.seldatro.android.asistencia.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.asistencia.room.converters.DateConverter;
import es.seldatro.android.asistencia.room.objects.RegistroAsistenciaDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistroAsistenciaDAO_Impl implements RegistroAsistenciaDAO {
  // Database that every statement runs against; it also owns the transaction the insert opens and
  // closes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for each insert, so the SQL text and binding logic
  // are defined in one place.
  private final EntityInsertionAdapter<RegistroAsistenciaDB> __insertionAdapterOfRegistroAsistenciaDB;

  // Takes the database that owns the connection and builds the insertion adapter bound to it;
  // nothing touches the database until a method is called.
  public RegistroAsistenciaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter ties the SQL text to the binding code, and both must list the same 21
    // columns in the same order.
    this.__insertionAdapterOfRegistroAsistenciaDB = new EntityInsertionAdapter<RegistroAsistenciaDB>(__db) {
      @Override
      public String createQuery() {
        // Placeholder k receives the value bound at index k in bind, so appending a column needs a
        // matching ? here and a matching bind at index 22. OR IGNORE makes SQLite drop a row that
        // hits a constraint conflict, and the caller then sees -1 as the id.
        return "INSERT OR IGNORE INTO `asistencias` (`id`,`fecha`,`hay_ubicacion`,`fecha_ubicacion`,`latitud`,`longitud`,`exactitud`,`id_topic`,`nombre_topic`,`tipo_origen_topic`,`hora_inicio`,`hora_fin`,`info`,`observaciones`,`tipo`,`user_id`,`tipo_usuario`,`event_id`,`modo`,`tipo_asistente`,`sincronizado`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistroAsistenciaDB value) {
        // A null id binds SQL NULL because passing it to bindLong would unbox null and throw.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        final Long _tmp;
        // The Date goes through DateConverter first; whatever long it produces is stored, and a
        // null result becomes SQL NULL.
        _tmp = DateConverter.dateToTimestamp(value.fecha);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0, which the readers turn back
        // with a nonzero test.
        _tmp_1 = value.hayUbicacion ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = DateConverter.dateToTimestamp(value.fechaUbicacion);
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // Coordinates and accuracy are bound directly with no null branch.
        stmt.bindDouble(5, value.latitud);
        stmt.bindDouble(6, value.longitud);
        stmt.bindDouble(7, value.exactitud);
        if (value.idTopic == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.idTopic);
        }
        if (value.nombreTopic == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.nombreTopic);
        }
        stmt.bindLong(10, value.tipoOrigenTopic);
        if (value.horaInicio == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.horaInicio);
        }
        if (value.horaFin == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.horaFin);
        }
        if (value.info == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.info);
        }
        if (value.observaciones == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.observaciones);
        }
        stmt.bindLong(15, value.tipo);
        // user_id is the key both reads filter on. A null here stores SQL NULL, and such a row can
        // never match user_id = ?, because SQL equality with NULL is never true.
        if (value.userId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.userId);
        }
        stmt.bindLong(17, value.tipoUsuario);
        if (value.eventId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.eventId);
        }
        stmt.bindLong(19, value.modo);
        stmt.bindLong(20, value.tipoAsistente);
        final int _tmp_3;
        // sincronizado follows the same 1/0 rule and fills the last placeholder, index 21.
        _tmp_3 = value.sincronizado ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
      }
    };
  }

  // Returns no classes because DateConverter is reached only through static calls, so Room has no
  // converter instance to supply to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertRegistroAsistenciaDB(final RegistroAsistenciaDB registroAsitencia) {
    // Throws if a suspending transaction is in progress on this database, since Room refuses
    // blocking DAO calls inside one.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert atomic. setTransactionSuccessful marks it for
    // commit, and if insertAndReturnId throws, endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      // Yields the new row id, or -1 when a constraint conflict makes OR IGNORE skip the row.
      final long _result = __insertionAdapterOfRegistroAsistenciaDB.insertAndReturnId(registroAsitencia);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so endTransaction commits only after the success
      // flag is set.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows of one user, user type and attendee type whose fecha lies in the closed range
  // from fechaInicio to fechaFin, oldest first, or an empty list when none match. For example,
  // with bounds converting to 1000 and 2000, rows stored at 1000, 1500 and 2000 come back in that
  // order, and one at 2001 does not.
  @Override
  public List<RegistroAsistenciaDB> leerRegistrosEntreFechas(final String userId, final int tipoUsuario,
      final int tipoAsistente, final Date fechaInicio, final Date fechaFin) {
    // The placeholders stand for the :name parameters of the interface query, in the order they
    // appear.
    final String _sql = "SELECT * FROM asistencias WHERE user_id = ? AND tipo_usuario = ? AND tipo_asistente = ? AND fecha >= ? AND fecha <= ? ORDER BY fecha ASC";
    // acquire takes a statement from a shared pool sized for five arguments. It must be handed
    // back with release, which the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null userId binds NULL, and user_id = NULL is never true in SQL, so the result is then an
    // empty list rather than the rows with a null user.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Each _argIndex matches the position of its ? in _sql, counting from 1.
    _argIndex = 2;
    _statement.bindLong(_argIndex, tipoUsuario);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tipoAsistente);
    _argIndex = 4;
    final Long _tmp;
    // A null bound date, or one the converter turns into null, makes the fecha comparison unknown
    // for every row, so the query returns nothing.
    _tmp = DateConverter.dateToTimestamp(fechaInicio);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    final Long _tmp_1;
    _tmp_1 = DateConverter.dateToTimestamp(fechaFin);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a renamed column fails here rather than filling the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfHayUbicacion = CursorUtil.getColumnIndexOrThrow(_cursor, "hay_ubicacion");
      final int _cursorIndexOfFechaUbicacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_ubicacion");
      final int _cursorIndexOfLatitud = CursorUtil.getColumnIndexOrThrow(_cursor, "latitud");
      final int _cursorIndexOfLongitud = CursorUtil.getColumnIndexOrThrow(_cursor, "longitud");
      final int _cursorIndexOfExactitud = CursorUtil.getColumnIndexOrThrow(_cursor, "exactitud");
      final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
      final int _cursorIndexOfNombreTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre_topic");
      final int _cursorIndexOfTipoOrigenTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_origen_topic");
      final int _cursorIndexOfHoraInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "hora_inicio");
      final int _cursorIndexOfHoraFin = CursorUtil.getColumnIndexOrThrow(_cursor, "hora_fin");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfObservaciones = CursorUtil.getColumnIndexOrThrow(_cursor, "observaciones");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTipoUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_usuario");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfModo = CursorUtil.getColumnIndexOrThrow(_cursor, "modo");
      final int _cursorIndexOfTipoAsistente = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_asistente");
      final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
      // Sized with the cursor's row count so the list need not grow while filling.
      final List<RegistroAsistenciaDB> _result = new ArrayList<RegistroAsistenciaDB>(_cursor.getCount());
      // Each row becomes a fresh object. moveToNext returns false past the last row, so an empty
      // result skips the loop and yields an empty list.
      while (_cursor.moveToNext()) {
        final RegistroAsistenciaDB _item;
        _item = new RegistroAsistenciaDB();
        final Long _tmpId;
        // id is nullable, so an SQL NULL maps to a null Long instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFecha)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFecha);
        }
        // A NULL column hands null to DateConverter.fromTimestamp; otherwise the stored long is
        // turned back into a Date.
        _item.fecha = DateConverter.fromTimestamp(_tmp_2);
        final boolean _tmpHayUbicacion;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHayUbicacion);
        // Any nonzero integer reads as true, so 1 from the insert becomes true and 0 becomes
        // false.
        _tmpHayUbicacion = _tmp_3 != 0;
        _item.hayUbicacion = _tmpHayUbicacion;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFechaUbicacion)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfFechaUbicacion);
        }
        _item.fechaUbicacion = DateConverter.fromTimestamp(_tmp_4);
        final double _tmpLatitud;
        // Primitive columns are read with no null check, because the target fields are primitives
        // and cannot hold null.
        _tmpLatitud = _cursor.getDouble(_cursorIndexOfLatitud);
        _item.latitud = _tmpLatitud;
        final double _tmpLongitud;
        _tmpLongitud = _cursor.getDouble(_cursorIndexOfLongitud);
        _item.longitud = _tmpLongitud;
        final float _tmpExactitud;
        // exactitud is bound as a double but read with getFloat, so any extra precision in the
        // stored value comes back rounded to float.
        _tmpExactitud = _cursor.getFloat(_cursorIndexOfExactitud);
        _item.exactitud = _tmpExactitud;
        final String _tmpIdTopic;
        if (_cursor.isNull(_cursorIndexOfIdTopic)) {
          _tmpIdTopic = null;
        } else {
          _tmpIdTopic = _cursor.getString(_cursorIndexOfIdTopic);
        }
        _item.idTopic = _tmpIdTopic;
        final String _tmpNombreTopic;
        if (_cursor.isNull(_cursorIndexOfNombreTopic)) {
          _tmpNombreTopic = null;
        } else {
          _tmpNombreTopic = _cursor.getString(_cursorIndexOfNombreTopic);
        }
        _item.nombreTopic = _tmpNombreTopic;
        final int _tmpTipoOrigenTopic;
        _tmpTipoOrigenTopic = _cursor.getInt(_cursorIndexOfTipoOrigenTopic);
        _item.tipoOrigenTopic = _tmpTipoOrigenTopic;
        final String _tmpHoraInicio;
        if (_cursor.isNull(_cursorIndexOfHoraInicio)) {
          _tmpHoraInicio = null;
        } else {
          _tmpHoraInicio = _cursor.getString(_cursorIndexOfHoraInicio);
        }
        _item.horaInicio = _tmpHoraInicio;
        final String _tmpHoraFin;
        if (_cursor.isNull(_cursorIndexOfHoraFin)) {
          _tmpHoraFin = null;
        } else {
          _tmpHoraFin = _cursor.getString(_cursorIndexOfHoraFin);
        }
        _item.horaFin = _tmpHoraFin;
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _item.info = _tmpInfo;
        final String _tmpObservaciones;
        if (_cursor.isNull(_cursorIndexOfObservaciones)) {
          _tmpObservaciones = null;
        } else {
          _tmpObservaciones = _cursor.getString(_cursorIndexOfObservaciones);
        }
        _item.observaciones = _tmpObservaciones;
        final int _tmpTipo;
        _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
        _item.tipo = _tmpTipo;
        final String _tmpUserId;
        // The null check stays, though the WHERE clause only lets through rows whose user_id
        // equals the bound string.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.userId = _tmpUserId;
        final int _tmpTipoUsuario;
        _tmpTipoUsuario = _cursor.getInt(_cursorIndexOfTipoUsuario);
        _item.tipoUsuario = _tmpTipoUsuario;
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item.eventId = _tmpEventId;
        final int _tmpModo;
        _tmpModo = _cursor.getInt(_cursorIndexOfModo);
        _item.modo = _tmpModo;
        final int _tmpTipoAsistente;
        _tmpTipoAsistente = _cursor.getInt(_cursorIndexOfTipoAsistente);
        _item.tipoAsistente = _tmpTipoAsistente;
        final boolean _tmpSincronizado;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSincronizado);
        // sincronizado follows the same nonzero rule as hayUbicacion.
        _tmpSincronizado = _tmp_5 != 0;
        _item.sincronizado = _tmpSincronizado;
        // Rows are appended in cursor order, which ORDER BY fecha ASC makes oldest first.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees both even when mapping throws, for
      // example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  // Same read as leerRegistrosEntreFechas, but across every tipo_asistente of the user and user
  // type, newest first, with four arguments instead of five. With bounds converting to 1000 and
  // 2000, rows at 2000, 1500 and 1000 come back in that order, and the null-user and null-date
  // cases still give an empty list.
  @Override
  public List<RegistroAsistenciaDB> leerRegistrosEntreFechasDESC(final String userId,
      final int tipoUsuario, final Date fechaInicio, final Date fechaFin) {
    final String _sql = "SELECT * FROM asistencias WHERE user_id = ? AND tipo_usuario = ? AND fecha >= ? AND fecha <= ? ORDER BY fecha DESC";
    // Four arguments here, so this pooled statement is sized differently from the ascending
    // query's.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, tipoUsuario);
    // The dates sit at positions 3 and 4 because there is no tipo_asistente placeholder; binding
    // them at 4 and 5 would not match the SQL.
    _argIndex = 3;
    final Long _tmp;
    _tmp = DateConverter.dateToTimestamp(fechaInicio);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Long _tmp_1;
    _tmp_1 = DateConverter.dateToTimestamp(fechaFin);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    // Cursor handling, column lookup and row mapping below repeat the ascending method field for
    // field, so a schema change has to be made in both places.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfHayUbicacion = CursorUtil.getColumnIndexOrThrow(_cursor, "hay_ubicacion");
      final int _cursorIndexOfFechaUbicacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_ubicacion");
      final int _cursorIndexOfLatitud = CursorUtil.getColumnIndexOrThrow(_cursor, "latitud");
      final int _cursorIndexOfLongitud = CursorUtil.getColumnIndexOrThrow(_cursor, "longitud");
      final int _cursorIndexOfExactitud = CursorUtil.getColumnIndexOrThrow(_cursor, "exactitud");
      final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
      final int _cursorIndexOfNombreTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre_topic");
      final int _cursorIndexOfTipoOrigenTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_origen_topic");
      final int _cursorIndexOfHoraInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "hora_inicio");
      final int _cursorIndexOfHoraFin = CursorUtil.getColumnIndexOrThrow(_cursor, "hora_fin");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfObservaciones = CursorUtil.getColumnIndexOrThrow(_cursor, "observaciones");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTipoUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_usuario");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfModo = CursorUtil.getColumnIndexOrThrow(_cursor, "modo");
      final int _cursorIndexOfTipoAsistente = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_asistente");
      final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
      // Presized from the row count, as in the ascending read.
      final List<RegistroAsistenciaDB> _result = new ArrayList<RegistroAsistenciaDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RegistroAsistenciaDB _item;
        _item = new RegistroAsistenciaDB();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFecha)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFecha);
        }
        _item.fecha = DateConverter.fromTimestamp(_tmp_2);
        final boolean _tmpHayUbicacion;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHayUbicacion);
        _tmpHayUbicacion = _tmp_3 != 0;
        _item.hayUbicacion = _tmpHayUbicacion;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFechaUbicacion)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfFechaUbicacion);
        }
        _item.fechaUbicacion = DateConverter.fromTimestamp(_tmp_4);
        final double _tmpLatitud;
        _tmpLatitud = _cursor.getDouble(_cursorIndexOfLatitud);
        _item.latitud = _tmpLatitud;
        final double _tmpLongitud;
        _tmpLongitud = _cursor.getDouble(_cursorIndexOfLongitud);
        _item.longitud = _tmpLongitud;
        final float _tmpExactitud;
        _tmpExactitud = _cursor.getFloat(_cursorIndexOfExactitud);
        _item.exactitud = _tmpExactitud;
        final String _tmpIdTopic;
        if (_cursor.isNull(_cursorIndexOfIdTopic)) {
          _tmpIdTopic = null;
        } else {
          _tmpIdTopic = _cursor.getString(_cursorIndexOfIdTopic);
        }
        _item.idTopic = _tmpIdTopic;
        final String _tmpNombreTopic;
        if (_cursor.isNull(_cursorIndexOfNombreTopic)) {
          _tmpNombreTopic = null;
        } else {
          _tmpNombreTopic = _cursor.getString(_cursorIndexOfNombreTopic);
        }
        _item.nombreTopic = _tmpNombreTopic;
        final int _tmpTipoOrigenTopic;
        _tmpTipoOrigenTopic = _cursor.getInt(_cursorIndexOfTipoOrigenTopic);
        _item.tipoOrigenTopic = _tmpTipoOrigenTopic;
        final String _tmpHoraInicio;
        if (_cursor.isNull(_cursorIndexOfHoraInicio)) {
          _tmpHoraInicio = null;
        } else {
          _tmpHoraInicio = _cursor.getString(_cursorIndexOfHoraInicio);
        }
        _item.horaInicio = _tmpHoraInicio;
        final String _tmpHoraFin;
        if (_cursor.isNull(_cursorIndexOfHoraFin)) {
          _tmpHoraFin = null;
        } else {
          _tmpHoraFin = _cursor.getString(_cursorIndexOfHoraFin);
        }
        _item.horaFin = _tmpHoraFin;
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _item.info = _tmpInfo;
        final String _tmpObservaciones;
        if (_cursor.isNull(_cursorIndexOfObservaciones)) {
          _tmpObservaciones = null;
        } else {
          _tmpObservaciones = _cursor.getString(_cursorIndexOfObservaciones);
        }
        _item.observaciones = _tmpObservaciones;
        final int _tmpTipo;
        _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
        _item.tipo = _tmpTipo;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.userId = _tmpUserId;
        final int _tmpTipoUsuario;
        _tmpTipoUsuario = _cursor.getInt(_cursorIndexOfTipoUsuario);
        _item.tipoUsuario = _tmpTipoUsuario;
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item.eventId = _tmpEventId;
        final int _tmpModo;
        _tmpModo = _cursor.getInt(_cursorIndexOfModo);
        _item.modo = _tmpModo;
        final int _tmpTipoAsistente;
        _tmpTipoAsistente = _cursor.getInt(_cursorIndexOfTipoAsistente);
        _item.tipoAsistente = _tmpTipoAsistente;
        final boolean _tmpSincronizado;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSincronizado);
        _tmpSincronizado = _tmp_5 != 0;
        _item.sincronizado = _tmpSincronizado;
        // Appended in cursor order, which here puts the newest fecha first.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed in the same order as in the ascending read,
      // including when an exception escapes.
      _cursor.close();
      _statement.release();
    }
  }
}
