/*
 * Room entity for the "topics" table, one row per topic with its name, info, origin type, date
 * range, sync flag and last edit time. The three time fields are primitive longs in milliseconds
 * and start at -1, so "no value" is the number -1 and never null. The row id is generated by Room,
 * while idTopic is a separate text identifier kept in its own column.
 */
package es.seldatro.android.asistencia.room.objects;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Una asignatura o actividad (topic) del horario. Las fechas se guardan en milisegundos; -1 indica
 * que no hay fecha.
 */
@Entity(tableName = "topics")
public class TopicDB {

    @PrimaryKey(autoGenerate = true)
    private Long id;

    @ColumnInfo(name = "id_topic")
    private String idTopic;

    private String nombre;

    private String info;

    @ColumnInfo(name = "tipo_origen")
    private int tipoOrigen;

    /**
     * A freshly built object reports -1 here until a start date is set, so callers must test for
     * -1 rather than null.
     */
    @ColumnInfo(name = "fecha_inicio")
    private long fechaInicio = -1L;

    /**
     * Same -1 convention as the start date.
     */
    @ColumnInfo(name = "fecha_fin")
    private long fechaFin = -1L;

    /**
     * A primitive boolean, so new objects start as not synchronised.
     */
    private boolean sincronizado;

    /**
     * Stays -1 until an edit time is stored.
     */
    @ColumnInfo(name = "edit_time")
    private long editTime = -1L;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdTopic() {
        return idTopic;
    }

    public void setIdTopic(String idTopic) {
        this.idTopic = idTopic;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getTipoOrigen() {
        return tipoOrigen;
    }

    public void setTipoOrigen(int tipoOrigen) {
        this.tipoOrigen = tipoOrigen;
    }

    public long getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(long fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public long getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(long fechaFin) {
        this.fechaFin = fechaFin;
    }

    public boolean getSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(boolean sincronizado) {
        this.sincronizado = sincronizado;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }
}
