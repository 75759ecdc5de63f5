/*
 * Forwards an activity result to one of two handlers on the main activity, chosen by the selector
 * fixed at construction: 0 goes to the Bluetooth-enable handler, and any other value goes to the
 * location-enable handler.
 */
package es.seldatro.android.elatecble.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultRouter implements ActivityResultCallback {
    public final int selector;
    public final ElatecBLEMainActivity activity;

    public ActivityResultRouter(ElatecBLEMainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (selector) {
            case 0:
                activity.onBluetoothEnableResult((ActivityResult) result);
                return;
            default:
                activity.onLocationEnableResult((ActivityResult) result);
                return;
        }
    }
}
