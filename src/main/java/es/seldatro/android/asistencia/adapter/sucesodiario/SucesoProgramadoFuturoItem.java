/*
 * Future scheduled activity card: it reuses SucesoProgramadoItem's look, but lets editable decide
 * both swiping and the first button flag, and clears the other three.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

public class SucesoProgramadoFuturoItem extends SucesoProgramadoItem {

    public SucesoProgramadoFuturoItem(ISucesoDiario sucesoDiario, boolean editable) {
        super(sucesoDiario, editable);
    }

    @Override
    public boolean esDeslizable() {
        // A non-editable future card is not swipeable, unlike the parent, which always returns
        // true.
        return editable;
    }

    @Override
    public void establecerBotonesDelSuceso(TopicAdapter.TopicViewHolder topicViewHolder) {
        topicViewHolder.establecerBotonesVisibles(editable, false, false, false);
        topicViewHolder.establecerAnchuraBotones(pinned);
    }
}
