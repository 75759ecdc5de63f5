/*
 * Polls the device every 50 ms until it reports disconnected, giving COMPLETED, or until timeoutMs
 * of wall-clock time passes, giving TIMED_OUT. If the thread is interrupted while sleeping, the
 * action restores the interrupt flag and rethrows.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

public class ActionWaitForDisconnect extends BluetoothAction {

    public final ScannedDevice scannedDevice;
    public final long timeoutMs;

    public ActionWaitForDisconnect(final ScannedDevice scannedDevice, final float actionWeight,
                                   final long timeoutMs) {
        super(scannedDevice, actionWeight);
        this.timeoutMs = timeoutMs;
        this.scannedDevice = scannedDevice;
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {
        final long checkStartTime = System.currentTimeMillis();
        BluetoothActionResult disconnectResult = null;
        try {
            // A timeoutMs of 0 or less skips the loop, so the result is TIMED_OUT even when the
            // device is already disconnected.
            while (System.currentTimeMillis() - checkStartTime < timeoutMs) {
                if (!scannedDevice.isConnected()) {
                    disconnectResult = BluetoothActionResult.COMPLETED;
                    break;
                }
                Thread.sleep(50);
            }
            if (disconnectResult == null) {
                disconnectResult = BluetoothActionResult.TIMED_OUT;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Sets the flag again before rethrowing, since catching InterruptedException clears
            // it; callers up the stack can then still see the interruption.
            Thread.currentThread().interrupt();
            throw e;
        }

        return disconnectResult;
    }
}
