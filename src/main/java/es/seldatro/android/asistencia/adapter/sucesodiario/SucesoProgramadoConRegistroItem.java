/*
 * Card for a scheduled activity with a registered attendance. Three flags fixed at construction
 * drive both swiping and buttons: the edit and reopen flags come from the caller, and the consult
 * flag is derived from them. The TopicViewHolder overload always uses the monthly calendar icon,
 * while the flat overload switches between calendar icons by attendance type.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.TipoAsistencia;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class SucesoProgramadoConRegistroItem extends SucesoDiarioItem {

    private final boolean mEsConsultable;
    private final boolean mEsEditable;
    private final boolean mEsReabible;

    public SucesoProgramadoConRegistroItem(ISucesoDiario sucesoDiario, boolean esReabible, boolean esEditable) {
        super(sucesoDiario);
        mEsReabible = esReabible;
        mEsEditable = esEditable;
        // Consultable unless both reopening and editing are allowed: (true, true) gives false,
        // while (true, false), (false, true) and (false, false) give true.
        mEsConsultable = !mEsReabible || !mEsEditable;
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
        // Given the derived consult flag, this returns true for every combination of the two
        // constructor arguments.
        return mEsEditable || mEsReabible || mEsConsultable;
    }

    @Override
    public void establecerBotonesDelSuceso(TopicAdapter.TopicViewHolder topicViewHolder) {
        // The second flag is never set here, and the other three follow the fields; for example,
        // reopen true and edit false gives (false, false, true, true).
        topicViewHolder.establecerBotonesVisibles(mEsEditable, false, mEsReabible, mEsConsultable);
        topicViewHolder.establecerAnchuraBotones(pinned);
    }

    @Override
    public void mostrarAspectoTarjeta(TopicAdapter.TopicViewHolder topicViewHolder) {
        ISucesoDiario sucesoDiario;
        sucesoDiario = this.sucesoDiario;

        topicViewHolder.establecerInfoSuceso(sucesoDiario);
        topicViewHolder.establecerInfoRegistroAsistencia(sucesoDiario);
        topicViewHolder.establecerColor(R.color.colorFondoActividadConAsistencia, R.color.colorTextoActividadConAsistencia);
        topicViewHolder.establecerIcono(R.drawable.ic_monthly_calendar);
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
            // ASISTENCIA_NORMAL keeps ic_monthly_calendar; every other type gets
            // ic_calendario_mano.
            flatTopicViewHolder.establecerIcono(R.drawable.ic_monthly_calendar);
        }

        // Si se ha registrado la asistencia manualmente
        else {
            flatTopicViewHolder.establecerIcono(R.drawable.ic_calendario_mano);
        }
    }
}
