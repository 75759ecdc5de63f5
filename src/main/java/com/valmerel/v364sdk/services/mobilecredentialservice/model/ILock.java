package com.valmerel.v364sdk.services.mobilecredentialservice.model;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.LockState;

/**
 * Read-only view of a lock: its name, MAC address, state, always-open flag and whether the phone
 * is connected to it.
 */
public interface ILock {

    /**
     * Gets the gate descriptive name
     * @return
     */
    String getLockName();

    /**
     * Gets the gate associated MAC Address
     * @return
     */
    String getMacAddress();

    /**
     * Gets the Lock status
     * @return
     */
    LockState getStatus();

    /**
     * Checks if the gate is always open
     * @return
     */
    boolean isAlwaysOpenActive();

    /**
     * Checks if the device is connected to the mobile or not.
     * @return
     */
    boolean isConnected();
}
