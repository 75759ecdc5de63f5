/*
 * Polls the platform again and again for the user's key validation UUID until cancel is called,
 * reporting to the listener the autonomous-mode flag and a successful validation each time the
 * status is SlaveRequest. Until a poll succeeds, each request passes a short zero and the mode is
 * reported whatever its value; after that the other overload is used and only changes of the mode
 * are reported. Error result codes and empty responses are reported through onError without
 * stopping the loop, while an exception ends the task after one onError call.
 */
package com.valmerel.v364sdk.internal.services.validationservice.task;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.SystemPollingResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.internal.services.validationservice.model.impl.ValidationResult;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.validationservice.model.IPollingEvent;
import com.valmerel.v364sdk.services.validationservice.model.KeyValidationResultCode;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PollingTask implements Callable<Void> {


    private static final String TAG = "PollingTask";

    private final Logger logger = Logger.getLogger(TAG);

    /**
     * The flag is volatile so that a cancel from another thread is seen at the loop's next check.
     * The poll already in progress still completes.
     */
    private volatile Boolean cancelled = false;

    private V364 v364;
    private IUserIdentity userIdentity;

    private IPollingEvent eventListener;

    /**
     * Last autonomous mode reported to the listener, against which every later successful response
     * is compared.
     */
    private boolean lastAutonomousMode;

    public PollingTask(V364 v364, IUserIdentity userIdentity, IPollingEvent eventListener) {
        this.v364 = v364;
        this.userIdentity = userIdentity;
        this.eventListener = eventListener;
    }

    public void cancel(){
        this.cancelled = true;
    }

    @Override
    public Void call() throws Exception {
        try {
            logger.log(Level.INFO, "Call PollingTask");

            SystemPollingResponse v364Response;
            boolean sendKernelStatus = true;
            do {
                if(sendKernelStatus) {
                    v364Response = v364.getiPlarformApi().systemPolling(userIdentity.getKeyValidationUUID(), (short) 0);
                } else {
                    v364Response = v364.getiPlarformApi().systemPolling(userIdentity.getKeyValidationUUID());
                }
                if (v364Response != null && v364Response.getResCode() >= 0) {
                    // For example, if true was reported and the next response is true, no call is
                    // made. If it is false, onAutonomousModeChange(false) is called.
                    if (sendKernelStatus || (lastAutonomousMode != v364Response.isAutonomousMode())) {
                        if (eventListener != null) {
                            lastAutonomousMode = v364Response.isAutonomousMode();
                            eventListener.onAutonomousModeChange(lastAutonomousMode);
                        }
                    }
                    // This is cleared only after a successful response, so a failed first poll
                    // leaves the next request in its initial form.
                    sendKernelStatus = false;
                    // Only SlaveRequest produces a callback, a ValidationResult with
                    // VALIDATION_SUCCESS. Every other status is ignored.
                    switch (v364Response.getRemoteResponseStatus()) {
                        case SlaveRequest:
                            if (eventListener != null) {
                                ValidationResult result = new ValidationResult();
                                result.setKeyValidationResultCode(KeyValidationResultCode.VALIDATION_SUCCESS);
                                eventListener.onValidation(result);
                            }
                            break;
                        default:
                            break;
                    }
                } else if (eventListener != null) {
                    // A negative code is mapped to its SDK error, and a null response is reported
                    // as V364_API_EMPTY_RESPONSE.
                    if (v364Response != null && v364Response.getResCode() < 0) {
                        eventListener.onError(new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(v364Response.getResCode()), v364Response.getMessage()));
                    } else {
                        eventListener.onError(new V364SdkException(V364SdkErrorCode.V364_API_EMPTY_RESPONSE, "Empty response"));
                    }
                }
            } while (!cancelled);
        }catch (PlatformException e) {
            eventListener.onError(new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, e.getMessage()));
        } catch (Exception e) {
            eventListener.onError(new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage()));
        }
        return null;
    }
}
