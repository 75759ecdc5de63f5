/*
 * Drives a full key validation by running KeyValidationStepTask rounds one at a time on its own
 * single-thread executor. The first round sends the key's presentation, and each later round sends
 * the raw data the key returns. The loop continues while the key stays connected, no result has
 * been kept yet or the kept result is GO_TO_BOOT, and the key keeps returning data. It then
 * disconnects the key and returns the first non-null result, which may be null. An exception
 * thrown inside a step reaches this task through the Future and is rethrown as a V364SdkException.
 */
package com.valmerel.v364sdk.internal.services.validationservice.task;

import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.IseoApplicationF9000ON;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.internal.services.validationservice.model.impl.ValidationResult;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.validationservice.model.IActivationPinCodeEvent;
import com.valmerel.v364sdk.services.validationservice.model.KeyValidationResultCode;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KeyValidationTask implements Callable<ValidationResult> {

    private static final String TAG = "KeyValidationTask";

    private final Logger logger = Logger.getLogger(TAG);

    private static int VALIDATION_STEP_TIMEOUT_SECOND = 30;
    private ExecutorService validationStepExecutor;

    private CountDownLatch countDownLatch ;
    private String f9000DataReceived;

    private IseoApplicationF9000ON IF9000Application;

    private V364 v364;
    private IUserIdentity userIdentity;

    /**
     * Records the connection state tested by the loop condition on each pass.
     */
    private Boolean f9000Connected;
    private ValidationResult result;
    private V364SdkException v364SdkException;

    private IActivationPinCodeEvent activationPinCodeListener;

    public KeyValidationTask(IseoApplicationF9000ON application, V364 v364, IUserIdentity userIdentity, IActivationPinCodeEvent activationPinCodeListener) {
        this.validationStepExecutor = Executors.newSingleThreadExecutor();
        this.countDownLatch = new CountDownLatch(1);
        this.f9000DataReceived = null;
        this.f9000Connected = true;
        this.result = null;
        this.v364SdkException = null;
        this.IF9000Application = application;
        this.v364 = v364;
        this.userIdentity = userIdentity;
        this.activationPinCodeListener = activationPinCodeListener;
    }

    @Override
    public ValidationResult call() throws Exception {
        logger.log(Level.INFO, "Call KeyValidationTask");
        try {
            f9000DataReceived = IF9000Application.getPresentation();
            ValidationResult result = null;
            boolean stayin = false;
            do {
                Future<ValidationResult> future = validationStepExecutor.submit(new KeyValidationStepTask(IF9000Application, v364, userIdentity, f9000DataReceived, activationPinCodeListener));
                if(result == null || result.getKeyValidationResultCode() == KeyValidationResultCode.GO_TO_BOOT) {
                    // This blocks until the step finishes. An exception thrown in the step arrives
                    // here wrapped in an ExecutionException.
                    ValidationResult resultResponse = future.get();
                    // Only the first non-null result is kept. Results of later rounds, including
                    // those after GO_TO_BOOT, are discarded.
                    if (resultResponse != null && result == null) {
                        result = resultResponse;
                    }
                    if(IF9000Application.isConnected() && (result == null || result.getKeyValidationResultCode() == KeyValidationResultCode.GO_TO_BOOT)){
                        // The next round's input is the raw data from the key, and a null read
                        // ends the loop.
                        f9000DataReceived = IF9000Application.receiveRawData();
                        stayin = f9000DataReceived == null ? false : true;
                    }else{
                        logger.log(Level.INFO, "Result code: " + (result == null ? null : result.getKeyValidationResultCode()));
                        stayin = false;
                    }
                } else {
                    stayin = false;
                }
            } while ((f9000Connected = IF9000Application.isConnected()) && stayin);
            IF9000Application.disconnect();
            return result;
        } catch (InterruptedException | ExecutionException e) {
            // A V364SdkException thrown by a step is unwrapped and rethrown as it is. An
            // interruption or any other cause becomes SDK_INTERNAL_ERROR.
            if(e.getCause() instanceof V364SdkException){
                throw (V364SdkException) e.getCause();
            }else {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
            }
        } finally {
            validationStepExecutor.shutdown();
        }
    }
}
