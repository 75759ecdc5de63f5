/*
 * Click listener that sends the clicked view to one of two static handlers on
 * NotasProfesorFragment.
 */
package es.seldatro.android.asistencia.ui;

import android.view.View;

public final class NotasProfesorClickListener implements View.OnClickListener {
    public final int kind;
    public final NotasProfesorFragment fragment;

    public NotasProfesorClickListener(NotasProfesorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the first handler; every other value, including negatives, selects the
        // second.
        switch (kind) {
            case 0:
                NotasProfesorFragment.onFirstViewClick(fragment, view);
                return;
            default:
                NotasProfesorFragment.onSecondViewClick(fragment, view);
                return;
        }
    }
}
