package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base for scan threads: holds the adapter, a numeric id, the interval timings and a stop flag
 * that cannot be lost.
 */
public abstract class BaseScanThread extends Thread {
    /**
     * Static ids autoincremented to assign a numeric identifier to the instance of the thread.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * property to flag the thread's status
     */
    public final AtomicBoolean interrupted = new AtomicBoolean(false);

    /**
     * Adapter bluetooth that allows communication to the controller
     */
    public final BluetoothAdapter bluetoothAdapter;

    /**
     * value that goes from 1 to n, where n is the quantity of instances of this class created.
     */
    public final int threadId;
    
    /**
     * Listener notified after each scan interval
     */
    public IntervalListener intervalListener;

    /**
     * Duration of each scan, in milliseconds
     */
    public static long scanDurationMs = 4000;

    /**
     * Pause between two scans, in milliseconds
     */
    public static long pauseMs = 1000;


    
    public BaseScanThread(BluetoothAdapter adapter) {
        bluetoothAdapter = adapter;
        // Ids are 1, 2, 3 and so on in creation order, shared by all subclasses.
        threadId = idCounter.getAndAdd(1);
    }

    public abstract void addCallback(ScanResultListener listener);
    public abstract boolean isScanning();

    @Override
    public final void interrupt() {
        // Thread clears its own interrupt status when sleep throws InterruptedException. This flag
        // keeps a stop visible after that.
        interrupted.set(true);
        super.interrupt();
    }

    @Override
    final public boolean isInterrupted() {
        // True after interrupt(), even once the thread's own status has been cleared.
        return super.isInterrupted() || interrupted.get();
    }

    
    public interface IntervalListener {
        void onScanIntervalCompleted();
    }
}
