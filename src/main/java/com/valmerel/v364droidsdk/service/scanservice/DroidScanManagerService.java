/*
 * Android scan manager that hands the key chain and BLE adapter to the inherited
 * BTScanManagerService fields. At construction it also lowers the GATT I/O timeout of the shared
 * Android driver to 5000 ms, so the setting affects every user of that driver instance.
 */
package com.valmerel.v364droidsdk.service.scanservice;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.exception.BtleDriverException;
import com.valmerel.io.btle.driver.android.BtleAndroidGattIoSettings;
import com.valmerel.io.btle.driver.android.BtleDriverAndroid;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.internal.services.scanservice.impl.BTScanManagerService;

public class DroidScanManagerService extends BTScanManagerService {

    public DroidScanManagerService(IKeyChain keychain,IBtleAdapter btleAdapter) {
        this.btleAdapter = btleAdapter;
        this.keyChain = keychain;
        final BtleAndroidGattIoSettings.Builder driverSettings = new BtleAndroidGattIoSettings.Builder();
        driverSettings.setGattIoTimeoutMs(5000); // reduced GATT I/O timeout
        try {
            // Expects the driver to exist already; DroidScanManagerServiceFactory creates it with
            // getInstance before calling this constructor.
            BtleDriverAndroid.getInstanceOrNull().setGattIoSettings(driverSettings.build());
        } catch (BtleDriverException e) {
            // failure to update the driver settings is ignored
        }
    }
}
