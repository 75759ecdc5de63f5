/*
 * Disconnects from the device and waits up to timeoutMillis (4000 by default) for the disconnect
 * callback. Both the callback and a timeout return COMPLETED; progress reaches 100 only when the
 * callback arrived, otherwise it stays at 10.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.bluetooth.BluetoothGatt;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ActionDisconnect extends  BluetoothAction {

    public static final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    public final long timeoutMillis;

    public ActionDisconnect(ScannedDevice device) {
        super(device, 40);
        this.timeoutMillis = 4000;
    }

    public ActionDisconnect(ScannedDevice device, Long timeout) {
        super(device, 40);
        this.timeoutMillis = timeout;
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {

        Semaphore semaphore = new Semaphore(0);

        // Registered before disconnect() so that a quick callback still releases the semaphore.
        device.setOnGattDisconnectedListener(new ScannedDevice.OnGattDisconnectedListener() {
            @Override
            public void onDisconnected(BluetoothGatt gatt) {
                semaphore.release();
            }
        });

        device.disconnect();

        reportProgress(10);

        try{
            if (semaphore.tryAcquire(timeoutMillis, timeUnit)){
                reportProgress(100);
                return BluetoothActionResult.COMPLETED;
            } else {
                return BluetoothActionResult.COMPLETED;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            throw e;
        }




    }
}
