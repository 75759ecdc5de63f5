/*
 * Creates the Android legacy service after making sure the shared Bluetooth device factory exists.
 * Driver or device failures become a V364SdkException with SDK_CONTEXT_ERROR.
 */
package com.valmerel.v364droidsdk.service.legacyservice;

import com.valmerel.io.btle.api.IBtleManager;
import com.valmerel.io.btle.api.exception.BtleDriverException;
import com.valmerel.io.btle.driver.android.BtleDriverAndroid;
import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceException;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.legacyservice.ILegacyService;

public class DroidLegacyServiceFactory {
    public ILegacyService createDroidLegacyService() throws V364SdkException {
        try {
            // The Bluetooth manager is looked up on every call, before checking whether the device
            // factory is already initialized.
            IBtleManager btleManager = BtleDriverAndroid.getInstance(AndroidContext.getContext()).getBtManager();

            if (BtleV364DeviceFactory.getInstance()==null)
                BtleV364DeviceFactory.initialize(btleManager.getDefaultAdapter());

            // Each call returns a new service with its own product factory.
            return new DroidLegacyService(new BTProductFactory());
        } catch(BtleDriverException | BtleV364DeviceException e) {
            throw new V364SdkException(V364SdkErrorCode.SDK_CONTEXT_ERROR, e.getMessage());
        }
    }
}
