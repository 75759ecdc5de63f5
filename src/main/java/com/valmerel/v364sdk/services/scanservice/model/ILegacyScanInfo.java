package com.valmerel.v364sdk.services.scanservice.model;

/**
 * The Interface ILegacyScanInfo.
 */
public interface ILegacyScanInfo {

    /**
     * Gets the device address.
     *
     * @return the device address as string
     */
    public String getDeviceAddressAsString();

    /**
     * Gets the device address.
     *
     * @return the device address as byte array
     */
    public byte[] getDeviceAddressAsArr();

    /**
     * Gets the device name.
     *
     * @return the device name
     */
    public String getDeviceName();

    /**
     * Gets the rssi.
     *
     * @return the rssi
     */
    public int getRssi();

    /**
     * gets Uuid16 service data from broadcast packet.
     *
     * @return the service data UUID 16 byte array
     */
    public byte[] getServiceDataUuid16Arr();

    /**
     * gets Uuid16 service from broadcast packet.
     *
     * @return the service UUID 16 array
     */
    public int[] getServiceUuid16Arr();

    /**
     * Milliseconds need the full long range; storing or subtracting them as int would overflow, so
     * keep any arithmetic on this value in long.
     */
    public long getTimestampMs();
}
