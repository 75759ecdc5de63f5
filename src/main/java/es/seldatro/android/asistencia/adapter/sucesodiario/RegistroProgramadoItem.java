/*
 * Card for an attendance record that is not treated as an activity. Because esActividad is false,
 * ComparatorSucesoDiarioItem orders it by the time of day of the record's getFecha. It is
 * swipeable, and its buttons depend on the reopenable flag set at construction. Each
 * mostrarAspectoTarjeta overload fills the event and record info, applies the with-attendance
 * colours and picks an icon from the record's origin. Subclasses keep these flags and override
 * only the look.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class RegistroProgramadoItem extends SucesoDiarioItem {

    /**
     * Fixed at construction and read by establecerBotonesDelSuceso as the third visibility flag;
     * that method passes the fourth flag as true regardless.
     */
    public final boolean reopenable;

    public RegistroProgramadoItem(ISucesoDiario sucesoDiario, boolean reopenable) {
        super(sucesoDiario);
        this.reopenable = reopenable;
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
        return true;
    }

    @Override
    public void establecerBotonesDelSuceso(TopicAdapter.TopicViewHolder topicViewHolder) {
        topicViewHolder.establecerBotonesVisibles(false, false, reopenable, true);
        // Button width follows the pinned field inherited from SucesoDiarioItem as it is at call
        // time, so setPinned has to run before this method for the change to show.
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
            // Backend-origin records get the monthly calendar icon, and any other origin gets the
            // plain user icon.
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
