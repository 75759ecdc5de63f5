/*
 * Manual activity card with no record. It is a SucesoProgramadoItem built with editable set to
 * true, so its swipe and button behaviour come from there, and only the look changes to the user
 * icon. Both overloads hide the attendance-record info.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class SucesoManualItem extends SucesoProgramadoItem {

    public SucesoManualItem(ISucesoDiario sucesoDiario) {
        // Fixing editable to true means the first button flag is always set, both for this class
        // and for SucesoManualFuturoItem.
        super(sucesoDiario, true);
    }

    @Override
    public void mostrarAspectoTarjeta(TopicAdapter.TopicViewHolder topicViewHolder) {
        topicViewHolder.establecerInfoSuceso(sucesoDiario);
        topicViewHolder.ocultarInfoRegistroAsistencia();
        topicViewHolder.establecerColor(R.color.colorFondoActividad, R.color.colorTextoActividad);
        topicViewHolder.establecerIcono(R.drawable.ic_user);
    }

    @Override
    public void mostrarAspectoTarjeta(FlatTopicAdapter.FlatTopicViewHolder flatTopicViewHolder) {
        flatTopicViewHolder.establecerInfoSuceso(sucesoDiario);
        flatTopicViewHolder.ocultarInfoRegistroAsistencia();
        flatTopicViewHolder.establecerColor(R.color.colorTextoActividad);
        flatTopicViewHolder.establecerIcono(R.drawable.ic_user);
    }
}
