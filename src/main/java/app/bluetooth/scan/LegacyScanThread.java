/*
 * Runs repeated legacy BLE scan intervals on a background thread until interrupted. Each interval
 * keeps only the most recently added callback, enables it, starts scanning through the adapter,
 * sleeps scanDurationMs, stops the scan, signals intervalListener, then replays and clears the
 * devices the callback collected before pausing pauseMs. Callbacks may be added from other
 * threads, so every access to the callback list locks on it. Interrupting the thread ends the loop
 * after stopping the scan and flushing found devices.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;

import app.bridge.TextBridge;

import java.util.ArrayList;

public class LegacyScanThread extends BaseScanThread {
    public final ArrayList<LegacyScanCallback> callbacks = new ArrayList<>();
    /**
     * Starts true, so isScanning reports true even before start(); run sets it false only when the
     * loop exits.
     */
    public boolean running = true;

    @Override
    public void addCallback(ScanResultListener listener) {
        // Any listener that is not a LegacyScanCallback fails here with ClassCastException.
        addLegacyCallback((LegacyScanCallback) listener);
    }

    @Override
    public boolean isScanning() {
        return running;
    }

    public void addLegacyCallback(LegacyScanCallback callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    public LegacyScanThread(BluetoothAdapter adapter, ArrayList<LegacyScanCallback> legacyCallbacks) {
        super(adapter);
        synchronized (callbacks) {
            callbacks.addAll(legacyCallbacks);
        }
    }

    @Override
    public final void run() {
        running = true;
        TextBridge.newTextBuilder("BluetoothScan[").append(threadId).append("]");

        while (!this.isInterrupted()) {
            TextBridge.newTextBuilder("BluetoothScan[").append(threadId).append("]");

            try {
                // Ensure only the last listener remains.
                synchronized (callbacks)
                {
                    // Keeps only the newest callback; e.g. with three queued, the third stays and
                    // the other two are dropped.
                    if( callbacks.size() > 1 )
                    {
                        LegacyScanCallback cb = callbacks.get(callbacks.size() - 1);
                        callbacks.clear();
                        callbacks.add(cb);
                    }

                    for( LegacyScanCallback callback : callbacks ) {
                        // Enabling must happen before startLeScan, since onLeScan ignores results
                        // while the flag is false.
                        callback.enabled.set(true);
                    }
                }

                // Use try catch to ensure we stop the scanning process.
                try {
                    synchronized( callbacks )
                    {
                        for( LegacyScanCallback callback : callbacks )
                        {
                            bluetoothAdapter.startLeScan(callback);
                        }
                    }

                    // Checked again after starting, so an interrupt that landed before the scan
                    // began still stops it and flushes devices.
                    if(this.isInterrupted()) {
                        synchronized( callbacks )
                        {
                            for( LegacyScanCallback callback : callbacks )
                            {
                                bluetoothAdapter.stopLeScan(callback);
                                callback.notifyDevices();
                            }
                        }
                        break;
                    }
                    // interrupt() wakes this sleep, sending control to the catch that stops the
                    // scan and notifies devices.
                    Thread.sleep(scanDurationMs);
                } catch(InterruptedException e) {
                    synchronized( callbacks )
                    {
                        for( LegacyScanCallback callback : callbacks )
                        {
                            bluetoothAdapter.stopLeScan(callback);
                            callback.notifyDevices();
                        }
                    }
                    break;
                }

                synchronized( callbacks )
                {
                    for( LegacyScanCallback callback : callbacks )
                    {
                        bluetoothAdapter.stopLeScan(callback);
                    }
                }

                // Runs on this scanning thread, after the scan stops and before devices are
                // replayed.
                if( intervalListener != null )
                {
                    intervalListener.onScanIntervalCompleted();
                }

                // Notify the devices scanned in this interval, then discard them.
                synchronized( callbacks )
                {
                    for( LegacyScanCallback callback : callbacks )
                    {
                        // notifyDevices clears enabled first, so late onLeScan results are
                        // dropped; clearing afterwards lets the next interval report each device
                        // as new.
                        callback.notifyDevices();
                        callback.clearDevices();
                    }
                }

                if(this.isInterrupted()) {
                    break;
                }
                Thread.sleep(pauseMs);
            } catch(InterruptedException e) {
                break;
            } catch(IllegalStateException | NullPointerException e) {
                // Adapter errors are only printed; the loop goes on with a new interval.
                e.printStackTrace();
            }
        }
        // Set once the loop has ended; devices are then discarded so nothing carries over to a
        // later thread using the same callback.
        running = false;
        TextBridge.newTextBuilder("BluetoothScan[").append(threadId).append("]");
        synchronized (callbacks) {
            for( LegacyScanCallback callback : callbacks )
            {
                callback.clearDevices();
            }
        }
    }
}
