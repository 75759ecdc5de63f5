/*
 * Routes a view click to one of two static handlers on PermisoRechazadoFragment, chosen by the
 * action code fixed at construction: 0 goes to onPrimaryButtonClick and any other value to
 * onSecondaryButtonClick. The fragment and the clicked view are passed on unchanged.
 */
package es.seldatro.android.saltolock.ui;

import android.view.View;

public final class PermisoRechazadoClickListener implements View.OnClickListener {
    public final int action;
    public final PermisoRechazadoFragment fragment;

    public PermisoRechazadoClickListener(PermisoRechazadoFragment permisoRechazadoFragment, int action) {
        this.action = action;
        this.fragment = permisoRechazadoFragment;
    }

    @Override
    public final void onClick(View view) {
        PermisoRechazadoFragment permisoRechazadoFragment;
        switch (this.action) {
            case 0:
                permisoRechazadoFragment = this.fragment;
                PermisoRechazadoFragment.onPrimaryButtonClick(permisoRechazadoFragment, view);
                return;
            // Any code other than 0, negatives included, lands on the secondary handler.
            default:
                permisoRechazadoFragment = this.fragment;
                PermisoRechazadoFragment.onSecondaryButtonClick(permisoRechazadoFragment, view);
                return;
        }
    }
}
