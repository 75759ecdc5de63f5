package com.valmerel.v364sdk.services.scanservice.model;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.LockState;

/**
 * The Interface ILockScanInfo.
 */
public interface ILockScanInfo {

    /**
     * Checks if is initialized.
     *
     * @return true, if is initialized
     */
    public boolean isInitialized();

    /**
     * Checks if is always open active.
     *
     * @return true, if is always open active
     */
    public boolean isAlwaysOpenActive();

    /**
     * One LockState at a time; ALWAYS_OPEN_ON here and isAlwaysOpenActive() are separate getters,
     * and nothing in this interface ties them together.
     */
    public LockState getLockState();

    /**
     * Gets the mac address.
     *
     * @return the mac address
     */
    public String getMacAddress();

    /**
     * Gets the lock name.
     *
     * @return the lock name
     */
    public String getLockName();

    /**
     * Gets the rssi.
     *
     * @return the rssi
     */
    public int getRssi();

    /**
     * A plain int kept apart from getDeviceType(); the type lookup does not use it.
     */
    public int getDeviceVersion();

    /**
     * Gets the device type.
     *
     * @return the device type
     */
    public DeviceType getDeviceType();

}
