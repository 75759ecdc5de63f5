/*
 * Runs scans through the legacy BluetoothAdapter.startLeScan API, registering the scanner object
 * itself as the LeScanCallback, so each reported device goes straight to dispatchScanResult.
 * Filtered scans are refused because this API takes no filters, and the adapter check only tests
 * that Bluetooth is enabled.
 */
package com.valmerel.io.btle.driver.android.internal.scanner.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotSupportedException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScannerContext;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAndroidBtleScannerApi18 extends AbstractAndroidBtleScanner implements BluetoothAdapter.LeScanCallback {

    public static final  int    MIN_SDK_VERSION = 18;
    private static final Logger LOGGER          = LoggerFactory.getLogger(SCANNER_INTERFACE_NAME);

    public DefaultAndroidBtleScannerApi18(IAndroidBtleScannerContext ctx) throws IllegalArgumentException {
        super(ctx);
    }

    @Override
    @SneakyThrows
    public final void startPlatformScan(IAndroidBtleAdapter adapter, BtleFilteredScanSettings scanSetting) {
        // Null settings, or settings without filters, pass. Any filter list fails with
        // BtleAdapterOpNotSupportedException, and startAsyncScan then resets its state.
        if (!(scanSetting == null || !scanSetting.hasScanFilters())) {
            throw new BtleAdapterOpNotSupportedException("filtered scan not supported on this device");
        }
        boolean success;
        // A thrown RuntimeException and a false return both become BtleAdapterException, so
        // startAsyncScan sees a single failure type.
        try {
            success = adapter.getAndroidBtAdapter().startLeScan(this);
        } catch (RuntimeException rx) {
            throw new BtleAdapterException("failed to start scan", rx);
        }
        if (!success) {
            throw new BtleAdapterException("failed to start scan");
        }
    }

    @Override
    public final void stopPlatformScan(IAndroidBtleAdapter adapter) {
        try {
            // The same callback instance that was passed to startLeScan identifies the scan to
            // stop; errors are logged, not thrown, so stopAsyncScan can finish clearing its state.
            adapter.getAndroidBtAdapter().stopLeScan(this);
        } catch (RuntimeException rx) {
            LOGGER.warn("FAILED to stop scan", rx);
        }
    }

    @Override
    public final void checkAdapterEnabled(IAndroidBtleAdapter adapter) {
        assertBtEnabled(adapter);
    }

    @Override
    public void onLeScan(BluetoothDevice btDevice, int rssi, byte[] advDataBytes) {
        dispatchScanResult(btDevice, rssi, advDataBytes);
    }
}
