/*
 * Scheduled activity card with no attendance registered. esActividad is true and
 * esAsistenciaRegistrada is false, so ComparatorSucesoDiarioItem orders it by the event's start
 * time when tieneHorario holds and treats it as having no time otherwise. It is always swipeable,
 * and both overloads hide the record info and use the plain activity colours and the monthly
 * calendar icon.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class SucesoProgramadoItem extends SucesoDiarioItem {

    /**
     * Passed as the first button flag; subclasses read it too, and SucesoManualItem fixes it to
     * true.
     */
    public final boolean editable;

    public SucesoProgramadoItem(ISucesoDiario sucesoDiario, boolean editable) {
        super(sucesoDiario);
        this.editable = editable;
    }

    @Override
    public boolean esActividad() {
        return true;
    }

    @Override
    public boolean esAsistenciaRegistrada() {
        return false;
    }

    @Override
    public boolean esDeslizable() {
        return true;
    }

    @Override
    public void establecerBotonesDelSuceso(TopicAdapter.TopicViewHolder topicViewHolder) {
        // Among these card classes, only this method passes true as the second flag;
        // SucesoManualItem inherits it as (true, true, false, false).
        topicViewHolder.establecerBotonesVisibles(editable, true, false, false);
        topicViewHolder.establecerAnchuraBotones(pinned);
    }

    @Override
    public void mostrarAspectoTarjeta(TopicAdapter.TopicViewHolder topicViewHolder) {
        topicViewHolder.establecerInfoSuceso(sucesoDiario);
        topicViewHolder.ocultarInfoRegistroAsistencia();
        topicViewHolder.establecerColor(R.color.colorFondoActividad, R.color.colorTextoActividad);
        topicViewHolder.establecerIcono(R.drawable.ic_monthly_calendar);
    }

    @Override
    public void mostrarAspectoTarjeta(FlatTopicAdapter.FlatTopicViewHolder flatTopicViewHolder) {
        flatTopicViewHolder.establecerInfoSuceso(sucesoDiario);
        flatTopicViewHolder.ocultarInfoRegistroAsistencia();
        flatTopicViewHolder.establecerColor(R.color.colorTextoActividad);
        flatTopicViewHolder.establecerIcono(R.drawable.ic_monthly_calendar);
    }
}
