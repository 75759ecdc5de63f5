/*
 * Builds the Android firmware update service, first creating the shared Bluetooth device factory
 * from the Android Bluetooth adapter when none exists yet. Driver and device errors are rethrown
 * as a V364SdkException with MOBILE_SCAN_ERROR.
 */
package com.valmerel.v364droidsdk.service.firmwareupdate;

import com.valmerel.io.btle.api.IBtleManager;
import com.valmerel.io.btle.api.exception.BtleDriverException;
import com.valmerel.io.btle.driver.android.BtleDriverAndroid;
import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceException;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.IFirmwareUpdateServiceFactory;

public class DroidFirmwareUpdateServiceFactory implements IFirmwareUpdateServiceFactory {
    @Override
    public DroidFirmwareUpdateService createFirmwareUpdateService() throws V364SdkException {
        try {
            // The device factory is global and set up once; when it already exists, the Bluetooth
            // manager lookup is skipped entirely.
            if (BtleV364DeviceFactory.getInstance() == null) {
                IBtleManager btleManager = BtleDriverAndroid.getInstance(AndroidContext.getContext()).getBtManager();

                BtleV364DeviceFactory.initialize(btleManager.getDefaultAdapter());
            }

            return new DroidFirmwareUpdateService(new BTProductFactory());
        } catch(BtleDriverException | BtleV364DeviceException e) {
            // Both failure types map to one SDK error code, and only the message is carried over.
            throw new V364SdkException(V364SdkErrorCode.MOBILE_SCAN_ERROR, e.getMessage());
        }
    }
}
