/*
 * Delivers a command's outcome: typed data on success, or a DeviceIOException.
 */
package it.evverel.modules.argosdk.commons.lockservice.callbacks;

import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

public interface LockServiceCommandCallback<T> {
    void onSuccess(T data);

    void onFailure(DeviceIOException ex);
}
