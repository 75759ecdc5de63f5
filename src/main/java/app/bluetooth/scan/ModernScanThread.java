/*
 * Runs repeated BLE scan intervals with the Lollipop BluetoothLeScanner on a background thread
 * until interrupted. Each interval keeps only the newest BleScanCallback, enables it, starts a
 * low-latency scan with no filters, sleeps scanDurationMs, stops the scan, signals
 * intervalListener, then replays and clears collected devices before pausing pauseMs. The callback
 * list is shared with threads calling addCallback and is locked on each access. Interrupting the
 * thread stops the scan and flushes devices before the loop ends.
 */
package app.bluetooth.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;

import app.bridge.TextBridge;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ModernScanThread extends BaseScanThread {
    public final ArrayList<BleScanCallback> callbacks = new ArrayList<>();
    /**
     * Starts true, so isScanning is true before start(); set false only after the loop ends.
     */
    public boolean running = true;

    @Override
    public void addCallback(ScanResultListener listener) {
        synchronized (callbacks) {
            // A listener that is not a BleScanCallback throws ClassCastException here.
            callbacks.add((BleScanCallback) listener);
        }
    }

    @Override
    public boolean isScanning() {
        return running;
    }

    public ModernScanThread(BluetoothAdapter adapter, BleScanCallback callback) {
        super(adapter);
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    @Override
    public final void run() {
        running = true;
        TextBridge.newTextBuilder("BluetoothScan[").append(threadId).append("]");

        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // An empty filter list puts no restriction on which advertisements are reported.
        ArrayList<ScanFilter> filters = new ArrayList<>();

        // Fetched once before the loop; if it is null here, no interval ever starts a scan,
        // because it is not fetched again.
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        while (!this.isInterrupted()) {
            TextBridge.newTextBuilder("BluetoothScan[").append(threadId).append("]");

            // Ensure only the last listener remains.
            synchronized (callbacks)
            {
                // Keeps only the newest callback, e.g. of three queued callbacks only the third
                // survives.
                if( callbacks.size() > 1 )
                {
                    BleScanCallback cb = callbacks.get(callbacks.size() - 1);
                    callbacks.clear();
                    callbacks.add(cb);
                }

                for( BleScanCallback callback : callbacks ) {
                    // Must precede startScan: onScanResult drops results while enabled is false.
                    callback.enabled.set(true);
                }
            }

            try {
                // Use try catch to ensure we stop the scanning process.
                try {
                    if( scanner != null )
                    {
                        synchronized( callbacks )
                        {
                            for( BleScanCallback callback : callbacks )
                            {
                                scanner.startScan(filters, settings, callback );
                            }
                        }
                    }

                    // Rechecked after starting, so an interrupt that arrived before the scan began
                    // still stops it and flushes devices.
                    if(this.isInterrupted()) {
                        synchronized( callbacks )
                        {
                            if(scanner != null) {
                                for( BleScanCallback callback : callbacks )
                                {
                                    scanner.stopScan(callback);
                                }
                            }
                            for( BleScanCallback callback : callbacks )
                            {
                                callback.notifyDevices();
                            }
                        }
                        break;
                    }
                    Thread.sleep(scanDurationMs);
                    // With no scanner, the interval skips stopping, the listener, notification and
                    // the pause, so the loop just repeats every scanDurationMs.
                    if(scanner == null) {
                        continue;
                    }
                } catch(InterruptedException e) {
                    synchronized( callbacks )
                    {
                        if(scanner != null) {
                            for( BleScanCallback callback : callbacks )
                            {
                                scanner.stopScan(callback);
                            }
                        }
                        for( BleScanCallback callback : callbacks )
                        {
                            callback.notifyDevices();
                        }
                    }
                    break;
                }

                synchronized( callbacks )
                {
                    // An IllegalStateException from stopping is printed and the interval still
                    // completes.
                    try {
                        for( BleScanCallback callback : callbacks )
                        {
                            scanner.stopScan(callback);
                        }
                    } catch(IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                if( intervalListener != null )
                {
                    intervalListener.onScanIntervalCompleted();
                }

                // Notify the devices scanned in this interval, then discard them.
                synchronized( callbacks )
                {
                    for( BleScanCallback callback : callbacks )
                    {
                        // notifyDevices clears enabled before replaying, so results arriving after
                        // the stop are dropped; clearing afterwards starts the next interval
                        // empty.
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
                // Other adapter errors are printed and the loop begins a new interval.
                e.printStackTrace();
            }
        }
        // Set after the loop; devices are then discarded so nothing carries over to a later thread
        // reusing this callback.
        running = false;
        TextBridge.newTextBuilder("BluetoothScan[").append(threadId).append("]");
        synchronized (callbacks) {
            for( BleScanCallback callback : callbacks )
            {
                callback.clearDevices();
            }
        }
    }
}
