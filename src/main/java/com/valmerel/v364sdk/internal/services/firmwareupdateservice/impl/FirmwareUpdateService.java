/*
 * Runs each firmware-update operation as a task on one single-thread executor and blocks the
 * caller on the task's result, so at most one of these operations runs at a time. The two
 * updateFirmware overloads chain: the identity-based one first fetches a key firmware file, then
 * hands it to the file-based one. Failures are unwrapped the same way in every method: a
 * V364SdkException cause is rethrown as is, and anything else becomes SDK_INTERNAL_ERROR carrying
 * the original message. The public base64 and v364Factory fields are not set by the constructor
 * and must be assigned before the methods that use them are called.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.impl;

import com.valmerel.v364droidsdk.utils.DroidBase64;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.btproduct.bootloader.impl.IseoIBTBootloader;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.impl.IseoV364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.impl.FirmwareFileBuilder;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.task.ConnectBootDeviceTask;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.task.GetFirmwareFileTask;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.task.GetKeyFirmwareFileTask;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.task.GetPackageInfosTask;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.task.UpdateFirmwareTask;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.task.UpdateFwApplicationProtocolTask;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.IFirmwareUpdateService;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareBuilder;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IPackageInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.validationservice.model.IV364;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * {@link FirmwareUpdateService} is the implementation of the {@link IFirmwareUpdateService}
 */
public class FirmwareUpdateService implements IFirmwareUpdateService {

    /**
     * The main class logging tag.
     */
    private static final String TAG = "FirmwareUpdateService";
    /**
     * The main class logger.
     */
    private final Logger logger = Logger.getLogger(TAG);
    /**
     * One worker thread queues all submitted tasks, so a second caller waits until the current
     * task's get() returns.
     */
    private ExecutorService cmdExecutor = Executors.newSingleThreadExecutor();
    private FirmwareFileBuilder firmwareFileBuilder = new FirmwareFileBuilder();
    /**
     * Handed to the update tasks; stays null unless a caller assigns it.
     */
    public DroidBase64 base64;
    /**
     * Used by getFirmwareFile and getPackageInfos to resolve a user identifier; if it is still
     * null, those calls fail with a NullPointerException.
     */
    public IseoV364Factory v364Factory;
    private BTProductFactory btProductFactory;

    public FirmwareUpdateService(BTProductFactory btProductFactory) {
        this.btProductFactory = btProductFactory;
    }

    @Override
    public IBTBootloader connectBootDevice(String macAddress) throws V364SdkException {
        logger.log(Level.INFO, "connectBootDevice");
        try {
            // get() blocks until the connect task finishes, so the caller receives a bootloader
            // that is already connected or an exception.
            return cmdExecutor.submit(new ConnectBootDeviceTask(macAddress, btProductFactory)).get();
        } catch (InterruptedException | ExecutionException e) {
            // An InterruptedException usually has no cause, so it falls through to the
            // SDK_INTERNAL_ERROR branch.
            if (e.getCause() instanceof V364SdkException) {
                throw (V364SdkException) e.getCause();
            } else {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
            }
        }
    }

    @Override
    public void updateFirmware(IBTBootloader bootDevice, IFirmwareFile firmwareFile,
                               IFirmwareUpdateEvent callback) throws V364SdkException {
        logger.log(Level.INFO, "updateFirmware");
        try {
            if (firmwareFile != null) {
                // bootDevice must be an IseoIBTBootloader; any other implementation fails at this
                // cast before a task is submitted.
                cmdExecutor.submit(new UpdateFirmwareTask((IseoIBTBootloader) bootDevice, firmwareFile,
                        base64, callback)).get();
            } else {
                // Thrown inside the try but not caught there, because the catch only handles
                // InterruptedException and ExecutionException, so it reaches the caller unchanged.
                throw new V364SdkException(V364SdkErrorCode.FIRMWARE_FILE_ERROR,
                        "Firmware file can't be null");
            }

        } catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) {
                throw (V364SdkException) e.getCause();
            } else {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
            }
        }
    }

    @Override
    public void updateFirmware(IBTBootloader bootDevice, IUserIdentity member, IV364 v364,
                               IFirmwareUpdateEvent callback) throws V364SdkException {
        logger.log(Level.INFO, "updateFirmware");
        try {
            // v364 must be a V364 instance for this cast; an empty string is passed as the third
            // task argument.
            IFirmwareFile keyFW = cmdExecutor.submit(new GetKeyFirmwareFileTask((V364) v364, member, "")).get();
            // The inner call runs on the caller thread after get() has returned, so the worker is
            // free again to run the update task.
            this.updateFirmware(bootDevice, keyFW, callback);
        } catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) {
                throw (V364SdkException) e.getCause();
            } else {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
            }
        }

    }

    @Override
    public IFirmwareBuilder getFirmwareBuilder() {
        // Every call returns the same shared builder instance.
        return this.firmwareFileBuilder;
    }

    @Override
    public IFirmwareFile getFirmwareFile(String userIdentifier, IPackageInfo pInfo) throws
            V364SdkException {
        logger.log(Level.INFO, "getFirmwareFile");
        try {
            // A PlatformException from this lookup is handled by the same catch; its cause is
            // checked before it is wrapped.
            V364 v364 = this.v364Factory.getV364(userIdentifier);
            return cmdExecutor.submit(new GetFirmwareFileTask(v364, pInfo)).get();
        } catch (InterruptedException | PlatformException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) {
                throw (V364SdkException) e.getCause();
            } else {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
            }
        }
    }

    @Override
    public IPackageInfo[] getPackageInfos(String userIdentifier) throws V364SdkException {
        logger.log(Level.INFO, "getPackageInfos");
        try {
            V364 v364 = this.v364Factory.getV364(userIdentifier);
            return cmdExecutor.submit(new GetPackageInfosTask(v364)).get();
        } catch (InterruptedException | PlatformException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) {
                throw (V364SdkException) e.getCause();
            } else {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
            }
        }
    }

    @Override
    public void updateLockFirmwareOnApplication(ILock lock, String applicationId, IFirmwareFile firmwareFile, IFirmwareUpdateEvent callback) throws V364SdkException {
        logger.log(Level.INFO, "updateLockFirmwareOnApplication");
        try {
            // A null firmware file and a null application id are both reported as
            // FIRMWARE_FILE_ERROR with the same message.
            if (firmwareFile != null && applicationId != null) {
                cmdExecutor.submit(new UpdateFwApplicationProtocolTask(lock, applicationId, firmwareFile, base64, callback)).get();
            } else {
                throw new V364SdkException(V364SdkErrorCode.FIRMWARE_FILE_ERROR, "Firmware file can't be null");
            }
        } catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) {
                throw (V364SdkException) e.getCause();
            } else {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
            }
        }
    }
}
