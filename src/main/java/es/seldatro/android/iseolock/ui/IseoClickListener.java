/*
 * Forwards button clicks to static handlers on IseoFragment, with the action code fixed at
 * construction picking the handler: 0 initialises Bluetooth, 1 retries it, and any other value is
 * handled as a lock click.
 */
package es.seldatro.android.iseolock.ui;

import android.view.View;

/**
 * Clase que gestiona los eventos de ciertas acciones de botones
 */
public final class IseoClickListener implements View.OnClickListener {

    public final int action;
    public final IseoFragment fragment;

    public IseoClickListener(IseoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                IseoFragment.onBluetoothInitClick(this.fragment, v);
                break;
            case 1:
                IseoFragment.onBluetoothRetryClick(this.fragment, v);
                break;
            default:
                IseoFragment.onCerraduraClick(this.fragment, v);
                break;
        }
    }
}
