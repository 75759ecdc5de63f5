/*
 * Waits delayMillis on the calling thread as one step of an action sequence and then reports
 * COMPLETED. An interrupt sets the thread's interrupt flag again and is rethrown, so the sequence
 * sees it.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

public class ActionDelay extends BluetoothAction {

    public final long delayMillis;

    public ActionDelay(ScannedDevice device, float reportedPercentage, long delayMillis) {
        super(device, reportedPercentage);
        this.delayMillis = delayMillis;
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            throw e;
        }
        return BluetoothActionResult.COMPLETED;
    }
}
