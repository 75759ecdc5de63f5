/*
 * Forwards clicks from PermisoRechazadoFragment buttons to its static handlers: action 0 requests
 * the permissions again, and any other action goes to the configuration handler.
 */
package es.seldatro.android.iseolock.ui;

import android.view.View;

/**
 * Clase que gestiona los eventos de ciertas acciones sobre botones
 */
public final class PermisoRechazadoClickListener implements View.OnClickListener {

    public final int action;
    public final PermisoRechazadoFragment fragment;

    public PermisoRechazadoClickListener(PermisoRechazadoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only 0 is tested, so any non-zero code, negatives included, reaches the configuration
        // handler.
        switch (this.action) {
            case 0:
                PermisoRechazadoFragment.onSolicitarPermisosClick(this.fragment, v);
                break;
            default:
                PermisoRechazadoFragment.onConfiguracionClick(this.fragment, v);
                break;
        }
    }
}
