/*
 * Extends the generic adapter contract with Android-specific access to the platform
 * BluetoothAdapter, a BLE scanner, and readable and replaceable GATT I/O settings.
 */
package com.valmerel.io.btle.driver.android.internal;

import android.bluetooth.BluetoothAdapter;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.driver.android.BtleAndroidGattIoSettings;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScanner;

public interface IAndroidBtleAdapter
        extends IBtleAdapter {

    // -----------------------------------------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    BluetoothAdapter getAndroidBtAdapter();

    IAndroidBtleScanner getBtleScanner();

    BtleAndroidGattIoSettings getGattIoSettings();

    /**
     * Declared to throw IllegalArgumentException; which settings are refused is left to
     * implementations.
     */
    void setGattIoSettings(BtleAndroidGattIoSettings settings)
            throws IllegalArgumentException;
}
