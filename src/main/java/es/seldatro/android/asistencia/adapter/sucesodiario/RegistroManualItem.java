/*
 * Renders a registered-attendance day card like RegistroProgramadoItem and inherits its swipe,
 * button and type answers, but swaps the icons for the hand variants. Both overloads fill the
 * event and attendance-record info, apply the with-attendance colours, then choose the icon from
 * the record's origin topic type.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class RegistroManualItem extends RegistroProgramadoItem {

    /**
     * esReabible passes unchanged into the parent's reopenable field, which
     * establecerBotonesDelSuceso uses as the third button flag.
     */
    public RegistroManualItem(ISucesoDiario sucesoDiario, boolean esReabible) {
        super(sucesoDiario, esReabible);
    }

    @Override
    public void mostrarAspectoTarjeta(TopicAdapter.TopicViewHolder topicViewHolder) {
        ISucesoDiario sucesoDiario;
        sucesoDiario = this.sucesoDiario;

        topicViewHolder.establecerInfoSuceso(sucesoDiario);
        topicViewHolder.establecerInfoRegistroAsistencia(sucesoDiario);
        topicViewHolder.establecerColor(R.color.colorFondoActividadConAsistencia, R.color.colorTextoActividadConAsistencia);

        // Establecer el icono a la actividad
        if (sucesoDiario.getRegistroAsistencia().getTipoOrigenTopic() == TipoOrigenTopic.TOPIC_ORIGEN_BACKEND) {
            // A record whose origin is TOPIC_ORIGEN_BACKEND gets ic_calendario_mano; any other
            // origin falls through to ic_user_mano below.
            topicViewHolder.establecerIcono(R.drawable.ic_calendario_mano);
        }
        else {
            topicViewHolder.establecerIcono(R.drawable.ic_user_mano);
        }
    }

    @Override
    public void mostrarAspectoTarjeta(FlatTopicAdapter.FlatTopicViewHolder flatTopicViewHolder) {
        ISucesoDiario sucesoDiario;
        sucesoDiario = this.sucesoDiario;

        flatTopicViewHolder.establecerInfoSuceso(sucesoDiario);
        flatTopicViewHolder.establecerInfoRegistroAsistencia(sucesoDiario);
        // The flat holder takes only the background colour, unlike the two-colour call on
        // TopicViewHolder.
        flatTopicViewHolder.establecerColor(R.color.colorFondoActividadConAsistencia);

        // Establecer el icono a la actividad
        if (sucesoDiario.getRegistroAsistencia().getTipoOrigenTopic() == TipoOrigenTopic.TOPIC_ORIGEN_BACKEND) {
            flatTopicViewHolder.establecerIcono(R.drawable.ic_calendario_mano);
        }
        else {
            flatTopicViewHolder.establecerIcono(R.drawable.ic_user_mano);
        }
    }
}
