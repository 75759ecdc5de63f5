/*
 * A Runnable that carries a Camera2CameraControl and a future completer until it runs. On run() it
 * hands both to one of three static Camera2CameraControl helpers chosen by the mode given at
 * construction.
 */
package app.camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterRunnable implements Runnable {

    public final int mode;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterRunnable(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int mode) {
        this.mode = mode;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Camera2CameraControl.c(control, completer);
                return;
            case 1:
                Camera2CameraControl.a(control, completer);
                return;
            // Modes other than 0 and 1, including negative ones, all run b.
            default:
                Camera2CameraControl.b(control, completer);
                return;
        }
    }

}
