/*
 * Room entity for one attendance record in the asistencias table. Date columns are converted by
 * DateConverter, and unannotated fields use their own names as column names.
 */
package es.seldatro.android.asistencia.room.objects;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import es.seldatro.android.asistencia.room.converters.DateConverter;

import java.util.Date;

@Entity(tableName = "asistencias")
@TypeConverters(DateConverter.class)
public class RegistroAsistenciaDB {
    /**
     * Boxed Long, so a null id on insert lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    public Date fecha;
    /**
     * When false, latitud, longitud, exactitud and fechaUbicacion carry no meaningful data.
     */
    @ColumnInfo(name = "hay_ubicacion")
    public boolean hayUbicacion;
    public double latitud;
    public double longitud;
    public float exactitud;
    @ColumnInfo(name = "fecha_ubicacion")
    public Date fechaUbicacion;
    @ColumnInfo(name = "id_topic")
    public String idTopic;
    @ColumnInfo(name = "nombre_topic")
    public String nombreTopic;
    /**
     * "HH:mm" text when built from an EventInfo, and null when the schedule was missing.
     */
    @ColumnInfo(name = "hora_inicio")
    public String horaInicio;
    @ColumnInfo(name = "hora_fin")
    public String horaFin;
    public String info;
    public String observaciones;
    /**
     * Attendance type code written by RegistroAsistenciaMapper: 1 manual, 2 BLE, 3 QR, 4 external,
     * 0 anything else.
     */
    public int tipo;
    @ColumnInfo(name = "tipo_origen_topic")
    public int tipoOrigenTopic;
    @ColumnInfo(name = "tipo_usuario")
    public int tipoUsuario;
    @ColumnInfo(name = "user_id")
    public String userId;
    @ColumnInfo(name = "event_id")
    public String eventId;
    public int modo;
    @ColumnInfo(name = "tipo_asistente")
    public int tipoAsistente;
    /**
     * Indica si el registro se ha sincronizado con el servidor; por defecto se considera sincronizado.
     */
    @ColumnInfo(name = "sincronizado")
    public boolean sincronizado = true;
}
