/*
 * Holds the scheduling and status data of one event: the topic, timetable hours, descriptive text,
 * identifier, type, remarks, start, reopening and end dates, attendance code and attendee count.
 * EventInfo and EventInfoDistancia both extend it, and their copy constructors delegate to the one
 * here. Getters and setters hand out and store Date instances as they are, shared with the caller;
 * only the copy constructor clones them.
 */
package es.seldatro.android.asistencia.modelo;

import java.util.Date;

public class EventInfoBase {
    private TopicMember topic;
    private Date horaInicioHorario;
    private Date horaFinHorario;
    private String info;
    private String eventId;
    private TipoEvento tipoEvento;
    private String observacionesEvento;
    private Date fechaInicioEvento;
    private Date fechaReaperturaEvento;
    private Date fechaFinEvento;
    private String codigoAsistencia;
    private int numeroAsistentes;

    public EventInfoBase() {
        super();
    }

    /**
     * Copy constructor: each Date is cloned only when present, so a null field stays null. The
     * topic is rebuilt through TopicMember's own copy constructor instead of being shared with
     * evi.
     */
    public EventInfoBase(EventInfoBase evi) {
        eventId = evi.eventId;
        topic = new TopicMember(evi.topic);

        if(evi.horaInicioHorario != null)
            horaInicioHorario = (Date)evi.horaInicioHorario.clone();
        if(evi.horaFinHorario != null)
            horaFinHorario =  (Date)evi.horaFinHorario.clone();

        info =  evi.info;

        tipoEvento = evi.tipoEvento;
        observacionesEvento = evi.observacionesEvento;
        if(evi.fechaInicioEvento != null)
            fechaInicioEvento = (Date)evi.fechaInicioEvento.clone();
        if(evi.fechaReaperturaEvento != null)
            fechaReaperturaEvento = (Date)evi.fechaReaperturaEvento.clone();
        if(evi.fechaFinEvento != null)
            fechaFinEvento = (Date)evi.fechaFinEvento.clone();
        codigoAsistencia = evi.codigoAsistencia;
        numeroAsistentes = evi.numeroAsistentes;
    }

    /**
     * True when the reopening date differs from the start date, compared to the millisecond. For
     * example, a start at 10:00 and a reopening at 10:30 give true, and two identical instants
     * give false. Both dates must be set, because compareTo throws a NullPointerException when
     * either side is null.
     */
    public boolean esReapertura() {
        return fechaInicioEvento.compareTo(fechaReaperturaEvento)!= 0;
    }

    public String getCodigoAsistencia() {return codigoAsistencia;}

    public String getEventId() {
        return eventId;
    }

    public Date getFechaFinEvento() {
        return fechaFinEvento;
    }

    public Date getFechaInicioEvento() {
        return fechaInicioEvento;
    }

    public Date getFechaReaperturaEvento() {
        return fechaReaperturaEvento;
    }

    public Date getHoraFinHorario() {
        return horaFinHorario;
    }

    public Date getHoraInicioHorario() {
        return horaInicioHorario;
    }

    /**
     * Returns the field info, the same text that setInfoHorarioTopic stores.
     */
    public String getInfoHorarioTopic() {
        return info;
    }

    public int getNumeroAsistentes() {
        return numeroAsistentes;
    }

    public String getObservacionesEvento() {
        return observacionesEvento;
    }

    public TipoEvento getTipoEvento() {
        return tipoEvento;
    }

    public TopicMember getTopic() {
        return topic;
    }

    public void setCodigoAsistencia(String codigoAsistencia) {
        this.codigoAsistencia = codigoAsistencia;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFechaFinEvento(Date fechaFinEvento) {
        this.fechaFinEvento = fechaFinEvento;
    }

    public void setFechaInicioEvento(Date fechaInicioEvento) {
        this.fechaInicioEvento = fechaInicioEvento;
    }

    public void setFechaReaperturaEvento(Date fechaReaperturaEvento) {
        this.fechaReaperturaEvento = fechaReaperturaEvento;
    }

    public void setHoraFinHorario(Date horaFinHorario) {
        this.horaFinHorario = horaFinHorario;
    }

    public void setHoraInicioHorario(Date horaInicioHorario) {
        this.horaInicioHorario = horaInicioHorario;
    }

    public void setInfoHorarioTopic(String info) {
        this.info = info;
    }

    public void setNumeroAsistentes(int numeroAsistentes) {
        this.numeroAsistentes = numeroAsistentes;
    }

    public void setObservacionesEvento(String observacionesEvento) {
        this.observacionesEvento = observacionesEvento;
    }

    public void setTipoEvento(TipoEvento tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    public void setTopic(TopicMember topic) {
        this.topic = topic;
    }
}
