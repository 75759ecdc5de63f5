/*
 * Connects to legacy Bluetooth devices by running a connect task on a single-thread executor, then
 * handing that same executor to the returned device object. Both connect methods follow one path.
 * Each builds its task from productFactory and the caller's arguments, submits it, and blocks on
 * get() inside tryTask. It then attaches the executor to the device. Because the executor is
 * shared, connects and all later commands from every device this service created run one at a
 * time.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.impl;

import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.internal.services.legacyservice.model.impl.BtCsrLegacyDevice;
import com.valmerel.v364sdk.internal.services.legacyservice.model.impl.BtLegacyDevice;
import com.valmerel.v364sdk.internal.services.legacyservice.task.BtLegacyCsrDeviceConnectTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.BtLegacyDeviceConnectTask;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.legacyservice.ILegacyService;
import com.valmerel.v364sdk.services.legacyservice.model.IBtCsrLegacyDevice;
import com.valmerel.v364sdk.services.legacyservice.model.IBtLegacyDevice;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LegacyService implements ILegacyService {

    //region Private Variable Declarations

    private static final String TAG = "LegacyService";
    private final Logger logger = Logger.getLogger(TAG);

    /**
     * Not set by this class. The connect tasks receive whatever it holds when a connect method is
     * called, so it must be assigned before connecting.
     */
    public BTProductFactory productFactory;

    /**
     * Runs the legacy tasks on a single background thread
     */
    private LegacyTaskExecutor legacyTaskExecutor;

    //endregion

    //region Constructor

    public LegacyService() {

        // One executor per service instance, created here and handed to every device this service
        // returns.
        legacyTaskExecutor = new LegacyTaskExecutor();
    }

    //endregion

    //region ILegacyService Interface Implementations


    @Override
    public IBtLegacyDevice connectLegacyDevice(String deviceAddress,
                                               boolean isCMAC,
                                               int auth,
                                               int mtuSize)
            throws V364SdkException {

        // If the task fails, tryTask throws before the executor is attached, so no device is
        // returned. A V364SdkException from the task reaches the caller unwrapped.
        logger.log(Level.INFO, "connectLegacyDevice");

        // Connect to the device at the given address
        BtLegacyDevice btLegacyDevice = legacyTaskExecutor.tryTask(
                () -> legacyTaskExecutor.getLegacyServiceExecutor()
                        .submit(new BtLegacyDeviceConnectTask(productFactory, deviceAddress, isCMAC, auth, mtuSize)).get());

        // Set legacyTaskExecutor - It is used for executing background operations in background threads.
        btLegacyDevice.setLegacyTaskExecutor(legacyTaskExecutor);

        // Return the connected device to the caller.
        return btLegacyDevice;
    }

    @Override
    public IBtCsrLegacyDevice connectCsrLegacyDevice(String deviceAddress,
                                                     boolean isCMAC,
                                                     int auth,
                                                     int mtuSize)
            throws V364SdkException {

        logger.log(Level.INFO, "connectCsrLegacyDevice");

        // Connect to the device at the given address
        BtCsrLegacyDevice btCsrLegacyDevice = legacyTaskExecutor.tryTask(
                () -> legacyTaskExecutor.getLegacyServiceExecutor()
                        .submit(new BtLegacyCsrDeviceConnectTask(productFactory, deviceAddress, isCMAC, auth, mtuSize)).get());

        // The device's command methods run through this executor, so they cannot work until it is
        // set.
        btCsrLegacyDevice.setLegacyTaskExecutor(legacyTaskExecutor);

        return btCsrLegacyDevice;
    }

    //endregion
}
