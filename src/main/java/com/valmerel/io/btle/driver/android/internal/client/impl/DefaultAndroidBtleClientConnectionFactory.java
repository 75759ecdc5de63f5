/*
 * Default factory that holds a Context, a Unix timestamp provider and a timeout factory, each
 * checked non-null at construction. Every createSlipClientConnection call builds a new
 * DefaultAndroidBtleSlipClientConnection from the call's adapter and settings plus those three
 * shared instances. The factory keeps no reference to the connections it returns, so their
 * lifecycle belongs to the caller.
 */
package com.valmerel.io.btle.driver.android.internal.client.impl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.driver.android.BtleAndroidGattIoSettings;
import com.valmerel.io.btle.driver.android.internal.client.IAndroidBtleClientConnectionFactory;

public class DefaultAndroidBtleClientConnectionFactory
        implements IAndroidBtleClientConnectionFactory {

    /**
     * Same instance handed to every connection this factory creates.
     */
    public final Context context;
    public final ITimestampProvider unixTsProvider;
    public final ITimeoutFactory timeoutFactory;

    public DefaultAndroidBtleClientConnectionFactory(Context context,
                                                     ITimestampProvider unixTsProvider,
                                                     ITimeoutFactory timeoutFactory)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(context);
        ArgUtils.assertNotNull(unixTsProvider);
        ArgUtils.assertNotNull(timeoutFactory);

        this.context = context;
        this.unixTsProvider = unixTsProvider;
        this.timeoutFactory = timeoutFactory;
    }

    /**
     * No argument checks happen here; any IllegalArgumentException can only come from the
     * connection constructor.
     */
    @Override
    public IBtleSlipClientConnection createSlipClientConnection(BluetoothAdapter btleAdapter,
                                                                BtleSlipClientConnectionSettings connSettings,
                                                                BtleAndroidGattIoSettings ioSettings)
            throws IllegalArgumentException {
        // Argument order differs from this method's: settings first, then adapter, then the shared
        // dependencies.
        return new DefaultAndroidBtleSlipClientConnection(connSettings, ioSettings, btleAdapter, this.context,
                this.unixTsProvider, this.timeoutFactory);
    }

    @Override
    public ITimeoutFactory getTimeoutFactory() {
        // Returns the instance given to every connection, so callers share its timeout behaviour.
        return this.timeoutFactory;
    }

    @Override
    public ITimestampProvider getUnixTsProvider() {
        return this.unixTsProvider;
    }
}
