/*
 * Renders a past registered-attendance card. It inherits from RegistroProgramadoPasadoItem, so it
 * is not swipeable and all four button flags are false, and it overrides only the card look. Both
 * overloads fill the event and record info, apply the with-attendance colours and pick a hand icon
 * by the record's origin topic type.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class RegistroManualPasadoItem extends RegistroProgramadoPasadoItem {

    /**
     * There is no reopen argument, because the parent sets every button flag to false.
     */
    public RegistroManualPasadoItem(ISucesoDiario sucesoDiario) {
        super(sucesoDiario);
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
            // A backend-origin record shows ic_calendario_mano; every other origin shows
            // ic_user_mano.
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
        // getRegistroAsistencia must return a record here, since its origin is read with no null
        // check.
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
