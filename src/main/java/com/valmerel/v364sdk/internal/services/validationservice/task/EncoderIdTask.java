/*
 * Callable that sends one system polling request for the user's key validation UUID and returns
 * the encoder id found in the reply. A result code of zero or more yields the id. A negative code
 * throws V364SdkException with the mapped error code and the server message, and a null reply
 * throws V364_API_EMPTY_RESPONSE.
 */
package com.valmerel.v364sdk.internal.services.validationservice.task;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.SystemPollingResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EncoderIdTask implements Callable<Integer> {
    private static final String TAG = "EncoderIdTask";
    private final Logger logger = Logger.getLogger(TAG);
    private V364 v364;
    private IUserIdentity userIdentity;

    public EncoderIdTask(V364 v364, IUserIdentity userIdentity) {
        this.v364 = v364;
        this.userIdentity = userIdentity;
    }

    @Override
    public Integer call() throws Exception {
        try {
            logger.log(Level.INFO, "Call " + TAG); //$NON-NLS-1$
            SystemPollingResponse pollingResponse = v364.getiPlarformApi()
                    .systemPolling(userIdentity.getKeyValidationUUID(),
                            (short) 0);
            // Success needs a non-null reply with a result code of zero or more; the id is read
            // only in that case.
            if (pollingResponse != null && pollingResponse.getResCode() >= 0) {
                return pollingResponse.getEncoderId();
            }
            // Both checks test for null first, so the else branch is reached only when no reply
            // came back.
            if (pollingResponse != null && pollingResponse.getResCode() < 0) {
                throw new V364SdkException(V364ApiErrorCodeMapper
                        .getV364ErrorCode(pollingResponse.getResCode()),
                        pollingResponse.getMessage());
            } else {
                throw new V364SdkException(
                        V364SdkErrorCode.V364_API_EMPTY_RESPONSE,
                        "Empty response");
            }
        } catch (PlatformException e) {
            // A PlatformException from the polling call ends up as HTTP_UNREACHABLE.
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE,
                    "V364 unreachable");
        }
    }
}
