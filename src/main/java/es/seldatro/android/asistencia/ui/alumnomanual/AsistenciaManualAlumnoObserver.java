/*
 * Bridges the two LiveData sources observed by AsistenciaManualAlumnoFragment to its private
 * processing: kind 0 is registered on the registration result, kind 1 on the event-closed stream.
 */
package es.seldatro.android.asistencia.ui.alumnomanual;

import androidx.lifecycle.Observer;

import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;

public final class AsistenciaManualAlumnoObserver implements Observer {
    public final int kind;
    public final AsistenciaManualAlumnoFragment fragment;

    public AsistenciaManualAlumnoObserver(AsistenciaManualAlumnoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 passes a Resource to fichaje handling (loading, error or success); any other kind
        // passes an Evento for close handling.
        switch (kind) {
            case 0:
                AsistenciaManualAlumnoFragment.handleFichajeManual(fragment, (Resource) value);
                return;
            default:
                AsistenciaManualAlumnoFragment.handleCierreEvento(fragment, (Evento) value);
                return;
        }
    }
}
