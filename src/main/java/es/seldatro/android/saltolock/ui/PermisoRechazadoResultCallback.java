/*
 * Forwards an activity result to PermisoRechazadoFragment, picking the handler by the action code
 * fixed at construction: 0 calls onPermissionsResult and any other value calls
 * onSecondaryPermissionsResult. Both branches cast the untyped result to Map, so any other result
 * type throws ClassCastException.
 */
package es.seldatro.android.saltolock.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class PermisoRechazadoResultCallback implements ActivityResultCallback {
    public final int action;
    public final PermisoRechazadoFragment fragment;

    public PermisoRechazadoResultCallback(PermisoRechazadoFragment permisoRechazadoFragment, int action) {
        this.action = action;
        this.fragment = permisoRechazadoFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.action) {
            case 0:
                PermisoRechazadoFragment.onPermissionsResult(this.fragment, (Map) result);
                return;
            default:
                PermisoRechazadoFragment.onSecondaryPermissionsResult(this.fragment, (Map) result);
                return;
        }
    }
}
