/*
 * Contract for building SLIP client connections on a given platform Bluetooth adapter from
 * connection settings and GATT I/O settings. It also exposes the timeout factory and Unix
 * timestamp provider, so code holding only the factory can create timeouts and read time
 * consistently with the connections it builds.
 */
package com.valmerel.io.btle.driver.android.internal.client;

import android.bluetooth.BluetoothAdapter;

import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.driver.android.BtleAndroidGattIoSettings;

public interface IAndroidBtleClientConnectionFactory {

    // -----------------------------------------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    IBtleSlipClientConnection createSlipClientConnection(BluetoothAdapter btleAdapter,
                                                         BtleSlipClientConnectionSettings connSettings,
                                                         BtleAndroidGattIoSettings ioSettings)
            throws IllegalArgumentException;

    ITimeoutFactory getTimeoutFactory();

    ITimestampProvider getUnixTsProvider();
}
