package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import app.bridge.TextBridge;

import java.util.ArrayList;

/**
 * @brief this class provides a way to handle the scanner.
 */
public class BleScanManager {
    /**
     * Bluetooth manager in charge of providing the adapter.
     */
    public final BluetoothManager bluetoothManager;

    /**
     * When a thread is created, the last entry is used as its callback.
     */
    public final ArrayList<ScanResultListener> listeners = new ArrayList<>();
    public BaseScanThread scanThread = null;
    public BaseScanThread.IntervalListener intervalListener = null;
    public static BleScanManager instance;

    /**
     * @brief function to obtain the singleton
     * @param bluetoothManager Manager of the system bluetooth, necessary to obtain the adapter.
     * @return an instance of this class
     */
    public static synchronized BleScanManager getInstance(BluetoothManager bluetoothManager, ScanResultListener l) {
        // Once the instance exists, the arguments of later calls are ignored.
        if( instance == null )
        {
            instance = new BleScanManager( bluetoothManager, l );
        }
        return instance;
    }

    /**
     * Needs a prior startScan, since scanThread is used without a null check. The thread keeps
     * only the last added callback from its next interval on.
     */
    public void setListener(ScanResultListener l)
    {
        synchronized (listeners) {
            listeners.clear();
            listeners.add(l);
        }
        scanThread.addCallback(l);
    }

    
    /**
     * Constructor
     * @param bluetoothManager Manager of the system bluetooth, necessary to obtain the adapter.
     */
    public BleScanManager(BluetoothManager bluetoothManager, ScanResultListener l) {
        this.bluetoothManager = bluetoothManager;
        listeners.add(l);
    }

    /**
     * @brief Function used to start the scan
     */
    public synchronized void startScan() {
        BluetoothAdapter adapter = bluetoothManager.getAdapter();

        boolean createThread = true;
        if( scanThread != null )
        {
            // A thread that has stopped, or was asked to stop, is replaced.
            if (scanThread.isScanning() && !scanThread.isInterrupted()) {
                createThread = false;

                TextBridge.newTextBuilder("BluetoothScan[").append(scanThread.threadId).append("]");
            }
        }

        if( createThread )
        {
            synchronized (listeners) {
                // Always a ModernScanThread, so the last listener must be a BleScanCallback or the
                // cast fails.
                scanThread = new ModernScanThread( adapter,
                        (BleScanCallback) listeners.get(listeners.size() - 1));
            }

            TextBridge.newTextBuilder("BluetoothScan[").append(scanThread.threadId).append("]");

            // Copied before start, so the first interval already sees the listener.
            scanThread.intervalListener = intervalListener;
            scanThread.start();
        }
    }

    /**
     * @brief Function to stop the current scan
     */
    public synchronized void stopScan() {
        // Interrupt the thread if it exists.
        if(scanThread != null) {
            // interrupt wakes the thread's sleep. join waits until run has cleared the devices.
            // Because this method is synchronized, startScan cannot run in between.
            scanThread.interrupt();
            try {
                scanThread.join();
            } catch(InterruptedException e) {
                // If the caller is interrupted while joining, the scan thread may still be running
                // when this returns.
                e.printStackTrace();
            }
        }
    }

}
