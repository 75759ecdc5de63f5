/*
 * Routes view clicks back to static handlers on BusquedaBLEEventoFragment, so one listener class
 * serves several buttons; the integer kind fixed at construction picks which handler runs.
 */
package es.seldatro.android.asistencia.ui;

import android.view.View;

public final class BusquedaBLEClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final BusquedaBLEEventoFragment fragment;

    public BusquedaBLEClickDispatcher(BusquedaBLEEventoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 each pick their own handler; any other value, negative or larger, falls
        // to the fourth handler, so kind 3 and kind 7 act alike.
        switch (kind) {
            case 0:
                BusquedaBLEEventoFragment.onFirstViewClick(fragment, view);
                return;
            case 1:
                BusquedaBLEEventoFragment.onSecondViewClick(fragment, view);
                return;
            case 2:
                BusquedaBLEEventoFragment.onThirdViewClick(fragment, view);
                return;
            default:
                BusquedaBLEEventoFragment.onFourthViewClick(fragment, view);
                return;
        }
    }
}
