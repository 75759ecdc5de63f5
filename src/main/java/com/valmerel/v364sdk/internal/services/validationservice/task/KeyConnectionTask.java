/*
 * Callable that connects an F9000 application and, on success, returns that same instance through
 * the IF9000Application interface; a failed connect() throws V364SdkException with
 * BT_DEVICE_CONNECTION_FAIL.
 */
package com.valmerel.v364sdk.internal.services.validationservice.task;

import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.IseoApplicationF9000ON;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KeyConnectionTask implements Callable<IF9000Application> {
    private static final String TAG = "KeyConnectionTask";

    private final Logger logger = Logger.getLogger(TAG);

    private IseoApplicationF9000ON IF9000Application;

    public KeyConnectionTask(IseoApplicationF9000ON IF9000Application) {
        this.IF9000Application = IF9000Application;
    }

    @Override
    public IF9000Application call() throws Exception {
        logger.log(Level.INFO, "Call " + TAG);
        // connect() reports failure as false rather than as an exception here, so the boolean is
        // turned into the SDK error; any exception connect() throws passes out of call()
        // unchanged.
        if (!IF9000Application.connect()) {
            throw new V364SdkException(
                    V364SdkErrorCode.BT_DEVICE_CONNECTION_FAIL,
                    "Connection Fail");
        }
        return IF9000Application;
    }
}
