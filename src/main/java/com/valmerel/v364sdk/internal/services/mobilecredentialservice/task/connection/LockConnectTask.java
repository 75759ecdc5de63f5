/*
 * Connects one lock as a Callable: call() asks the lock to connect and hands back that same lock
 * instance on success, or throws a connection-failure SDK exception when connect() reports false.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.connection;

import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

/**
 * LockConnectTask class implements the connection procedure to the lock.
 */
public class LockConnectTask implements Callable<IseoLock> {
    private IseoLock iseoLock;

    @Override
    public IseoLock call() throws Exception {
        // Exceptions thrown by connect() itself pass straight out of call() unchanged.
        if(!iseoLock.connect()) {
            throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_CONNECTION_FAIL, "Connection failed");
        }
        return iseoLock;
    }

    public LockConnectTask(IseoLock lock) {
        iseoLock = lock;
    }
}
