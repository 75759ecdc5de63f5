/*
 * LiveData observer for EventoAsistenciaFragment that casts each new value and hands it to one of
 * three static handlers picked by the constructor's kind.
 */
package es.seldatro.android.asistencia.ui;

import androidx.lifecycle.Observer;

import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;

public final class EventoAsistenciaObserver implements Observer {
    public final int kind;
    public final EventoAsistenciaFragment fragment;

    public EventoAsistenciaObserver(EventoAsistenciaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 and 1 expect a Resource and any other kind an Evento; the cast follows the kind,
        // not the value, so the kind must match the observed LiveData's type.
        switch (kind) {
            case 0:
                EventoAsistenciaFragment.handleFirstResource(fragment, (Resource) value);
                return;
            case 1:
                EventoAsistenciaFragment.handleSecondResource(fragment, (Resource) value);
                return;
            default:
                EventoAsistenciaFragment.handleEvento(fragment, (Evento) value);
                return;
        }
    }
}
