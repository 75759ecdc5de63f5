/*
 * Contract for a single Bluetooth LE adapter. It covers asynchronous scanning that reports through
 * IBtleScanListener, creating SLIP client connections, running a SLIP server whose events go to
 * IBtleSlipServerListener, and powering the adapter on or off. Adapter operations declare
 * BtleAdapterException, and starting a scan or the server in a disallowed state declares
 * IllegalStateException.
 */
package com.valmerel.io.btle.api;

import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.core.BtleSlipServerSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;

public interface IBtleAdapter {

    int getAdapterId();

    String getAdapterInfo() throws BtleAdapterException;

    IBtleAdapterCapabilities getAdapterCapabilities() throws BtleAdapterException;

    IBtleIseoAdvServiceDataUtils getIseoAdvServiceDataUtils();

    boolean canStartAsyncScan();

    boolean isAvailable();

    boolean isEnabled();

    boolean isScanning();

    void startAsyncScan(IBtleScanListener scanListener) throws IllegalArgumentException, IllegalStateException, BtleAdapterException;

    /**
     * Overload that also takes filter settings, as opposed to the unfiltered form above.
     */
    void startAsyncScan(IBtleScanListener scanListener, BtleFilteredScanSettings scanSettings) throws IllegalArgumentException, IllegalStateException, BtleAdapterException;

    boolean stopAsyncScan() throws BtleAdapterException;

    IBtleSlipClientConnection createSlipClientConnection(BtleSlipClientConnectionSettings settings) throws IllegalArgumentException, BtleAdapterException;

    boolean isSlipServerRunning();

    boolean isSlipServerSupported();

    /**
     * Failure to start is reported through BtleSlipServerStartFailedException, separate from
     * argument and state errors.
     */
    void startSlipServer(BtleSlipServerSettings serverSettings, IBtleSlipServerListener listener) throws IllegalArgumentException, IllegalStateException, BtleSlipServerStartFailedException;

    void stopSlipServer();

    boolean powerOff() throws BtleAdapterException;

    boolean powerOn() throws BtleAdapterException;

}
