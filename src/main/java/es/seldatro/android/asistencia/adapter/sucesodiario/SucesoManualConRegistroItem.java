/*
 * Card for an activity with a registered attendance, drawn with the user icon. It is swipeable,
 * and its buttons come from two flags fixed at construction: the first button flag is always set,
 * the third follows esReabrible and the fourth its negation. The flat overload picks its icon from
 * the record's attendance type, while the TopicViewHolder overload always uses ic_user.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.TipoAsistencia;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class SucesoManualConRegistroItem extends SucesoDiarioItem {

    private final boolean mEsReabrible;
    /**
     * Always the opposite of mEsReabrible, so exactly one of the third and fourth button flags is
     * true: esReabrible true gives (true, false, true, false), and false gives (true, false,
     * false, true).
     */
    private final boolean mEsConsultable;

    public SucesoManualConRegistroItem(ISucesoDiario sucesoDiario, boolean esReabrible) {
        super(sucesoDiario);
        mEsReabrible = esReabrible;
        mEsConsultable = !mEsReabrible;
    }

    @Override
    public boolean esActividad() {
        return true;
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
        topicViewHolder.establecerBotonesVisibles(true, false, mEsReabrible, mEsConsultable);
        topicViewHolder.establecerAnchuraBotones(pinned);
    }

    @Override
    public void mostrarAspectoTarjeta(TopicAdapter.TopicViewHolder topicViewHolder) {
        ISucesoDiario sucesoDiario;
        sucesoDiario = this.sucesoDiario;

        topicViewHolder.establecerInfoSuceso(sucesoDiario);
        topicViewHolder.establecerInfoRegistroAsistencia(sucesoDiario);
        topicViewHolder.establecerColor(R.color.colorFondoActividadConAsistencia, R.color.colorTextoActividadConAsistencia);
        // Here the icon does not depend on the attendance type, unlike in the flat overload.
        topicViewHolder.establecerIcono(R.drawable.ic_user);
    }

    @Override
    public void mostrarAspectoTarjeta(FlatTopicAdapter.FlatTopicViewHolder flatTopicViewHolder) {
        ISucesoDiario sucesoDiario;
        sucesoDiario = this.sucesoDiario;

        flatTopicViewHolder.establecerInfoSuceso(sucesoDiario);
        flatTopicViewHolder.establecerInfoRegistroAsistencia(sucesoDiario);
        flatTopicViewHolder.establecerColor(R.color.colorFondoActividadConAsistencia);

        // Si se ha registrado la asistencia automáticamente
        if (sucesoDiario.getRegistroAsistencia().getTipoAsistencia() == TipoAsistencia.ASISTENCIA_NORMAL) {
            // ASISTENCIA_NORMAL gets ic_user; any other attendance type gets ic_user_mano.
            flatTopicViewHolder.establecerIcono(R.drawable.ic_user);
        }

        // Si se ha registrado la asistencia manualmente
        else {
            flatTopicViewHolder.establecerIcono(R.drawable.ic_user_mano);
        }
    }
}
