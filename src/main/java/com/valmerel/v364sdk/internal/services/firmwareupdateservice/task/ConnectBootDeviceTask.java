/*
 * Connects to a device in bootloader mode over Bluetooth and returns the connected bootloader,
 * which UpdateFirmwareTask then uses for the upload. The product factory builds the bootloader for
 * the given MAC address, and connect is called once on it. If no product is found, or the
 * connection fails, the task throws a V364SdkException, and each case has its own error code.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.task;

import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.btproduct.bootloader.impl.IseoIBTBootloader;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectBootDeviceTask implements Callable<IBTBootloader> {

    private static final String TAG = "ConnectBootDeviceTask";
    private final Logger logger = Logger.getLogger(TAG);

    private BTProductFactory btProductFactory;
    private String macAddress;

    public ConnectBootDeviceTask(String macAddress, BTProductFactory btProductFactory){
        this.macAddress = macAddress;
        this.btProductFactory = btProductFactory;
    }
    @Override
    public IBTBootloader call() throws Exception {
        logger.log(Level.INFO, "Call ConnectBootDeviceTask");
        // The result is cast to IseoIBTBootloader, so the factory must return that class here; any
        // other class makes the cast throw ClassCastException.
        IseoIBTBootloader btBootloader = (IseoIBTBootloader) btProductFactory.getBTProduct(BtleV364DeviceFactory.getInstance(), macAddress, "", IBTBootloader.class);
        if (btBootloader == null) {
            throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_NOT_FOUND, "BTBootloader is null");
        }

        if (!btBootloader.connect()) {
            throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_CONNECTION_FAIL, "BT Connection FAIL");
        }

        return btBootloader;
    }
}
