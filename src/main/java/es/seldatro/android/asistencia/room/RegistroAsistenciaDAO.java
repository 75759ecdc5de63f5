/*
 * Declares the Room access contract for attendance rows in the asistencias table. It offers one
 * insert and two reads, both bounded by an inclusive fecha range for a given user_id and
 * tipo_usuario. DateConverter turns the Date parameters into stored values.
 */
package es.seldatro.android.asistencia.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import es.seldatro.android.asistencia.room.converters.DateConverter;
import es.seldatro.android.asistencia.room.objects.RegistroAsistenciaDB;

import java.util.Date;
import java.util.List;

@Dao
@TypeConverters(DateConverter.class)
public interface RegistroAsistenciaDAO {
	/**
	 * IGNORE skips a conflicting row instead of failing, and the returned row id is then -1.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertRegistroAsistenciaDB(final RegistroAsistenciaDB registroAsitencia);

    @Query("SELECT * FROM asistencias WHERE user_id = :userId AND tipo_usuario = :tipoUsuario AND tipo_asistente = :tipoAsistente AND fecha >= :fechaInicio AND fecha <= :fechaFin ORDER BY fecha ASC")
    List<RegistroAsistenciaDB> leerRegistrosEntreFechas(final String userId, final int tipoUsuario, final int tipoAsistente, final Date fechaInicio, final Date fechaFin);

    /**
     * Unlike the query above, no tipo_asistente filter applies, and rows come newest first.
     */
    @Query("SELECT * FROM asistencias WHERE user_id = :userId AND tipo_usuario = :tipoUsuario AND fecha >= :fechaInicio AND fecha <= :fechaFin ORDER BY fecha DESC")
    List<RegistroAsistenciaDB> leerRegistrosEntreFechasDESC(final String userId, final int tipoUsuario, final Date fechaInicio, final Date fechaFin);
}
