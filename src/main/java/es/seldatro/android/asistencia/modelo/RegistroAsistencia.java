/*
 * Records one attendance entry: its id, date, location, topic data (id, name, hours, info,
 * origin), remarks, event id, and the attendance type, user type, mode and attendee type. The
 * default constructor presets normal attendance, an organiser user, in-person mode and a normal
 * attendee, and leaves the rest null. The copy constructor copies the fields as they are. The date
 * is cloned on every read and write, while the location is shared through its accessors and copied
 * only by the copy constructor.
 */
package es.seldatro.android.asistencia.modelo;

import java.util.Date;

public class RegistroAsistencia {
    private TipoAsistencia tipoAsistencia;
    private TipoUsuario tipoUsuario;
    private ModoAsistencia modoAsistencia;
    private TipoAsistente tipoAsistente;
    private Long id;
    private Date fecha;
    private Ubicacion ubicacion;
    private String idTopic;
    private String nombre;
    private String horaInicio;
    private String horaFin;
    private String info;
    private String observaciones;
    private TipoOrigenTopic tipoOrigenTopic;
    private String eventId;

    /**
     * Sets only the four enum fields; the id, date, location and text fields start null.
     */
    public RegistroAsistencia() {
        tipoAsistencia = TipoAsistencia.ASISTENCIA_NORMAL;
        tipoUsuario = TipoUsuario.USUARIO_ORGANIZADOR;
        modoAsistencia = ModoAsistencia.MODO_ASISTENCIA_PRESENCIAL;
        tipoAsistente = TipoAsistente.ASISTENTE_NORMAL;
    }

    /**
     * Copies every field, nulls included, without the defaults of the no-argument constructor, so
     * a null enum in evi stays null here. The date and location are duplicated only when present.
     */
    public RegistroAsistencia(RegistroAsistencia evi) {
        id = evi.id;
        if(evi.fecha != null)
            fecha = (Date)evi.fecha.clone();
        if(evi.ubicacion != null)
            ubicacion = new Ubicacion(evi.ubicacion);
        idTopic = evi.idTopic;
        nombre = evi.nombre;
        horaInicio = evi.horaInicio;
        horaFin = evi.horaFin;
        info = evi.info;
        observaciones = evi.observaciones;
        tipoAsistencia = evi.tipoAsistencia;
        tipoOrigenTopic = evi.tipoOrigenTopic;
        tipoUsuario = evi.tipoUsuario;
        eventId = evi.eventId;
        modoAsistencia = evi.modoAsistencia;
        tipoAsistente = evi.tipoAsistente;
    }

    public String getEventId() { return eventId; }

    /**
     * Returns null when unset, otherwise a clone, so callers cannot change the stored date through
     * the result.
     */
    public Date getFecha() {
        if(fecha == null)
            return null;
        return (Date)fecha.clone();
    }

    public String getHoraFin() {
        return horaFin;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public Long getId() {
        return id;
    }

    public String getIdTopic() {
        return idTopic;
    }

    public String getInfo() {
        return info;
    }

    public ModoAsistencia getModoAsistencia() { return modoAsistencia; }

    /**
     * getNombreTopic and setNombreTopic read and write the field nombre, which holds the topic's
     * name.
     */
    public String getNombreTopic() {
        return nombre;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public TipoAsistencia getTipoAsistencia() { return tipoAsistencia; }

    public TipoAsistente getTipoAsistente() {
        return tipoAsistente;
    }

    public TipoOrigenTopic getTipoOrigenTopic() {
        return tipoOrigenTopic;
    }

    public TipoUsuario getTipoUsuario() { return tipoUsuario; }

    public Ubicacion getUbicacion() {
        return ubicacion;
    }

    public void setEventId(String eventId) { this.eventId = eventId; }

    /**
     * Null clears the date; otherwise a clone is kept, so later changes to the caller's Date do
     * not reach this record.
     */
    public void setFecha(Date fecha) {
        if(fecha == null)
            this.fecha = null;
        else
            this.fecha = (Date)fecha.clone();
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdTopic(String idTopic) { this.idTopic = idTopic; }

    public void setInfo(String info) { this.info = info; }

    public void setModoAsistencia(ModoAsistencia modoAsistencia) { this.modoAsistencia = modoAsistencia; }

    public void setNombreTopic(String nombre) { this.nombre = nombre; }

    public void setObservaciones(String observaciones) { this.observaciones = observaciones; }

    public void setTipoAsistencia(TipoAsistencia tipoAsistencia) { this.tipoAsistencia = tipoAsistencia; }

    public void setTipoAsistente(TipoAsistente tipoAsistente) { this.tipoAsistente = tipoAsistente; }

    public void setTipoOrigenTopic(TipoOrigenTopic tipoOrigenTopic) { this.tipoOrigenTopic = tipoOrigenTopic; }

    public void setTipoUsuario(TipoUsuario tipoUsuario) { this.tipoUsuario = tipoUsuario; }

    public void setUbicacion(Ubicacion ubicacion) { this.ubicacion = ubicacion; }
}
