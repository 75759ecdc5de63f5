/*
 * Models an activity (topic) with an optional date range, a sync flag and its list of scheduled
 * sucesos, and checks schedules for clashes. The constructors and setSucesos link each suceso back
 * to its topic. The sucesos use that link to store the topic id and to name the topic in a
 * ColisionHorariosException. A clash check first uses esActividadCoincidenteEnTiempo to rule out
 * topics whose date ranges do not meet. It then compares suceso pairs through
 * Suceso.comprobarSiHorarioCoincide, which throws on the first clash.
 */
package es.seldatro.android.asistencia.modelo;

import es.seldatro.android.asistencia.modelo.suceso.Suceso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Topic extends TopicBase{
    //region Propiedades
    private Long                id;
    private Date                fechaInicio;
    private Date                fechaFin;
    private boolean             sincronizado;
    private Date                editTime;
    private List<Suceso>        sucesos;
    //endregion

    //region Constructores
    public Topic() {
        // A new empty topic counts as synchronized; only setEditTime or setSincronizado clear the
        // flag.
        sincronizado = true;
        sucesos = new ArrayList<>();
    }

    /**
     * Deep copy: dates are cloned and each suceso is copied, but Suceso's copy constructor keeps
     * the source parent, so the copied sucesos still point to topicCopiar rather than this new
     * topic.
     */
    public Topic(Topic topicCopiar) {
        super(topicCopiar);
        id = topicCopiar.id;
        if ( topicCopiar.fechaInicio != null)
            fechaInicio = (Date) topicCopiar.fechaInicio.clone();
        if ( topicCopiar.fechaFin != null)
            fechaFin = (Date) topicCopiar.fechaFin.clone();
        sincronizado = topicCopiar.sincronizado;
        editTime = topicCopiar.editTime;
        sucesos = new ArrayList<>();
        for( Suceso s : topicCopiar.sucesos)
            sucesos.add( new Suceso( s));
    }

    public Topic( Long id, String idTopic, String nombre, String info, TipoOrigenTopic tipoOrigen,  Date fechaInicio, Date fechaFin, List<Suceso> sucesos) {
        super( idTopic, nombre, info, tipoOrigen);
        this.id = id;
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
        this.sincronizado = true;
        // id is assigned before setSucesos so that each suceso picks up this id as its topicId.
        this.setSucesos( sucesos);
    }
    //endregion

    //region Gets
    public Date getFechaFin() { return fechaFin; }
    public Date getFechaInicio() { return fechaInicio; }
    public Long getId() {
        return id;
    }
    public boolean getSincronizado() {
        return sincronizado;
    }
    public Date getEditTime() {
        return editTime;
    }
    public List<Suceso> getSucesos() {
        return sucesos;
    }
    //endregion

    //region Sets
    public void setFechaFin(Date fechaFin) { this.fechaFin = fechaFin; }
    public void setFechaInicio(Date fechaInicio) { this.fechaInicio = fechaInicio; }
    /**
     * Rejects only a start after the end; equal dates pass, and no check is made if either date is
     * null. The single-date setters skip this check.
     */
    public void setFechas(Date fechaInicio, Date fechaFin) {
        if (fechaInicio != null && fechaFin != null && fechaInicio.compareTo(fechaFin) > 0)
            throw new IllegalArgumentException();
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setSincronizado(boolean sincronizado) {
        this.sincronizado = sincronizado;
    }
    public void setEditTime(Date editTime) {
        // Any edit leaves the topic pending synchronization until setSincronizado(true) is called.
        this.sincronizado = false;
        this.editTime = editTime;
    }

    /**
     * Keeps the given list itself, not a copy, and makes this topic the parent of each entry; null
     * becomes an empty list. Final because the constructor calls it, so subclasses cannot override
     * it.
     */
    public final void setSucesos(List<Suceso> sucesos) {
        if ( sucesos != null) {
            this.sucesos = sucesos;
            for( Suceso suceso : sucesos)
                suceso.setTopicPadre( this);
        } else {
            this.sucesos = new ArrayList<>();
        }
    }
    //endregion

    //region Metodos
    public boolean tieneFechasDefinidas() {
        return (fechaInicio != null && fechaFin != null);
    }

    /**
     * Returns normally when there is no clash; otherwise the exception from the first clashing
     * pair propagates, carrying the parent of this topic's suceso.
     */
    public void comprobarSiAlgunHorarioCoincide(Topic topic) {
        if (esActividadCoincidenteEnTiempo(topic))
            for( Suceso suceso : sucesos)
                Topic.comprobarHorarioSolapadoConActividad(suceso, topic);
    }

    /**
     * Indica si las dos actividades que se pasan coinciden en el tiempo. Contemplan la posibilidad de los casos
     * sin fechas definidas
     * @param topic instancia a comparar con la actual. No puede ser nulo.
     * @return true si las dos actividades coinciden en el tiempo o alguna no tiene fechas definidas,
     * false si no coinciden
     */
    public boolean esActividadCoincidenteEnTiempo(Topic topic) {
        // Bounds are inclusive: if this topic spans days 5 to 10 and the other spans 10 to 12, the
        // third test gives 10 <= 10 and 12 >= 10, so touching ranges count as coinciding.
        if (topic.tieneFechasDefinidas() && this.tieneFechasDefinidas()) {
            boolean fechaInicioDentroDelIntervalo, fechaContenedora, fechaFinDentroIntervalo;
            Date fechaInicioContraer = topic.getFechaInicio();
            Date fechaFinContraer = topic.getFechaFin();
            //Comprobar la fecha de inicio
            fechaInicioDentroDelIntervalo = (fechaInicioContraer.compareTo(fechaInicio) <= 0 && fechaFinContraer.compareTo(fechaInicio)>= 0);
            //Comprobar si envuelve el intervalo
            fechaContenedora = (fechaInicioContraer.compareTo(fechaInicio) >= 0 && fechaFinContraer.compareTo(fechaFin) <= 0);
            //Comprobar la fecha fin
            fechaFinDentroIntervalo =  (fechaInicioContraer.compareTo(fechaFin) <= 0 && fechaFinContraer.compareTo(fechaFin) >= 0);
            return  (fechaInicioDentroDelIntervalo || fechaFinDentroIntervalo || fechaContenedora);
        }
        return true; //Si no tienen fechas definidas, siempre coinciden
    }

    private static void comprobarHorarioSolapadoConActividad(Suceso suceso, Topic topic) {
        for( Suceso sucesoComparado : topic.getSucesos())
            suceso.comprobarSiHorarioCoincide( sucesoComparado);
    }

    /**
     * Checks one suceso against this topic's own list, skipping the entry with the same id so it
     * is not compared with itself.
     */
    public void comprobarSiAlgunHorarioCoincide( Suceso suceso) {
        for( Suceso sucesoComparado : sucesos)
            if ( !sucesoComparado.getId().equals( suceso.getId()))
                sucesoComparado.comprobarSiHorarioCoincide( suceso);
    }
    //endregion
}
