/*
 * Generic LiveData observer that keeps a fragment plus one extra object and forwards each change
 * to a static handler on one of four fragment classes. The kind picks the handler and fixes how
 * fragment, extra and value are cast, so callers must pass a fragment of the matching class and an
 * extra of the expected type; a mismatch throws ClassCastException on the first change rather than
 * at construction.
 */
package es.seldatro.android.asistencia.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import es.seldatro.android.asistencia.modelo.ble.EstadoBusquedaBLE;
import es.seldatro.android.asistencia.modelo.ble.EstadoTransmisionBLE;
import es.seldatro.android.asistencia.ui.auto.AsistenciaAutoFragment;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.Date;

public final class FragmentObserverDispatcher implements Observer {
    public final int kind;
    public final Fragment fragment;
    /**
     * Second argument handed to the handler: a Fragment for kinds 0 and 3, a LiveData for kinds 1
     * and 2, and a TextView for any other kind.
     */
    public final Object extra;

    public FragmentObserverDispatcher(Fragment fragment, Object extra, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                BusquedaBLEEventoFragment.handleEstadoBusquedaBLE((BusquedaBLEEventoFragment) fragment, (Fragment) extra, (EstadoBusquedaBLE) value);
                return;
            case 1:
                ConfirmacionEventoFragment.handleLiveDataResource((ConfirmacionEventoFragment) fragment, (LiveData) extra, (Resource) value);
                return;
            case 2:
                ConfirmarAsistenciaAsistenteFragment.handleLiveDataResource((ConfirmarAsistenciaAsistenteFragment) fragment, (LiveData) extra,
                        (Resource) value);
                return;
            case 3:
                EventoAsistenciaFragment.handleEstadoTransmisionBLE((EventoAsistenciaFragment) fragment, (Fragment) extra, (EstadoTransmisionBLE) value);
                return;
            // Any kind outside 0 to 3 lands here, with the fragment cast to AsistenciaAutoFragment
            // and the value treated as a Date.
            default:
                AsistenciaAutoFragment.handleDate((AsistenciaAutoFragment) fragment, (TextView) extra, (Date) value);
                return;
        }
    }
}
