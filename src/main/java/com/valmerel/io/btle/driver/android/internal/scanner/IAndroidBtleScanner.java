/*
 * Defines the scanning operations that the adapter hands over to. Every call that starts a scan or
 * checks whether one can start takes the adapter as a parameter instead of holding one. Events are
 * posted through a Handler that can be set and read.
 */
package com.valmerel.io.btle.driver.android.internal.scanner;

import android.os.Handler;

import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;

public interface IAndroidBtleScanner {

    boolean canStartAsyncScan(IAndroidBtleAdapter adapter) throws IllegalArgumentException;

    /**
     * The Handler that scan events are dispatched through; setScanEvtDispatchHandler replaces it.
     */
    Handler getScanEvtDispatchHandler();

    IBtleIseoAdvServiceDataUtils getIseoAdvServiceDataUtils();

    boolean isScanning();

    void setScanEvtDispatchHandler(Handler handler)
            throws IllegalArgumentException;

    void startAsyncScan(IAndroidBtleAdapter adapter,
                        IBtleScanListener listener)
            throws IllegalArgumentException, IllegalStateException, BtleAdapterException;

    void startAsyncScan(IAndroidBtleAdapter adapter,
                        IBtleScanListener listener, BtleFilteredScanSettings settings)
            throws IllegalArgumentException, IllegalStateException, BtleAdapterException;

    /**
     * DefaultAndroidBtleAdapter returns this result from its own stopAsyncScan and ignores it
     * during powerOff.
     */
    boolean stopAsyncScan() throws BtleAdapterException;
}
