/*
 * Runs one round of a key validation exchange: it forwards data read from the key to the remote
 * platform through systemRemoteRequest, writes any data the platform returns back to the key, and
 * turns the platform response into a ValidationResult. While the remote call or the wait for a
 * user PIN is in progress, a KeepAliveTask runs on a private single-thread executor, and
 * startKeepAlive and stopKeepAlive are paired around each blocking wait. If the platform returns
 * nothing or cannot be reached, the step falls back to PIN activation when the key's presentation
 * offers it, asks the listener for a PIN, and maps the key's reply through toValidationResult. A
 * null result means this round produced no final outcome, so the caller keeps exchanging data.
 */
package com.valmerel.v364sdk.internal.services.validationservice.task;

import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.KeyCodecException;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.IseoApplicationF9000ON;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.response.NotifyResultResponse;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.CoreKeyInfo;
import com.valmerel.v364sdk.core.platformservice.model.CoreRemoteResponseStatus;
import com.valmerel.v364sdk.core.platformservice.model.response.RemoteRequestResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.WebResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.internal.services.validationservice.model.impl.ActivationPinRequested;
import com.valmerel.v364sdk.internal.services.validationservice.model.impl.ActivationResult;
import com.valmerel.v364sdk.internal.services.validationservice.model.impl.ValidationResult;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.validationservice.model.IActivationPinCodeEvent;
import com.valmerel.v364sdk.services.validationservice.model.IActivationPinRequested;
import com.valmerel.v364sdk.services.validationservice.model.KeyActivationResultCode;
import com.valmerel.v364sdk.services.validationservice.model.KeyValidationResultCode;
import com.valmerel.v364sdk.services.validationservice.model.PinActivationModeCode;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KeyValidationStepTask implements Callable<ValidationResult> {

    /**
     * Invoked when a task is executed with the {@link ExecutorService};
     * @return The computed result of the current step
     */
    @Override
    public ValidationResult call() throws Exception {
        logger.log(Level.INFO, "Call KeyValidationStepTask");
        // The finally block shuts the keep-alive executor down even when validationStep throws, so
        // its thread ends with the step. This makes an instance usable for one call only.
        try {
            return validationStep(pendingData);
        } finally {
            keepAliveExecutor.shutdown();
        }
    }

    private static final String TAG = "KeyValidationStepTask";

    private final Logger logger = Logger.getLogger(TAG);

    private IseoApplicationF9000ON iseoApplicationF9000ON;

    private IActivationPinCodeEvent activationPinCodeListener;

    /**
     * Holds the data received from the key that this step forwards to the platform.
     */
    public final String pendingData;

    private V364 v364;
    private IUserIdentity userIdentity;

    /**
     * One-thread executor owned by this step: it is created in the constructor and shut down when
     * call finishes.
     */
    private ExecutorService keepAliveExecutor;
    /**
     * This holds the keep-alive task currently running, together with its future on the next line.
     * Both are cleared by stopKeepAlive after a running task has been cancelled and has returned.
     */
    private KeepAliveTask keepAliveTask;
    private Future<Void> keepAliveFuture;

    public KeyValidationStepTask(IseoApplicationF9000ON iseoApplicationF9000ON, V364 v364, IUserIdentity userIdentity, String pendingData, IActivationPinCodeEvent activationPinCodeListener) {
        this.keepAliveExecutor = Executors.newSingleThreadExecutor();
        this.keepAliveTask = null;
        this.iseoApplicationF9000ON = iseoApplicationF9000ON;
        this.pendingData = pendingData;
        this.v364 = v364;
        this.userIdentity = userIdentity;
        this.activationPinCodeListener = activationPinCodeListener;
    }


    /**
     * Only a PIN of 4, 5 or 6 characters is sent to the key, and only its length is checked. For a
     * null PIN, or one such as "123", a response with signals 1 and result 4 is built locally
     * after a disconnect is sent. toValidationResult maps that response to
     * VALIDATION_LOGICAL_ERROR and ACTIVATION_PIN_CODE_NOT_VALID.
     */
    private NotifyResultResponse activateByPinCode(String pinCode) throws KeyCodecException {

        logger.log(Level.INFO, "activateByPinCode");

        if (pinCode != null && (pinCode.length() == 4 || pinCode.length() == 5 || pinCode.length() == 6)) {
            return iseoApplicationF9000ON.activateByPinCode(pinCode);
        } else {
            NotifyResultResponse notifyResultResponse = new NotifyResultResponse();
            notifyResultResponse.setSignals(1);
            notifyResultResponse.setResult(4);
            iseoApplicationF9000ON.sendDisconnectPK(true);
            return notifyResultResponse;
        }
    }

    /**
     * Returns null without touching the key when the presentation offers no activation mode or no
     * listener is set. Otherwise it throws BT_DEVICE_NOT_CONNECTED if the key is disconnected
     * either before the listener is asked or after it answers.
     */
    private ValidationResult activationByPinCodeTask() throws V364SdkException {
        logger.log(Level.INFO, "activationByPinCodeTask");
        IActivationPinRequested activationRequested = checkActivationMode();
        if (activationRequested != null && activationPinCodeListener != null) {
            logger.log(Level.INFO, "onActivationPinCodeRequested");
            if(!iseoApplicationF9000ON.isConnected()){
                throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_NOT_CONNECTED,"Key is disconnected");
            }
            // The keep-alive runs while the listener blocks waiting for the user's PIN, and a ping
            // goes out first. stopKeepAlive waits for the task to return, so it is no longer
            // running when the activation command is sent.
            startKeepAlive();
            iseoApplicationF9000ON.ping();
            String pin = activationPinCodeListener.onActivationPinCodeRequested(activationRequested);
            stopKeepAlive();
            if(iseoApplicationF9000ON.isConnected()) {
                try {
                    return toValidationResult(activateByPinCode(pin));
                } catch (KeyCodecException e) {
                    throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, e.getMessage());
                }
            }else{
                throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_NOT_CONNECTED,"Key is disconnected");
            }
        }
        return null;
    }

    /**
     * Only ACTIVATION_BASIC produces a request, which carries the PIN length reported in the key's
     * presentation. Every other mode returns null, and that disables the PIN fallback in
     * activationByPinCodeTask.
     */
    private IActivationPinRequested checkActivationMode(){
        ActivationPinRequested activationPinRequired = new ActivationPinRequested();
        switch (iseoApplicationF9000ON.getKeyPresentation().getActivationMode()) {
            case ACTIVATION_BASIC:
                logger.log(Level.INFO, "ACTIVATION_BASIC available");
                activationPinRequired.setPinActivationModeCode(PinActivationModeCode.ACTIVATION_BASIC);
                activationPinRequired.setPinLength(iseoApplicationF9000ON.getKeyPresentation().getActivationPinLen());
                return activationPinRequired;
            default:
                logger.log(Level.INFO, "NO_ACTIVATION available");
                return null;
        }
    }

    /**
     * A negative resCode is thrown as the mapped SDK error code. A response that is not a
     * RemoteRequestResponse yields null.
     */
    private ValidationResult parseV364Response(WebResponse webResponse) throws V364SdkException {
        if(webResponse.getResCode() < 0){
            throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(webResponse.getResCode()), webResponse.getMessage());
        }
        ValidationResult validationResult = new ValidationResult();
        validationResult.setUpdateFirmwareRequested(false);
        validationResult.setApiVersion(webResponse.getmApiVersion());
        if (webResponse instanceof RemoteRequestResponse) {
            RemoteRequestResponse apiResponse = (RemoteRequestResponse) webResponse;
            CoreKeyInfo coreKeyInfo = apiResponse.getKeyInfo();
            if (coreKeyInfo != null) {
                // The key info is flagged for a firmware update only when the status is
                // AutoFwUpdateRequest.
                coreKeyInfo.setFwToUpdate(apiResponse.getRemoteResponseStatus() == CoreRemoteResponseStatus.AutoFwUpdateRequest);
            }
            String details = apiResponse.getResultsDetails();
            switch (apiResponse.getRemoteResponseStatus()) {
                // There is no break here, so AutoFwUpdateRequest falls through into OperationEnd.
                // It therefore gets the firmware flag and version and also the result-code mapping
                // and details below.
                case AutoFwUpdateRequest:
                    validationResult.setUpdateFirmwareRequested(true);
                    validationResult.setNewFirmwareVersion(apiResponse.getFirmwareVersion());
                case OperationEnd:
                    KeyValidationResultCode resultCode;
                    switch (apiResponse.getRemoteResponseResult()) {
                        case OpSuccess:
                            resultCode = KeyValidationResultCode.VALIDATION_SUCCESS;
                            break;
                        case OpLogicalError:
                            resultCode = KeyValidationResultCode.VALIDATION_LOGICAL_ERROR;
                            break;
                        case OpPhisicalError:
                            resultCode = KeyValidationResultCode.VALIDATION_ATLAS_PHYSICAL_ERROR;
                            break;
                        default:
                            resultCode = KeyValidationResultCode.NO_RESULT;
                            break;
                    }
                    validationResult.setKeyValidationResultCode(resultCode);
                    validationResult.setKeyInfo(coreKeyInfo);
                    validationResult.setValidationDetails(details);
                    break;
                // These two statuses yield GO_TO_BOOT, with the firmware file attached, only when
                // a file is present. Without one the result is null, and KeyValidationTask treats
                // null as having no result yet.
                case SlaveFwUpdate:
                case AutoFwUpdate:
                    if (apiResponse.getFirmwareFile() != null) {
                        validationResult.setKeyValidationResultCode(KeyValidationResultCode.GO_TO_BOOT);
                        validationResult.setKeyInfo(coreKeyInfo);
                        validationResult.setValidationDetails(details);
                        validationResult.setKeyFirmwareFile(apiResponse.getFirmwareFile());
                    } else {
                        validationResult = null;
                    }
                    break;
                // Any other status returns null, so the caller goes on with the next exchange.
                default:
                    validationResult = null;
                    break;
            }
            return validationResult;
        }
        return null;
    }

    /**
     * Any keep-alive still running is stopped first, so this step has at most one keep-alive
     * running at a time.
     */
    private void startKeepAlive() {
        stopKeepAlive();
        keepAliveTask = new KeepAliveTask(iseoApplicationF9000ON);
        keepAliveFuture = keepAliveExecutor.submit(keepAliveTask);
    }

    /**
     * Cancels the keep-alive and blocks until it returns. Does nothing when none is running or it
     * already finished. Interruption restores the thread's interrupt flag; task failure is ignored.
     */
    private void stopKeepAlive() {
        try {
            if (keepAliveFuture != null && keepAliveTask != null && !keepAliveFuture.isCancelled() && !keepAliveFuture.isDone()) {
                keepAliveTask.cancel();
                keepAliveFuture.get();
                // The fields are cleared only on the path that cancelled a running task. A future
                // that had already finished keeps its references until startKeepAlive replaces
                // them.
                keepAliveTask = null;
                keepAliveFuture = null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
        }
    }

    /**
     * Interaction with V364 with the data to send and receiving the response. Then parsing and evaluation of the response
     * @param data data to send received by F9000ON
     * @return It could be null or ValidationResult according to validation progress
     * @throws V364SdkException
     */
    private ValidationResult validationStep(String data) throws V364SdkException
    {
        try {
            // The keep-alive covers only the blocking remote call. It is stopped before the reply
            // is written to the key.
            startKeepAlive();
            logger.log(Level.INFO, "Send from F9000ON to V364: " + data);
            RemoteRequestResponse v364Response = v364.getiPlarformApi().systemRemoteRequest(userIdentity.getKeyValidationUUID(), data);
            stopKeepAlive();
            // When the platform gives no response, PIN activation is tried first. If it is not
            // offered, the step returns VALIDATION_HTTP_PHYSICAL_ERROR and disconnects the key.
            if(v364Response == null){
                ValidationResult validationResult = activationByPinCodeTask();
                if(validationResult != null){
                    return validationResult;
                }
                else {
                    ValidationResult generatedValidationResult = new ValidationResult();
                    logger.log(Level.INFO, "V364 response is null");
                    generatedValidationResult.setKeyValidationResultCode(KeyValidationResultCode.VALIDATION_HTTP_PHYSICAL_ERROR);
                    logger.log(Level.INFO, "Key disconnection");
                    iseoApplicationF9000ON.sendDisconnectPK(true);
                    return generatedValidationResult;
                }
            }
            logger.log(Level.INFO, "Send from V364 to F9000: " + v364Response.getData());
            if(v364Response.getData() != null){
                // With the key disconnected, only the two fixed payloads below are still passed to
                // sendV364Data. Any other data throws BT_DEVICE_NOT_CONNECTED.
                if(!iseoApplicationF9000ON.isConnected()){
                    if(!("CCFE92931501A8303030314338444403".equals(v364Response.getData()) || "CC9D9100".equals(v364Response.getData()))) {
                        throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_NOT_CONNECTED, "Key is disconnected");
                    }
                }
                iseoApplicationF9000ON.sendV364Data(v364Response.getData());
            }
            // The response is parsed even when it carried no data for the key.
            return parseV364Response(v364Response);
        } catch (PlatformException e) {
            // The keep-alive is stopped here because an exception from the remote call skips the
            // stop after it. PIN activation is then tried; if it is not offered, the key is
            // disconnected and HTTP_UNREACHABLE is thrown.
            stopKeepAlive();
            ValidationResult validationResult = activationByPinCodeTask();
            if(validationResult != null){
                return validationResult;
            }
            iseoApplicationF9000ON.sendDisconnectPK(true);
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, e.getMessage());
        }
    }

    /**
     * Builds a common ValidationResult holding both the activation and the validation outcome
     * @param response the response of F9000ON about the activation
     * @return a common ValidationResult containing both activation and validation
     */
    public final ValidationResult toValidationResult(NotifyResultResponse response) {
        ValidationResult validationResult = new ValidationResult();
        ActivationResult activationResult = new com.valmerel.v364sdk.internal.services.validationservice.model.impl.ActivationResult();
        // This maps the key's activation result code. For example, 4 becomes
        // ACTIVATION_PIN_CODE_NOT_VALID, and an unlisted code such as 9 becomes
        // ACTIVATION_GENERIC_ERROR.
        switch (response.getResult()) {
            case 0:
                activationResult.setKeyActivationResultCode(KeyActivationResultCode.ACTIVATION_SUCCESS);
                break;
            case 4:
                activationResult.setKeyActivationResultCode(KeyActivationResultCode.ACTIVATION_PIN_CODE_NOT_VALID);
                break;
            case 5:
                activationResult.setKeyActivationResultCode(KeyActivationResultCode.ACTIVATION_OUT_OF_DATE_VALIDITY);
                break;
            case 6:
                activationResult.setKeyActivationResultCode(KeyActivationResultCode.ACTIVATION_NOT_VALIDATED);
                break;
            case 7:
                activationResult.setKeyActivationResultCode(KeyActivationResultCode.ACTIVATION_SUSPENDED);
                break;
            case 15:
                activationResult.setKeyActivationResultCode(KeyActivationResultCode.ACTIVATION_USELESS_FUNCTION);
                break;
            default:
                activationResult.setKeyActivationResultCode(KeyActivationResultCode.ACTIVATION_GENERIC_ERROR);
                break;
        }
        // The signals value sets the validation code separately: 1 and 3 both mean a logical
        // error, 2 a Bluetooth physical error, and any other unlisted value NO_RESULT.
        switch (response.getSignals()) {
            case 0:
                validationResult.setKeyValidationResultCode(KeyValidationResultCode.VALIDATION_SUCCESS);
                break;
            case 1:
            case 3:
                validationResult.setKeyValidationResultCode(KeyValidationResultCode.VALIDATION_LOGICAL_ERROR);
                break;
            case 2:
                validationResult.setKeyValidationResultCode(KeyValidationResultCode.VALIDATION_BT_PHYSICAL_ERROR);
                break;
            default:
                validationResult.setKeyValidationResultCode(KeyValidationResultCode.NO_RESULT);
                break;
        }
        validationResult.setActivationResult(activationResult);
        // The key info is rebuilt from the key's own presentation rather than from the platform,
        // and its last field is null.
        validationResult.setKeyInfo(new CoreKeyInfo(iseoApplicationF9000ON.getKeyPresentation().getKeyFamily(),iseoApplicationF9000ON.getKeyPresentation().getKeyType(),iseoApplicationF9000ON.getKeyPresentation().getBatteryStatus(),iseoApplicationF9000ON.getKeyPresentation().getKeyId(),iseoApplicationF9000ON.getKeyPresentation().getFirmwareVersion(), null));
        return validationResult;
    }
}
