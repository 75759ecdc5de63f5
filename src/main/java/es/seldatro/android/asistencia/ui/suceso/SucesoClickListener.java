/*
 * Forwards a click on a time field to the fragment, choosing the handler by the index given at
 * construction: 0 calls onHoraInicioClick and any other value calls onHoraFinClick.
 */
package es.seldatro.android.asistencia.ui.suceso;

import android.view.View;

public final class SucesoClickListener implements View.OnClickListener {

    public final int index;
    public final SucesoFragment fragment;

    public SucesoClickListener(SucesoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                fragment.onHoraInicioClick(view);
                return;
            default:
                fragment.onHoraFinClick(view);
        }
    }
}
