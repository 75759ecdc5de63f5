/*
 * Callable that sends a system remote request to the V364 carrying the user's key validation UUID,
 * an empty string and appValue. A negative result code becomes a V364SdkException with the mapped
 * error code. A PlatformException becomes HTTP_UNREACHABLE, and success returns null.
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

public class ConfirmUpdateTask implements Callable<Void> {
    private static final String TAG = "ConfirmUpdateTask";

    private final Logger logger = Logger.getLogger(TAG);

    private V364 v364;
    private IUserIdentity userIdentity;
    /**
     * Passed unchanged as the third argument of systemRemoteRequest; as a Boolean it may be null,
     * and null is forwarded as is.
     */
    private Boolean appValue;

    public ConfirmUpdateTask(V364 v364, IUserIdentity userIdentity,
                             Boolean appValue) {
        this.v364 = v364;
        this.userIdentity = userIdentity;
        this.appValue = appValue;
    }

    @Override
    public Void call() throws Exception {
        try {
            logger.log(Level.INFO, "Call " + TAG);
            // The middle argument is always the empty string here, so only the UUID and appValue
            // vary between calls.
            WebResponse webResponse = v364.getiPlarformApi()
                    .systemRemoteRequest(
                            userIdentity.getKeyValidationUUID(),
                            "", appValue);
            // Result codes of zero or more count as success; only negative codes are mapped to an
            // SDK error.
            if (webResponse.getResCode() < 0) {
                throw new V364SdkException(V364ApiErrorCodeMapper
                        .getV364ErrorCode(webResponse.getResCode()),
                        webResponse.getMessage());
            }
            return null;
        } catch (PlatformException e) {
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE,
                    "V364 unreachable");
        }
    }
}
