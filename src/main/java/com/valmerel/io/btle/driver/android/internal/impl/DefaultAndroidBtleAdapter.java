/*
 * Implements the adapter as a facade over one Android BluetoothAdapter, handing scanning to the
 * scanner, client connections to the connection factory and the SLIP server to the server object,
 * and passing itself to the scanner and server calls. Power, info and connection methods
 * synchronize on this instance, so they do not interleave with each other. The GATT I/O settings
 * live in an atomic reference that can be replaced at any time; each new client connection takes
 * the value current when it is created. A SecurityException from Android becomes false for the
 * status checks and BtleAdapterOpNotPermittedException for the power methods.
 */
package com.valmerel.io.btle.driver.android.internal.impl;

import android.bluetooth.BluetoothAdapter;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapterCapabilities;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.IBtleSlipServerListener;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.core.BtleSlipServerSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.api.exception.BtleAdapterNotAvailableException;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotPermittedException;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;
import com.valmerel.io.btle.driver.android.BtleAndroidGattIoSettings;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.client.IAndroidBtleClientConnectionFactory;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScanner;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServer;

import java.util.concurrent.atomic.AtomicReference;

public class DefaultAndroidBtleAdapter implements IAndroidBtleAdapter {

    public final BluetoothAdapter androidBtAdapter;

    public final IAndroidBtleScanner btleScanner;
    public final IAndroidBtleSlipServer slipServer;
    public final IBtleAdapterCapabilities adapterCapabilities;
    public final IAndroidBtleClientConnectionFactory clientConnectionFactory;

    /**
     * Starts with a default-built settings object, so getGattIoSettings never returns null and
     * setGattIoSettings refuses null.
     */
    public final AtomicReference<BtleAndroidGattIoSettings> gattIoSettings =
            new AtomicReference<>(new BtleAndroidGattIoSettings.Builder().build());

    public DefaultAndroidBtleAdapter(BluetoothAdapter androidBtAdapter,
                                     IBtleAdapterCapabilities adapterCapabilities,
                                     IAndroidBtleScanner scanner,
                                     IAndroidBtleClientConnectionFactory clientConnectionFactory,
                                     IAndroidBtleSlipServer slipServer)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(androidBtAdapter);
        ArgUtils.assertNotNull(adapterCapabilities);
        ArgUtils.assertNotNull(scanner);
        ArgUtils.assertNotNull(clientConnectionFactory);
        ArgUtils.assertNotNull(slipServer);

        this.androidBtAdapter = androidBtAdapter;
        this.btleScanner = scanner;
        this.clientConnectionFactory = clientConnectionFactory;
        this.slipServer = slipServer;
        this.adapterCapabilities = adapterCapabilities;
    }

    @Override
    public boolean canStartAsyncScan() {
        return this.btleScanner.canStartAsyncScan(this);
    }

    @Override
    public synchronized IBtleSlipClientConnection createSlipClientConnection(
            BtleSlipClientConnectionSettings settings)
            throws IllegalArgumentException, BtleAdapterNotAvailableException {
        ArgUtils.assertNotNull(settings);

        // The settings are read once, so a concurrent setGattIoSettings affects only later
        // connections, never this one.
        BtleAndroidGattIoSettings gattIoSettings = this.gattIoSettings.get();
        return this.clientConnectionFactory.createSlipClientConnection(this.androidBtAdapter,
                settings,
                gattIoSettings);
    }

    @Override
    public IBtleAdapterCapabilities getAdapterCapabilities() throws BtleAdapterException {
        return adapterCapabilities;
    }

    @Override
    public int getAdapterId() {
        // The id is always 0, matching the manager, which exposes this adapter as its only one.
        return 0;
    }

    @Override
    public synchronized String getAdapterInfo() throws BtleAdapterException {
        StringBuilder sb = new StringBuilder();

        // The info string is the address, or "[N/A]" when it is null, followed by " - 'name'" only
        // if the name is non-empty; for example address A and name N give "A - 'N'", and a null
        // address with an empty name gives "[N/A]".
        String address = androidBtAdapter.getAddress();
        if (address != null) {
            sb.append(address);
        } else {
            sb.append("[N/A]");
        }

        String adapterName = androidBtAdapter.getName();
        if (adapterName != null && adapterName.length() != 0) {
            sb.append(" - '");
            sb.append(adapterName);
            sb.append("'");
        }

        return sb.toString();
    }

    public synchronized String getAdapterName() throws BtleAdapterException {
        String result = androidBtAdapter.getName();

        // Only null is treated as unavailable; an empty name is returned as it is.
        if (result == null) {
            throw new BtleAdapterException("adapter name not available");
        }

        return result;
    }

    @Override
    public BluetoothAdapter getAndroidBtAdapter() {
        return androidBtAdapter;
    }

    @Override
    public IAndroidBtleScanner getBtleScanner() {
        return btleScanner;
    }

    @Override
    public BtleAndroidGattIoSettings getGattIoSettings() {
        return this.gattIoSettings.get();
    }

    @Override
    public IBtleIseoAdvServiceDataUtils getIseoAdvServiceDataUtils() {
        return this.btleScanner.getIseoAdvServiceDataUtils();
    }

    @Override
    public boolean isAvailable() {
        try {
            // The return value is ignored: availability means only that the call does not throw
            // SecurityException, so a disabled adapter still counts as available.
            androidBtAdapter.isEnabled();
            return true;
        } catch (SecurityException secx) {
            return false;
        }
    }

    @Override
    public boolean isEnabled() {
        try {
            return androidBtAdapter.isEnabled();
        } catch (SecurityException secx) {
            return false;
        }
    }

    @Override
    public boolean isScanning() {
        return btleScanner.isScanning();
    }

    @Override
    public boolean isSlipServerRunning() {
        return this.slipServer.isRunning();
    }

    @Override
    public boolean isSlipServerSupported() {
        return this.slipServer.isSupported();
    }

    @Override
    public synchronized boolean powerOff() throws BtleAdapterException {
        try {
            // Already off counts as success, so disable is not called again.
            if (!androidBtAdapter.isEnabled()) {
                return true;
            }

            // A running scan is stopped before the adapter is disabled; the result of
            // stopAsyncScan is not checked.
            if (isScanning()) {
                stopAsyncScan();
            }

            // The result is whatever disable returns, so false means Android refused the request.
            return androidBtAdapter.disable();

        } catch (SecurityException secx) {
            throw new BtleAdapterOpNotPermittedException(secx);
        }
    }

    @Override
    public synchronized boolean powerOn() throws BtleAdapterException {
        try {
            // Already on counts as success without calling enable.
            if (androidBtAdapter.isEnabled()) {
                return true;
            }

            return androidBtAdapter.enable();

        } catch (SecurityException secx) {
            throw new BtleAdapterOpNotPermittedException(secx);
        }
    }

    @Override
    public void setGattIoSettings(BtleAndroidGattIoSettings settings)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(settings);
        // Not synchronized; the atomic reference alone makes the new value visible to the next
        // createSlipClientConnection.
        this.gattIoSettings.set(settings);
    }

    @Override
    public void startAsyncScan(IBtleScanListener listener)
            throws IllegalArgumentException, IllegalStateException, BtleAdapterException {
        // The scanner gets this adapter as a parameter, so it holds no adapter of its own.
        this.btleScanner.startAsyncScan(this, listener);
    }

    @Override
    public void startAsyncScan(
            IBtleScanListener listener, BtleFilteredScanSettings settings)
            throws IllegalArgumentException, IllegalStateException, BtleAdapterException {
        this.btleScanner.startAsyncScan(this, listener, settings);
    }

    @Override
    public void startSlipServer(
            BtleSlipServerSettings settings, IBtleSlipServerListener listener)
            throws IllegalArgumentException, BtleSlipServerStartFailedException {
        // The server also receives this adapter, and the listener is handed over unchanged.
        this.slipServer.start(this, settings, listener);
    }

    @Override
    public boolean stopAsyncScan() throws BtleAdapterException {
        return btleScanner.stopAsyncScan();
    }

    @Override
    public void stopSlipServer() {
        this.slipServer.stop();
    }
}
