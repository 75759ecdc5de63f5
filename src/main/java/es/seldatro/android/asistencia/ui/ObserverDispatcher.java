/*
 * Single Observer class reused across many screens and a view model: each instance holds an
 * untyped target and a kind, and on every LiveData change it casts the target and the value to the
 * types that kind expects and calls the matching handler. Targets span fragments, activities and a
 * view model from several packages, so the kind number alone ties an instance to its target class;
 * pairing a kind with the wrong target or value type throws ClassCastException when the first
 * value arrives.
 */
package es.seldatro.android.asistencia.ui;

import androidx.lifecycle.Observer;

import es.seldatro.android.asistencia.ui.auto.AsistenciaAutoFragment;
import es.seldatro.android.asistencia.ui.history.HistoryFragment;
import es.seldatro.android.asistencia.ui.inicio.InicioFragment;
import es.seldatro.android.asistencia.viewmodel.BLEReceptorBeaconViewModel;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.qractivation.result.ActivationResultFragment;
import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.ui.esc.ESCBajaActivity;

import net.cyritro.features.base.CoreActivity;
import net.cyritro.features.mycalendar.fragments.mvvm.view.MyCalendarFragment;
import net.cyritro.features.sigma.base.SigmaBaseActivity;

public final class ObserverDispatcher implements Observer {
    public final int kind;
    /**
     * Held as Object because its class depends on kind; it is cast again on every change.
     */
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 to 12 each name one handler; 13 and any value outside 0 to 12 fall to the
        // default branch.
        switch (kind) {
            case 0:
                AsistentesEventoFragment.handleEvento((AsistentesEventoFragment) target, (Evento) value);
                return;
            case 1:
                BusquedaBLEEventoFragment.handleResource((BusquedaBLEEventoFragment) target, (Resource) value);
                return;
            case 2:
                ConfirmacionEventoFragment.handleResource((ConfirmacionEventoFragment) target, (Resource) value);
                return;
            case 3:
                NotasProfesorFragment.handleEvento((NotasProfesorFragment) target, (Evento) value);
                return;
            case 4:
                ReaperturaEventoFragment.handleResource((ReaperturaEventoFragment) target, (Resource) value);
                return;
            case 5:
                AsistenciaAutoFragment.handleResource((AsistenciaAutoFragment) target, (Resource) value);
                return;
            case 6:
                HistoryFragment.handleResource((HistoryFragment) target, (Resource) value);
                return;
            case 7:
                InicioFragment.handleResource((InicioFragment) target, (Resource) value);
                return;
            case 8:
                BLEReceptorBeaconViewModel.handleResource((BLEReceptorBeaconViewModel) target, (Resource) value);
                return;
            case 9:
                ActivationResultFragment.handleResource((ActivationResultFragment) target, (Resource) value);
                return;
            // Kinds 10 to 12 carry values other than Resource or Evento: an ESCConfig, an Integer
            // and a Boolean.
            case 10:
                ESCBajaActivity.applyConfigTexts((ESCBajaActivity) target, (ESCConfig) value);
                return;
            case 11:
                CoreActivity.handleUpdateDisclaimerError((CoreActivity) target, (Integer) value);
                return;
            case 12:
                MyCalendarFragment.handleBoolean((MyCalendarFragment) target, (Boolean) value);
                return;
            // Unlike the other branches this calls an instance method, showLoader, directly on the
            // target with the value cast to Boolean.
            default:
                ((SigmaBaseActivity) target).showLoader((Boolean) value);
                return;
        }
    }
}
