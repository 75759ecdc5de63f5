/*
 * Asks the device for a new MTU and blocks up to 8000 ms for the MTU-changed callback. The
 * callback stores the reported value in negotiatedMtu, which may differ from mtu. If
 * sendMTURequest refuses, FAILED is returned at once; a missing callback gives TIMED_OUT and an
 * interrupt gives FAILED.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import app.bridge.TextBridge;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ActionRequestMTUChange extends BluetoothAction {

    public static final TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    public final long timeoutMillis;
    public final int mtu;
    public int negotiatedMtu;
    public BluetoothActionResult result = BluetoothActionResult.FAILED;

    public long startTime = 0;

    /**
     * Only 23..512 inclusive are accepted; anything else throws before any Bluetooth call is made.
     */
    public ActionRequestMTUChange(ScannedDevice device, int requiredMTU) {
        super(device, 40);

        if(requiredMTU > 512) {
            throw new IllegalArgumentException("MAX MTU is512");
        } else if(requiredMTU < 23) {
            throw new IllegalArgumentException("MIN MTU is23");
        }
        this.mtu = requiredMTU;
        this.timeoutMillis = 8000;
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {

        Semaphore semaphore = new Semaphore(0);
        // Reset so that a reused instance does not carry over the previous outcome.
        result = BluetoothActionResult.FAILED;

        device.setOnMTUChangedListener(new ScannedDevice.OnMTUChangedListener() {
            @Override
            public void onMTUChanged(int changedMtu) {
                negotiatedMtu = changedMtu;
                semaphore.release();
                long totalTime = System.currentTimeMillis() - startTime;
                TextBridge.newTextBuilder("Total time ").append(totalTime).append("ms");
            }
        });

        // Set after the listener is installed and just before the request, so the logged time
        // spans the round trip.
        startTime = System.currentTimeMillis();

        if (!device.sendMTURequest(mtu)) {
            return BluetoothActionResult.FAILED;
        }

        try{
            if(semaphore.tryAcquire(timeoutMillis, timeUnit)) {
                result = BluetoothActionResult.COMPLETED;
                reportProgress(100);
            } else {
                result = BluetoothActionResult.TIMED_OUT;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            result = BluetoothActionResult.FAILED;
        }

        return result;


    }


}
