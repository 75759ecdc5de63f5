/*
 * Base class for commands that run as a Runnable and report through a callback. run calls the
 * subclass's perform and passes the result, cast to T, to onSuccess, or passes a thrown
 * DeviceIOException to onFailure. Any other exception propagates out of run.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.v364;

import com.valmerel.iclc.utils.lang.ArgUtils;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

public abstract class V364AbstractCommand<T> implements Runnable {

    private LockServiceCommandCallback<T> lockServiceCommandCallback;

    public V364AbstractCommand(LockServiceCommandCallback<T> lockServiceCommandCallback) {
        // The callback is checked in the constructor because run later uses it without any check.
        ArgUtils.assertNotNull(lockServiceCommandCallback);
        this.lockServiceCommandCallback = lockServiceCommandCallback;
    }

    public abstract Object perform() throws DeviceIOException;

    @Override
    public void run() {
        try {
            final Object v364Lock = perform();
            lockServiceCommandCallback.onSuccess((T) v364Lock);
        } catch (DeviceIOException error) {
            lockServiceCommandCallback.onFailure(error);
        }
    }

}
