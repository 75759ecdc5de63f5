/*
 * Connects to a scanned device as one blocking step of a Bluetooth action sequence, turning the
 * device's connect and disconnect callbacks into a result. bluetoothCall registers both listeners,
 * starts the connection and waits on a semaphore for either callback for up to timeoutMillis. On a
 * timeout it disconnects and reports TIMED_OUT. A FAILED result triggers another bluetoothCall, up
 * to three retries counted in retryCount, after which TIMED_OUT is returned.
 * requiredCharacteristics, when set, is handed to the device's connect call.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import app.bridge.TextBridge;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ActionConnectToDevice extends BluetoothAction {



    public static final TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    public final long timeoutMillis;
    public final Context context;
    public final boolean autoConnect;
    /**
     * Written on the callback thread and read after tryAcquire; the semaphore release and acquire
     * make that write visible to the waiting thread.
     */
    public BluetoothActionResult result = BluetoothActionResult.FAILED;
    public HashMap<UUID, List<UUID>> requiredCharacteristics;
    /**
     * Kept for the life of the instance, so a later run of the same action sees the retries
     * already used.
     */
    public int retryCount = 0;

    public ActionConnectToDevice(Context context, ScannedDevice device, long timeoutMillis, ScannedDevice.CONNECTION_INTERVAL connection_interval){
        super(device, 20);
        this.context = context;
        this.timeoutMillis = timeoutMillis;
        this.autoConnect = false;
    }
    /**
     * Defaults of 4000 ms and autoConnect off; every constructor passes 20 to the base class.
     */
    public ActionConnectToDevice(Context context, ScannedDevice device){
        super(device, 20);
        this.context = context;
        this.timeoutMillis = 4*1000;
        this.autoConnect = false;
    }

    public ActionConnectToDevice(Context context, ScannedDevice device, boolean autoconnect){
        super(device, 20);
        this.context = context;
        this.timeoutMillis = 4*1000;
        this.autoConnect = autoconnect;
    }

    public ActionConnectToDevice(Context context, ScannedDevice device, long timeoutMillis){
        super(device, 20);
        this.context = context;
        this.timeoutMillis = timeoutMillis;
        this.autoConnect = false;
    }

    public ActionConnectToDevice(Context context, ScannedDevice device, long timeoutMillis, boolean autoconnect) {
        super(device, 20);
        this.context = context;
        this.timeoutMillis = timeoutMillis;
        this.autoConnect = autoconnect;
    }
    public ActionConnectToDevice(Context context, ScannedDevice device, long timeoutMillis, boolean autoconnect, ScannedDevice.CONNECTION_INTERVAL connection_interval) {
        super(device, 20);
        this.context = context;
        this.timeoutMillis = timeoutMillis;
        this.autoConnect = autoconnect;
    }


    /**
     * Stored by reference for connect(); the map must be non-null because its key set is iterated
     * right away.
     */
    public void setRequiredCharacteristics(HashMap<UUID, List<UUID>> requiredCharacteristics) {
        this.requiredCharacteristics = requiredCharacteristics;
        for(UUID serviceIterator: requiredCharacteristics.keySet()) {
            serviceIterator.toString();
            for(UUID characteristicIterator: requiredCharacteristics.get(serviceIterator)) {
                TextBridge.newTextBuilder("\t").append(characteristicIterator.toString());
            }
        }
    }

    @Override
    final public BluetoothActionResult bluetoothCall() throws Exception {

        // Starts with no permits, so tryAcquire waits until one of the two listeners releases.
        Semaphore semaphore = new Semaphore(0);

        // If connected to the device after the time out, disconnect the device

        device.setOnConnectionListener(new ScannedDevice.OnConnectedListener() {
            @Override
            public void onConnected(BluetoothGatt gatt) {
                result = BluetoothActionResult.COMPLETED;
                semaphore.release();

            }
        });

        device.setOnGattDisconnectedListener(new ScannedDevice.OnGattDisconnectedListener() {
            @Override
            public void onDisconnected(BluetoothGatt gatt) {
                result = BluetoothActionResult.FAILED;
                semaphore.release();
            }
        });

        // The listeners are registered before connect so that an early callback still releases the
        // semaphore.
        device.connect(context, autoConnect, requiredCharacteristics);

        reportProgress(10);

        try {
            // The first callback decides the result; on a timeout the link is torn down, so a late
            // connection does not stay open.
            if(semaphore.tryAcquire(timeoutMillis, timeUnit)) {
                reportProgress(100);
            } else {
                device.disconnect();
                result = BluetoothActionResult.TIMED_OUT;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag so callers further up can still see the interrupt.
            Thread.currentThread().interrupt();
            result = BluetoothActionResult.FAILED;
            return result;
        }

        // Only the disconnect callback leaves FAILED here; a timeout has already set TIMED_OUT and
        // is not retried.
        if(result == BluetoothActionResult.FAILED) {
            if(retryCount < 3) {
                retryCount++;
                // Recursion re-registers the listeners and connects again, and this local result
                // shadows the field. For example, three disconnects followed by a connection
                // return COMPLETED from the fourth nested call.
                BluetoothActionResult result = bluetoothCall();
                afterBluetoothCall();
                return result;
            } else {
                // After three retries, a further disconnect is reported as TIMED_OUT rather than
                // FAILED.
                result = BluetoothActionResult.TIMED_OUT;
            }
        }

        return result;


    }


}
