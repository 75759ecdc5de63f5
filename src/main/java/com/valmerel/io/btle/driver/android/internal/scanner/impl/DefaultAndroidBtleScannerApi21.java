/*
 * Runs scans through the BluetoothLeScanner API. startPlatformScan builds ScanSettings through
 * configureSettings, which subclasses may extend, encodes any BtleScanFilter list into platform
 * ScanFilters, and starts the scan with one shared ScanCallbackHandler. That handler forwards each
 * result's device, RSSI and raw record bytes to dispatchScanResult, unpacks batches into single
 * results, and reports platform failures through handleScanFailure. Stopping passes the same
 * callback instance, so the platform can match it to the running scan.
 */
package com.valmerel.io.btle.driver.android.internal.scanner.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.core.BtleScanFilter;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.core.AndroidBtleScanFilterEncoder;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScannerContext;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAndroidBtleScannerApi21 extends AbstractAndroidBtleScanner {

    public static final  int    MIN_SDK_VERSION = 21;
    private static final Logger LOGGER          = LoggerFactory.getLogger(SCANNER_INTERFACE_NAME);
    /**
     * One callback instance for the scanner's lifetime; stopScan identifies the scan to stop by
     * this object.
     */
    public final ScanCallback scanCallback = new ScanCallbackHandler();
    public final AndroidBtleScanFilterEncoder filterEncoder = new AndroidBtleScanFilterEncoder();

    public DefaultAndroidBtleScannerApi21(IAndroidBtleScannerContext context) throws IllegalArgumentException {
        super(context);
    }

    @Override
    @SneakyThrows
    public void startPlatformScan(final IAndroidBtleAdapter adapter,
            final BtleFilteredScanSettings scanSetting) {
        final BluetoothAdapter btAdapter = adapter.getAndroidBtAdapter();
        // getBluetoothLeScanner can return null, for example while Bluetooth is off, and that case
        // is reported as a failed start.
        BluetoothLeScanner scanner = btAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            throw new BtleAdapterException("failed to retrieve LeScanner");
        }
        ScanSettings.Builder settingsBldr = new ScanSettings.Builder();
        configureSettings(settingsBldr, scanSetting);
        // Stays null when there are no filters, and the scan then runs unfiltered.
        List<ScanFilter> filterList = null;
        if (!(scanSetting == null || !scanSetting.hasScanFilters())) {
            final List<BtleScanFilter> filters = scanSetting.getScanFilters();
            filterList = new ArrayList<>(filters.size());
            for (BtleScanFilter f : filters) {
                final ScanFilter ff;
                try {
                    ff = this.filterEncoder.encode(f);
                } catch (RuntimeException | CodecException codecEx) {
                    throw new IllegalArgumentException("invalid scan filters", codecEx);
                }
                filterList.add(ff);
            }
        }
        ScanSettings scanSettings = settingsBldr.build();
        scanner.startScan(filterList, scanSettings, this.scanCallback);
    }

    @Override
    public final void stopPlatformScan(IAndroidBtleAdapter adapter) {
        // With no scanner, as when Bluetooth is already off, there is nothing to stop and the call
        // returns quietly.
        BluetoothLeScanner scanner = adapter.getAndroidBtAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        try {
            scanner.stopScan(this.scanCallback);
        } catch (RuntimeException rx) {
            LOGGER.warn("FAILED to stop scan", rx);
        }
    }

    @Override
    public void checkAdapterEnabled(IAndroidBtleAdapter adapter) {
        assertBtEnabled(adapter);
    }

    /**
     * A report delay of 0 asks for each result as soon as it is found. Background scans use
     * low-power mode; null settings or foreground scans use low-latency mode.
     */
    public void configureSettings(ScanSettings.Builder settingsBldr,
            BtleFilteredScanSettings scanSetting) {
        settingsBldr.setReportDelay(0);
        if (scanSetting != null && scanSetting.isBackgroundScan()) {
            settingsBldr.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        } else {
            settingsBldr.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        }
    }

    public class ScanCallbackHandler extends ScanCallback {
        private ScanCallbackHandler() {
        }

        @Override
        public void onScanResult(int callbackType, ScanResult sr) {
            if (sr == null) {
                return;
            }
            final ScanRecord srr = sr.getScanRecord();
            byte[] scanRecBs = srr == null ? null : srr.getBytes();
            final BluetoothDevice device = sr.getDevice();
            final int rssi = sr.getRssi();
            DefaultAndroidBtleScannerApi21.this.dispatchScanResult(device, rssi, scanRecBs);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (results == null || results.isEmpty()) {
                return;
            }
            int callbackType = ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
            for (final ScanResult result : results) {
                onScanResult(callbackType, result);
            }
        }

        @Override
        public void onScanFailed(int error) {
            BtleAdapterException scanEx = new BtleAdapterException("Scan Failed - EC: " + error);
            DefaultAndroidBtleScannerApi21.this.handleScanFailure(scanEx);
        }

    }
}
