/*
 * Runnable that calls one of two static entry points on a fixed BleUnlockingSession, picked by the
 * code given at construction.
 */
package com.oblevex.justinmobile.obscured;

@SuppressWarnings("unused")
public final class ControllerTask implements Runnable{
    public final int code;
    public final BleUnlockingSession target;

    public ControllerTask(BleUnlockingSession target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                BleUnlockingSession.invokeHandleStartUnlocking(target);
                break;
            // Every code except 0 runs invokeCallOnDeviceFound.
            default:
                BleUnlockingSession.invokeCallOnDeviceFound(target);
                break;
        }
    }
}
