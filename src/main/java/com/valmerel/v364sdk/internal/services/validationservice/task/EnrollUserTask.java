/*
 * Callable that registers a user with the V364 in two steps: a system remote init with the user's
 * key validation UUID and name, then a system polling request with the same UUID. Polling runs
 * only if the init reply has a result code of zero or more, and the task returns null only when
 * both replies pass. Negative codes become V364SdkException with the mapped error code. A null
 * polling reply gives V364_API_EMPTY_RESPONSE, and a PlatformException from either call gives
 * HTTP_UNREACHABLE.
 */
package com.valmerel.v364sdk.internal.services.validationservice.task;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.WebResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EnrollUserTask implements Callable<Void> {
    private static final String TAG = "EnrollUserTask";

    private final Logger logger = Logger.getLogger(TAG);

    public final V364 v364;
    public final IUserIdentity userIdentity;
    /**
     * Optional: when null the task calls the two-argument form of systemRemoteInit, otherwise the
     * three-argument form that also sends this string.
     */
    public final String remoteInitData;

    public EnrollUserTask(V364 v364, IUserIdentity userIdentity, String remoteInitData) {
        this.v364 = v364;
        this.userIdentity = userIdentity;
        this.remoteInitData = remoteInitData;
    }

    @Override
    public Void call() throws Exception {
        logger.log(Level.INFO, "Call " + TAG);

        // The fields are copied into final locals, and only the locals are used below.
        final String remoteInitData = this.remoteInitData;
        final V364 v364 = this.v364;
        final IUserIdentity userIdentity = this.userIdentity;

        try {

            final WebResponse remoteInitWebResponse;

            if (remoteInitData == null) {
                remoteInitWebResponse = v364.getiPlarformApi()
                        .systemRemoteInit(userIdentity.getKeyValidationUUID(), userIdentity.getName());
            } else {
                remoteInitWebResponse = v364.getiPlarformApi()
                        .systemRemoteInit(userIdentity.getKeyValidationUUID(), userIdentity.getName(), remoteInitData);
            }


            // A failed init stops the task here, so polling is never sent after an error.
            if (remoteInitWebResponse.getResCode() < 0) {
                throw new V364SdkException(
                        V364ApiErrorCodeMapper
                                .getV364ErrorCode(remoteInitWebResponse.getResCode()),
                        remoteInitWebResponse.getMessage());
            }

            final WebResponse pollingWebResponse = v364.getiPlarformApi()
                    .systemPolling(userIdentity.getKeyValidationUUID(),
                            (short) 0);
            // A polling reply with a result code of zero or more ends the enrolment successfully.
            if (pollingWebResponse != null && pollingWebResponse.getResCode() >= 0) {
                return null;
            }
            if (pollingWebResponse != null && pollingWebResponse.getResCode() < 0) {
                throw new V364SdkException(
                        V364ApiErrorCodeMapper.getV364ErrorCode(
                                pollingWebResponse.getResCode()),
                        pollingWebResponse.getMessage());
            } else {
                throw new V364SdkException(
                        V364SdkErrorCode.V364_API_EMPTY_RESPONSE,
                        "Empty response");
            }
        } catch (PlatformException e) {
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE,
                    "V364 unreachable");
        }
    }
}
