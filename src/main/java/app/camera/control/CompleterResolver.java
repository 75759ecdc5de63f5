/*
 * Adapts Camera2CameraControl to CallbackToFutureAdapter.Resolver. attachCompleter forwards the
 * stored control and the supplied completer to one of three static helpers picked by mode, and
 * returns that helper's result unchanged.
 */
package app.camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {

    public final int mode;
    public final Camera2CameraControl control;

    public CompleterResolver(Camera2CameraControl camera2CameraControl, int mode) {
        this.mode = mode;
        this.control = camera2CameraControl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (mode) {
            case 0:
                return Camera2CameraControl.e(control, completer);
            case 1:
                return Camera2CameraControl.h(control, completer);
            // Any mode other than 0 or 1 lands here, so an unexpected value selects f instead of
            // failing.
            default:
                return Camera2CameraControl.f(control, completer);
        }
    }

}
