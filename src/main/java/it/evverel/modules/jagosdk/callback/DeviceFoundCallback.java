package it.evverel.modules.jagosdk.callback;

import it.evverel.modules.jagosdk.dto.SmartLockIseo;

/**
 * Utility interface used to propagate information and data collected
 * at runtime from BLE devices that find an advertising smart lock conforming
 * with configured criterion.
 */
public interface DeviceFoundCallback {

    /**
     * This method is called when a new smart lock is found during a ble scan
     *
     * @param smartLock new {@link SmartLockIseo} found during scan
     */
    void onSmartLockFound(SmartLockIseo smartLock);

}
