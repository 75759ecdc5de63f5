/*
 * Callable that checks the V364 answers by sending one system polling request with the user's key
 * validation UUID. It returns null when the reply has a result code of zero or more and throws
 * V364SdkException otherwise, so callers learn the outcome only from whether call() throws.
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

public class CheckV364ConnectionTask implements Callable<Void> {
    private static final String TAG = "CheckV364ConnectionTask";

    private final Logger logger = Logger.getLogger(TAG);

    private V364 v364;
    private IUserIdentity userIdentity;

    public CheckV364ConnectionTask(V364 v364, IUserIdentity userIdentity) {
        this.v364 = v364;
        this.userIdentity = userIdentity;
    }

    @Override
    public Void call() throws Exception {
        try {
            logger.log(Level.INFO, "Call " + TAG);
            // The second argument is the short value 0, and nothing in the reply is used beyond
            // its result code and message.
            WebResponse webResponse = v364.getiPlarformApi()
                    .systemPolling(userIdentity.getKeyValidationUUID(),
                            (short) 0);
            if (webResponse == null) {
                throw new V364SdkException(
                        V364SdkErrorCode.V364_API_EMPTY_RESPONSE,
                        "Empty response");
            }
            // A negative result code is turned into an SDK error code by V364ApiErrorCodeMapper,
            // and the server's message becomes the exception text.
            if (webResponse.getResCode() < 0) {
                throw new V364SdkException(V364ApiErrorCodeMapper
                        .getV364ErrorCode(webResponse.getResCode()),
                        webResponse.getMessage());
            }
            return null;

        } catch (PlatformException e) {
            // A transport-level PlatformException is reported as HTTP_UNREACHABLE with a fixed
            // message.
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE,
                    "V364 unreachable");
        }
    }
}
