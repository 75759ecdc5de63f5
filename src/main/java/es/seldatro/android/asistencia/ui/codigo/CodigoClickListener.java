/*
 * One click listener class serves several buttons of a CodigoAsistenciaFragment. Each click and
 * its view go to a static handler of that fragment, chosen by the index set at construction.
 */
package es.seldatro.android.asistencia.ui.codigo;

import android.view.View;

public final class CodigoClickListener implements View.OnClickListener {
    public final int index;
    public final CodigoAsistenciaFragment fragment;

    public CodigoClickListener(final CodigoAsistenciaFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Index 0 verifies the entered code. Any other index runs the camera button handler.
        switch (index) {
            default: {
                CodigoAsistenciaFragment.onCameraButtonClick(fragment, view);
                break;
            }
            case 0: {
                CodigoAsistenciaFragment.onVerificarCodigoClick(fragment, view);
                break;
            }
        }
    }
}
