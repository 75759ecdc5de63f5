/*
 * Routes the results of activity-result launchers to a fragment. Each launcher gets its own
 * instance, and the integer id picks which fragment method receives the result. Ids 0 and 1 expect
 * an ActivityResult, and any other id treats the result as a map from permission names to grant
 * flags.
 */
package es.seldatro.android.asistencia.ui.ubicacion;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Clase auxiliar para los callback de registerForActivityResult
 */
final class UtilidadesResultCallback implements ActivityResultCallback {

    private final UtilidadesBaseFragment fragment;

    private final int callbackId;

    UtilidadesResultCallback(UtilidadesBaseFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (callbackId) {
            case 0:
                fragment.onEnableLocationResult((ActivityResult) result);
                break;
            case 1:
                fragment.onEnableBluetoothResult((ActivityResult) result);
                break;
            default:
                // Every id other than 0 and 1 must belong to a launcher whose result is a
                // String-to-Boolean map, because this cast is unchecked.
                fragment.onPermissionsResult((Map<String, Boolean>) result);
                break;
        }
    }
}
