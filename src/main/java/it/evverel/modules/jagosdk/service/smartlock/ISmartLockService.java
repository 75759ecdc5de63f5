package it.evverel.modules.jagosdk.service.smartlock;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;

/**
 * T is the device type that each vendor's service works with.
 */
public interface ISmartLockService<T>{

    /**
     * Disconnect from the Smart Lock
     *
     * @param callback result callback
     */
    void disconnect(LockServiceCommandCallback<Void> callback);

}
