/*
 * Runs one Android BLE scan at a time for a single listener, and turns platform scan callbacks
 * into scan results posted to that listener through a Handler. A subclass supplies the platform
 * start, the platform stop and the adapter check. startAsyncScan claims the running flag, stores
 * the listener and adapter, starts the platform scan and posts a started event. stopAsyncScan,
 * handleScanFailure and the adapter state receiver clear that state and post a stopped event.
 * Platform callbacks enter through dispatchScanResult, which drops results whenever no listener or
 * adapter is stored, so the running flag, listener and adapter are the state all these paths
 * share.
 */
package com.valmerel.io.btle.driver.android.internal.scanner.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.api.exception.BtleAdapterNotPoweredException;
import com.valmerel.io.btle.api.exception.BtleException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScanner;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScannerContext;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAndroidBtleScanner implements IAndroidBtleScanner {

    public static final String SCANNER_INTERFACE_NAME = IAndroidBtleScanner.class.getName();
    /**
     * Subclasses declare their loggers under the same interface name, so all scanner variants log
     * in one category.
     */
    private static final Logger  LOGGER               = LoggerFactory.getLogger(SCANNER_INTERFACE_NAME);
    public final         IAndroidBtleScannerContext context;
    /**
     * True from the moment startAsyncScan claims a scan until a stop, a failure or a failed start
     * clears it.
     */
    private final AtomicBoolean                       scanRunning           = new AtomicBoolean(false);
    /**
     * Listener and adapter of the current scan; both are null while idle, and dispatchScanResult
     * reads them to decide whether a result is delivered.
     */
    private final AtomicReference<IBtleScanListener>  scanListenerRef       = new AtomicReference<>(null);
    private final AtomicReference<IAndroidBtleAdapter> adapterRef           = new AtomicReference<>(null);
    /**
     * Listener callbacks run on this Handler's thread, which is the main thread unless
     * setScanEvtDispatchHandler replaces it.
     */
    private final AtomicReference<Handler>            scanEvtDispatchHandlerRef =
            new AtomicReference<>(new Handler(Looper.getMainLooper()));
    private final AndroidBtleAdapaterStateWatcher adapaterStateWatcher = new AndroidBtleAdapaterStateWatcher();

    public AbstractAndroidBtleScanner(IAndroidBtleScannerContext context) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(context);
        this.context = context;
        // The receiver is registered on the app context at construction, so adapter state changes
        // can stop a scan from the very first start.
        this.adapaterStateWatcher.register(context.getAndroidAppContext());
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    @SneakyThrows
    public static void assertBtEnabled(IAndroidBtleAdapter adapter) {
        ArgUtils.assertNotNull(adapter);
        if (!adapter.isEnabled()) {
            throw new BtleAdapterNotPoweredException("BT disabled");
        }
    }

    /**
     * Builds a result only for LE or dual-mode devices; classic and unknown types yield null. The
     * address is always typed PUBLIC, and null or empty advertising bytes become UBytes.EMPTY. Any
     * RuntimeException from parsing is logged and turned into null, so a bad advertisement never
     * reaches the platform callback as an exception.
     */
    private BtleDeviceScanResult doCreateScanResult(BluetoothDevice btDevice, int rssi, byte[] advDataBytes) {
        try {
            long timestampMillis = this.context.getUnixTsProvider().getMs();
            // only LE capable devices are reported
            int deviceType = btDevice.getType();
            if (deviceType != BluetoothDevice.DEVICE_TYPE_LE && deviceType != BluetoothDevice.DEVICE_TYPE_DUAL) {
                return null;
            }
            BtDeviceAddress addr = BtDeviceAddress.fromString(btDevice.getAddress());
            EBtDeviceAddressType addrType = EBtDeviceAddressType.PUBLIC;
            BtTypedDeviceAddress btadr = new BtTypedDeviceAddress(addrType, addr);
            UBytes advDataBs;
            if (advDataBytes == null || advDataBytes.length == 0) {
                advDataBs = UBytes.EMPTY;
            } else {
                advDataBs = UBytes.create(advDataBytes);
            }
            IBtleAdvData advData = this.context.getAdvDataFactory().createAdvData(advDataBs);
            return new BtleDeviceScanResult(btadr, advData, rssi, timestampMillis);
        } catch (RuntimeException rx) {
            getLogger().warn("FAILED to assemble device scan result", rx);
            return null;
        }
    }

    /**
     * Posts to whichever Handler is current at the time of the call. A false return from post, as
     * when its looper is quitting, is only logged, so the event is lost but no error reaches the
     * scan path.
     */
    private void doDispatchScanEvent(Runnable evt) {
        if (evt == null) {
            return;
        }
        try {
            if (!this.scanEvtDispatchHandlerRef.get().post(evt)) {
                getLogger().warn("FAILED to dispatch device scan result event (post returned false)");
            }
        } catch (RuntimeException rx) {
            getLogger().warn("FAILED to dispatch device scan result event", rx);
        }
    }

    /**
     * Does nothing when there is no listener; otherwise the started callback runs later on the
     * dispatch Handler's thread, not on the caller's thread.
     */
    private void doDispatchScanStarted(
            final IAndroidBtleAdapter adapter,
            final IBtleScanListener listener) {
        if (listener == null) {
            return;
        }
        getLogger().debug("dispatching scan started");
        doDispatchScanEvent(new Runnable() {
            @Override
            public void run() {
                listener.onBtScanStarted(adapter);
            }
        });
    }

    private void doDispatchScanStopped(final IAndroidBtleAdapter adapter, final IBtleScanListener listener) {
        if (listener == null) {
            return;
        }
        getLogger().debug("dispatching scan stopped");
        doDispatchScanEvent(new Runnable() {
            @Override
            public void run() {
                listener.onBtScanStopped(adapter);
            }
        });
    }

    /**
     * Public entry point for subclass callbacks. The result is built before the listener check.
     * The listener and adapter are read once and captured in the Runnable, so a stop after posting
     * does not change an event that is already queued.
     */
    public final void dispatchScanResult(BluetoothDevice btleDevice, int rssi, final byte[] advDataBs) {
        final BtleDeviceScanResult result = doCreateScanResult(btleDevice, rssi, advDataBs);
        if (result == null) {
            return;
        }
        final IBtleScanListener listener = this.scanListenerRef.get();
        final IAndroidBtleAdapter adapter = this.adapterRef.get();
        // Results that arrive while idle, or after stopAsyncScan has cleared the listener, are
        // dropped here.
        if (listener == null || adapter == null) {
            return;
        }
        getLogger().debug("dispatching scan result: {}", result);
        doDispatchScanEvent(new Runnable() {
            @Override
            public void run() {
                listener.onBtDeviceFound(adapter, result);
            }
        });
    }

    @Override
    public boolean canStartAsyncScan(IAndroidBtleAdapter adapter) throws IllegalArgumentException {
        ArgUtils.assertNotNull(adapter);
        if (this.scanRunning.get()) {
            return false;
        }
        try {
            checkAdapterEnabled(adapter);
        } catch (BtleAdapterException bax) {
            return false;
        }
        return true;
    }

    /**
     * Called by subclasses when the platform reports a failure. Clears the listener, the adapter
     * and the running flag so a new start is possible, and posts a stopped event only if both a
     * listener and an adapter were stored.
     */
    public final synchronized void handleScanFailure(BtleAdapterException scanaEx) {
        final IBtleScanListener listener = this.scanListenerRef.get();
        final IAndroidBtleAdapter adapter = this.adapterRef.get();
        getLogger().warn("scan FAILURE, cleaning up..", scanaEx);
        this.scanListenerRef.set(null);
        this.adapterRef.set(null);
        this.scanRunning.set(false);
        if (listener != null && adapter != null) {
            doDispatchScanStopped(adapter, listener);
        }
    }

    @Override
    public synchronized void startAsyncScan(IAndroidBtleAdapter adapter, IBtleScanListener listener)
            throws IllegalArgumentException, IllegalStateException, BtleAdapterException {
        // Delegates with null settings, which in the subclasses shown means no filters and
        // low-latency mode.
        startAsyncScan(adapter, listener, null);
    }

    @Override
    public synchronized void startAsyncScan(IAndroidBtleAdapter adapter, IBtleScanListener listener,
            BtleFilteredScanSettings scanSetting) throws IllegalArgumentException, IllegalStateException,
            BtleAdapterException {
        ArgUtils.assertNotNull(adapter);
        ArgUtils.assertNotNull(listener);
        // The flag is claimed atomically before any check. A repeat start with the same listener
        // instance returns without error; a different listener gets IllegalStateException.
        if (this.scanRunning.getAndSet(true)) {
            if (this.scanListenerRef.get() != listener) {
                throw new IllegalStateException("already scanning");
            }
            return;
        }
        try {
            checkAdapterEnabled(adapter);
            // Listener and adapter are stored before the platform scan starts, so results reported
            // right after the start are already deliverable.
            this.scanListenerRef.set(listener);
            this.adapterRef.set(adapter);
            startPlatformScan(adapter, scanSetting);
            doDispatchScanStarted(adapter, listener);
        } catch (BtleAdapterException | RuntimeException baX) {
            this.scanListenerRef.set(null);
            this.scanRunning.set(false);
            throw baX;
        }
    }

    /**
     * Called inside startAsyncScan after checkAdapterEnabled, while the listener and adapter are
     * already stored; a failure must be thrown to abort the start.
     */
    public abstract void startPlatformScan(IAndroidBtleAdapter adapter, BtleFilteredScanSettings scanSetting)
            throws BtleAdapterException;

    public abstract void stopPlatformScan(IAndroidBtleAdapter adapter);

    public abstract void checkAdapterEnabled(IAndroidBtleAdapter adapter) throws BtleAdapterException;

    @Override
    public IBtleIseoAdvServiceDataUtils getIseoAdvServiceDataUtils() {
        return this.context.getAdvDataFactory().getIseoAdvServiceDataUtils();
    }

    @Override
    public Handler getScanEvtDispatchHandler() {
        return this.scanEvtDispatchHandlerRef.get();
    }

    @Override
    public boolean isScanning() {
        return this.scanRunning.get();
    }

    @Override
    public void setScanEvtDispatchHandler(Handler handler) throws IllegalArgumentException {
        ArgUtils.assertNotNull(handler);
        this.scanEvtDispatchHandlerRef.set(handler);
    }

    @Override
    public synchronized boolean stopAsyncScan() throws BtleAdapterException {
        if (!this.scanRunning.getAndSet(false)) {
            return false;
        }
        final IBtleScanListener listener = this.scanListenerRef.get();
        final IAndroidBtleAdapter adapter = this.adapterRef.get();
        this.scanListenerRef.set(null);
        stopPlatformScan(adapter);
        this.adapterRef.set(null);
        this.scanRunning.set(false);
        doDispatchScanStopped(adapter, listener);
        return true;
    }

    /**
     * Stops the running scan when the system reports any adapter state other than ON.
     */
    public class AndroidBtleAdapaterStateWatcher extends BroadcastReceiver {
        public static final String RECEIVER_ACTION = "android.bluetooth.adapter.action.STATE_CHANGED";

        private AndroidBtleAdapaterStateWatcher() {
        }

        public BroadcastReceiver register(Context context) {
            context.registerReceiver(this, new IntentFilter(RECEIVER_ACTION));
            return this;
        }

        @Override
        public void onReceive(Context context, final Intent intent) {
            final IAndroidBtleScanner scanner = AbstractAndroidBtleScanner.this;
            if (!scanner.isScanning()) {
                return;
            }
            if (!RECEIVER_ACTION.equals(intent.getAction())) {
                return;
            }
            if (!intent.hasExtra(BluetoothAdapter.EXTRA_STATE)) {
                return;
            }
            int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // any state other than ON stops the running scan
            if (BluetoothAdapter.STATE_ON == newState) {
                return;
            }
            getLogger().debug("detected BT adapter state change, stopping scan");
            try {
            	scanner.stopAsyncScan();
            } catch (BtleException bax) {
                getLogger().warn("failed to scan", bax);
            }
        }

    }
}
