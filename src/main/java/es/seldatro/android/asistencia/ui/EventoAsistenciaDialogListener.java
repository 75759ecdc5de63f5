/*
 * Dialog button listener for EventoAsistenciaFragment that passes the dialog and the pressed
 * button index to one of two static handlers, chosen by the kind given at construction.
 */
package es.seldatro.android.asistencia.ui;

import android.content.DialogInterface;

public final class EventoAsistenciaDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EventoAsistenciaFragment fragment;

    public EventoAsistenciaDialogListener(EventoAsistenciaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 reaches the first handler; all other kinds go to the second, with which
        // passed through unchanged.
        switch (kind) {
            case 0:
                EventoAsistenciaFragment.onFirstDialogClick(fragment, dialog, which);
                return;
            default:
                EventoAsistenciaFragment.onSecondDialogClick(fragment, dialog, which);
                return;
        }
    }
}
