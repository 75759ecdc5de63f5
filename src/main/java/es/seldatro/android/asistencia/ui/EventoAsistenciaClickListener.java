/*
 * Single View.OnClickListener shared by the click targets of EventoAsistenciaFragment; each
 * instance carries a kind that selects one of five static handlers, each given the fragment and
 * the clicked view.
 */
package es.seldatro.android.asistencia.ui;

import android.view.View;

public final class EventoAsistenciaClickListener implements View.OnClickListener {
    public final int kind;
    public final EventoAsistenciaFragment fragment;

    public EventoAsistenciaClickListener(EventoAsistenciaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 map one to one onto the first four handlers; 4 and any value outside 0 to 3
        // reach the fifth handler.
        switch (kind) {
            case 0:
                EventoAsistenciaFragment.onFirstViewClick(fragment, view);
                return;
            case 1:
                EventoAsistenciaFragment.onSecondViewClick(fragment, view);
                return;
            case 2:
                EventoAsistenciaFragment.onThirdViewClick(fragment, view);
                return;
            case 3:
                EventoAsistenciaFragment.onFourthViewClick(fragment, view);
                return;
            default:
                EventoAsistenciaFragment.onFifthViewClick(fragment, view);
                return;
        }
    }
}
