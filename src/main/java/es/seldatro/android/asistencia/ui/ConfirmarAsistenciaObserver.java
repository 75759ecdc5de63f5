/*
 * Forwards LiveData changes to ConfirmarAsistenciaAsistenteFragment, with the kind chosen at
 * construction deciding whether the value is treated as an Evento or a Resource.
 */
package es.seldatro.android.asistencia.ui;

import androidx.lifecycle.Observer;

import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;

public final class ConfirmarAsistenciaObserver implements Observer {
    public final int kind;
    public final ConfirmarAsistenciaAsistenteFragment fragment;

    public ConfirmarAsistenciaObserver(ConfirmarAsistenciaAsistenteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects an Evento and every other kind a Resource; observing a source of the
        // other type makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                ConfirmarAsistenciaAsistenteFragment.handleEvento(fragment, (Evento) value);
                return;
            default:
                ConfirmarAsistenciaAsistenteFragment.handleResource(fragment, (Resource) value);
                return;
        }
    }
}
