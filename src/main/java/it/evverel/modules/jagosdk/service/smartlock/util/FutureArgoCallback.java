/*
 * Bridges a lock-service command callback to the blocking future in FutureCallback, so a caller
 * can wait in get() until the device answers.
 */
package it.evverel.modules.jagosdk.service.smartlock.util;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.jagosdk.exception.JagoLockException;

public class FutureArgoCallback<T> extends FutureCallback<T>
    implements LockServiceCommandCallback<T> {

    @Override
    public void onFailure(DeviceIOException e) {
        // The device error is wrapped in JagoLockException, which get() rethrows as the cause of
        // an ExecutionException.
        this.setException(new JagoLockException(e));
        this.setDone(true);

    }

    @Override
    public void onSuccess(T t) {
        this.setResult(t);
        this.setDone(true);
    }
}
