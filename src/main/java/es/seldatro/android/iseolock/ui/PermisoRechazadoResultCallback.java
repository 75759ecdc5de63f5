/*
 * Delivers permission-request results to PermisoRechazadoFragment: action 0 sends them to the
 * location handler and any other action to the BLE handler.
 */
package es.seldatro.android.iseolock.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Clase que define los callbacks para nuevas acciones de permisos
 */
public final class PermisoRechazadoResultCallback implements ActivityResultCallback {

    public final int action;
    public final PermisoRechazadoFragment fragment;

    public PermisoRechazadoResultCallback(PermisoRechazadoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // Both branches cast the result to a Map, so this callback only fits launchers whose
        // result is a permission map; any other result type throws ClassCastException.
        switch (this.action) {
            case 0:
                PermisoRechazadoFragment.onLocationPermissionsResult(
                                this.fragment, (Map) result);
                break;
            default:
                PermisoRechazadoFragment.onBlePermissionsResult(this.fragment, (Map) result);
                break;
        }
    }
}
