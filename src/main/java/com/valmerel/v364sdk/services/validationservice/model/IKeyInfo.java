package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Interface IKeyInfo.
 */
public interface IKeyInfo {

    /**
     * Gets the fw version.
     *
     * @return the fw version
     */
    public String getFwVersion();

    /**
     * Gets the key serial number.
     *
     * @return the key serial number
     */
    public String getKeySerialNumber();

    /**
     * Gets the key family.
     *
     * @return the key family
     */
    public int getKeyFamily();

    /**
     * Gets the key type.
     *
     * @return the key type
     */
    public int getKeyType();

    /**
     * Gets the battery level.
     *
     * @return the battery level
     */
    public int getBatteryLevel();

    /**
     * Gets the extra info.
     *
     * @return the extra info
     */
    public IKeyExtraInfo getExtraInfo();

    /**
     * Checks if is fw to update.
     *
     * @return true if is fw to update, false otherwise
     */
    public boolean isFwToUpdate();
}
