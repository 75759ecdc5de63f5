/*
 * Wraps the SDK's mobile-credential, lock-connection, user-command and key-validation services,
 * all built from the scan manager owned by an IseoScanService. connect and open run as command
 * objects on a thread pool and report through their callbacks. The other operations run
 * synchronously on the caller's thread and call their callback before returning. connect stores
 * the lock it obtains, and open uses that stored lock, so a successful connect must come before
 * open. SDK failures are turned into DeviceIOException codes through DeviceIoFailureCodeManager,
 * and any other exception becomes GENERIC_ERROR.
 */
package it.evverel.modules.argosdk.commons.lockservice;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.v364droidsdk.service.mobilecredentialservice.DroidMobileCredentialServiceFactory;
import com.valmerel.v364droidsdk.service.validationservice.DroidKeyValidationServiceFactory;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.KeyScanInfo;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileConnLockService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialServiceFactory;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileUserCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.validationservice.IKeyValidationService;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;
import com.valmerel.v364sdk.services.validationservice.model.IV364;
import com.valmerel.v364sdk.services.validationservice.model.IValidationResult;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.commands.v364.V364ConnectCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.v364.V364OpenCommand;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoScanF9000;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IseoV364Service {
    private IMobileCredentialService mobileCredentialService;
    private IMobileConnLockService mobileConnLockService;
    private IMobileUserCmdService mobileUserCmdService;
    private IKeyValidationService keyValidationService;
    /**
     * Set only by a successful connect and read by open; a later connect overwrites it.
     */
    private ILock connectedDevice;
    /**
     * A cached pool creates threads on demand and reuses idle ones, so concurrent connect and open
     * commands do not queue behind each other.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Both factories receive the same scan manager, so the scan service must already be
     * constructed and its scan manager created.
     */
    public IseoV364Service(IseoScanService scanService) {
        try {
            // get MC service factory
            IMobileCredentialServiceFactory mcServiceFactory = new DroidMobileCredentialServiceFactory(scanService.getScanManagerService());

            // get key validation service factory, asoc to scan service
            DroidKeyValidationServiceFactory keyValidationServiceFactory = new DroidKeyValidationServiceFactory();
            keyValidationService = keyValidationServiceFactory.createKeyValidationService(scanService.getScanManagerService());

            // get mobile credential service, mobile-lock communication service and mobile-user command service
            mobileCredentialService = mcServiceFactory.createMobileCredentialService();
            mobileConnLockService = mcServiceFactory.createMobileConnLockService();
            mobileUserCmdService = mcServiceFactory.createMobileUserCmdService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void connect(String keysetId, String mcId, final LockServiceCommandCallback<ILock> callback) {
        // The caller's callback is wrapped so that the lock is recorded in connectedDevice before
        // the caller hears of success; failures pass through unchanged.
        V364ConnectCommand command = new V364ConnectCommand(mobileConnLockService, keysetId, mcId, new LockServiceCommandCallback<ILock>() {
            @Override
            public void onSuccess(ILock lock) {
                setConnectedDevice(lock);
                callback.onSuccess(lock);
            }

            @Override
            public void onFailure(DeviceIOException exception) {
                callback.onFailure(exception);
            }
        });
        // submit returns at once; the result arrives on a pool thread through the wrapped
        // callback.
        executorService.submit(command);
    }

    private void setConnectedDevice(ILock connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    /**
     * Runs on the caller's thread. An SDK error is mapped by its SDK error code, and the message
     * is kept.
     */
    public void deleteCredentials(String mcId, LockServiceCommandCallback<Void> callback) {
        try {
            mobileCredentialService.deleteCredentials(mcId);
            callback.onSuccess(null);
        } catch (V364SdkException e) {
            DeviceIoFailureCode fc = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
            callback.onFailure(new DeviceIOException(fc, e.getMessage()));
        } catch (Exception e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage()));
        }
    }

    public void enrollDeviceAsF9000Validator(String mcId, LockServiceCommandCallback<Void> callback) {
        try {
            // A V364 handle is first fetched for the credential id and then enrolled.
            IV364 iV364 = keyValidationService.getV364(mcId);
            keyValidationService.enrollUser(iV364);
            callback.onSuccess(null);
        } catch (V364SdkException e) {
            DeviceIoFailureCode fc = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
            callback.onFailure(new DeviceIOException(fc));
        } catch (Exception e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage()));
        }
    }

    public IUserIdentity getUserIdentity() {
        return mobileCredentialService.getUserIdentity();
    }

    /**
     * Requires connectedDevice from an earlier successful connect; the open command then runs on
     * the pool and reports to the given callback.
     */
    public void open(LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(connectedDevice);
        V364OpenCommand command = new V364OpenCommand(mobileUserCmdService, connectedDevice, callback);
        executorService.submit(command);
    }

    /**
     * Only the MC_V364_API_CMD_FAILED code triggers recovery; every other mapped code is reported
     * straight to the callback.
     */
    public void refreshCredentials(final String mcId, final String mptOld, final LockServiceCommandCallback<Void> callback) {
        try {
            mobileCredentialService.refreshMobileCredential(mcId, mptOld);
            callback.onSuccess(null);
        } catch (V364SdkException e) {
            DeviceIoFailureCode fc = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
            if (fc.equals(DeviceIoFailureCode.MC_V364_API_CMD_FAILED)) {
                deleteCredentialsAndRefreshAgain(mcId, mptOld, callback);
            } else {
                callback.onFailure(new DeviceIOException(fc, e.getMessage()));
            }
        } catch (Exception e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage()));
        }
    }

    /**
     * deleteCredentials calls back synchronously, so the retry runs within this call. Refresh is
     * retried exactly once, whether the delete succeeded or failed, and a second failure is
     * reported with its mapped code without further retries.
     */
    private void deleteCredentialsAndRefreshAgain(final String mcId, final String mptOld, final LockServiceCommandCallback<Void> callback) {
        deleteCredentials(mcId, new LockServiceCommandCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                try {
                    mobileCredentialService.refreshMobileCredential(mcId, mptOld);
                    callback.onSuccess(null);
                } catch (V364SdkException e) {
                    DeviceIoFailureCode fc = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
                    callback.onFailure(new DeviceIOException(fc, e.getMessage()));
                }
            }

            @Override
            public void onFailure(DeviceIOException exception) {
                try {
                    mobileCredentialService.refreshMobileCredential(mcId, mptOld);
                    callback.onSuccess(null);
                } catch (V364SdkException e) {
                    DeviceIoFailureCode fc = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
                    callback.onFailure(new DeviceIOException(fc, e.getMessage()));
                }
            }
        });
    }

    /**
     * SDK errors are reported with only the mapped code, without the SDK message.
     */
    public void uploadLogs(String mcId, LockServiceCommandCallback<Void> callback) {
        try {
            mobileCredentialService.uploadLogs(mcId);
            callback.onSuccess(null);
        } catch (V364SdkException e) {
            DeviceIoFailureCode fc = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
            callback.onFailure(new DeviceIOException(fc));
        } catch (Exception e) {
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage()));
        }
    }

    /**
     * The scanned key's uuid, name and switch state are turned back into an SDK KeyScanInfo. The
     * V364 handle for the credential and the connected F9000 application are then passed to
     * doValidation, whose result goes to onSuccess.
     */
    public void validateF9000Key(String mcId, IseoScanF9000 f9000, LockServiceCommandCallback<IValidationResult> listener) {
        try {
            // build the SDK scan info from the scanned F9000 key
            KeyScanInfo keyScanInfo = new KeyScanInfo(f9000.getUuid(), f9000.getName(), f9000.getKeySwState());
            IV364 iV364 = keyValidationService.getV364(mcId);
            IF9000Application iF9000Application = keyValidationService.keyConnect(keyScanInfo);
            IValidationResult validationResult = keyValidationService.doValidation(iV364, iF9000Application, null);
            listener.onSuccess(validationResult);
        } catch (V364SdkException e) {
            DeviceIoFailureCode fc = DeviceIoFailureCodeManager.createFromMobileCredentialErrorCode(e.getV364SdkErrorCode());
            listener.onFailure(new DeviceIOException(fc));
        } catch (Exception e) {
            listener.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage()));
        }
    }
}
