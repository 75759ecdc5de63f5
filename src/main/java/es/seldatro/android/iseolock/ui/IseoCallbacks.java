/*
 * Routes swipe-to-refresh and activity-result events to static handlers on IseoFragment, so one
 * class can serve several launchers, each with its own action code. A refresh always goes to the
 * scan handler, whatever the action, while results are dispatched by action.
 */
package es.seldatro.android.iseolock.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

/**
 * Clase que define los callbacks de ciertas acciones
 */
public final class IseoCallbacks implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    public final IseoFragment fragment;
    public final int action;

    public IseoCallbacks(IseoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        IseoFragment.onScanRefresh(this.fragment);
    }

    @Override
    public void onActivityResult(Object result) {
        // Codes 1 and 2 expect a permission map and 3 an ActivityResult; every other code, 0
        // included, counts as the location-enabled result, and a result of the wrong type fails at
        // the cast.
        switch (this.action) {
            case 1:
                IseoFragment.onLocationPermissionsResult(this.fragment, (Map) result);
                break;
            case 2:
                IseoFragment.onBlePermissionsResult(this.fragment, (Map) result);
                break;
            case 3:
                IseoFragment.onBluetoothEnabledResult(this.fragment, (ActivityResult) result);
                break;
            default:
                IseoFragment.onLocationEnabledResult(this.fragment, (ActivityResult) result);
                break;
        }
    }
}
