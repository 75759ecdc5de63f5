/*
 * Card for a past attendance record. Like RegistroProgramadoItem, it is not an activity and
 * reports a registered attendance, but it cannot be swiped and it passes false for all four button
 * flags. Its two mostrarAspectoTarjeta overloads fill the event and record info, set the
 * with-attendance colours and pick the monthly calendar or user icon by the record's origin topic
 * type. RegistroManualPasadoItem extends it and changes only the icons.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class RegistroProgramadoPasadoItem extends SucesoDiarioItem {

    public RegistroProgramadoPasadoItem(ISucesoDiario sucesoDiario) {
        super(sucesoDiario);
    }

    @Override
    public boolean esActividad() {
        return false;
    }

    @Override
    public boolean esAsistenciaRegistrada() {
        return true;
    }

    @Override
    public boolean esDeslizable() {
        // Not swipeable, in line with the four false button flags set below.
        return false;
    }

    @Override
    public void establecerBotonesDelSuceso(TopicAdapter.TopicViewHolder topicViewHolder) {
        topicViewHolder.establecerBotonesVisibles(false, false, false, false);
        // Width still follows pinned, even though no button flag is set.
        topicViewHolder.establecerAnchuraBotones(pinned);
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
            // Only a TOPIC_ORIGEN_BACKEND record gets ic_monthly_calendar; any other origin value
            // gets ic_user.
            topicViewHolder.establecerIcono(R.drawable.ic_monthly_calendar);
        }
        else {
            topicViewHolder.establecerIcono(R.drawable.ic_user);
        }
    }

    @Override
    public void mostrarAspectoTarjeta(FlatTopicAdapter.FlatTopicViewHolder flatTopicViewHolder) {
        ISucesoDiario sucesoDiario;
        sucesoDiario = this.sucesoDiario;

        flatTopicViewHolder.establecerInfoSuceso(sucesoDiario);
        flatTopicViewHolder.establecerInfoRegistroAsistencia(sucesoDiario);
        // The flat holder gets just the background colour resource.
        flatTopicViewHolder.establecerColor(R.color.colorFondoActividadConAsistencia);

        // Establecer el icono a la actividad
        if (sucesoDiario.getRegistroAsistencia().getTipoOrigenTopic() == TipoOrigenTopic.TOPIC_ORIGEN_BACKEND) {
            flatTopicViewHolder.establecerIcono(R.drawable.ic_monthly_calendar);
        }
        else {
            flatTopicViewHolder.establecerIcono(R.drawable.ic_user);
        }
    }
}
