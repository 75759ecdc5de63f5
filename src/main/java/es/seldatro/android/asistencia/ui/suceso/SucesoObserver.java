/*
 * Routes LiveData updates to the fragment by the index set at construction: 0 casts the value to
 * Suceso for mostrarSuceso, 1 casts it to Evento for onAvisosEvent, and any other index casts it
 * to Evento for onCambioSucesoEvent.
 */
package es.seldatro.android.asistencia.ui.suceso;

import androidx.lifecycle.Observer;

import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.commons.utils.livedata.Evento;

public final class SucesoObserver implements Observer {
    public final int index;
    public final SucesoFragment fragment;

    public SucesoObserver(SucesoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.index) {
            case 0:
                fragment.mostrarSuceso((Suceso) o);
                return;
            case 1:
                fragment.onAvisosEvent((Evento)o);
                return;
            default:
                fragment.onCambioSucesoEvent((Evento)o);
        }
    }
}
