/*
 * Future manual activity card: it keeps SucesoManualItem's look, but it reports no registered
 * attendance and sets only the first button flag.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class SucesoManualFuturoItem extends SucesoManualItem {

    public SucesoManualFuturoItem(ISucesoDiario sucesoDiario) {
        super(sucesoDiario);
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
        // The inherited version would pass (true, true, false, false); this one clears the second
        // flag.
        topicViewHolder.establecerBotonesVisibles(true, false, false, false);
        topicViewHolder.establecerAnchuraBotones(pinned);
    }
}
