package com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes;

import com.valmerel.v364sdk.services.scanservice.model.DeviceType;

import java.util.Date;

/**
 * Status read back from a Hermes device. It covers the firmware version in int, array and string
 * forms, battery data, the log record count, gate identity and configuration update indexes.
 */
public interface IDeviceInfo {

    /**
     * Gets the battery level
     * @return
     */
    int getBatteryLevel();

    /**
     * Gets the battery type
     * @return
     */
    int getBatteryType();

    /**
     * Gets the BLE board name
     * @return
     */
    String getBoardName();

    /**
     * Gets the device type
     * @return
     */
    DeviceType getDeviceType();

    /**
     * Gets the firmware version
     * @return
     */
    int getDeviceVersion();

    String getFirmwarePrefix();

    /**
     * Gets gate information data
     * @return
     */
    IGateInfo getGateInfo();

    /**
     * This is separate from IGateInfo.getInitLevel(), which is reached through getGateInfo().
     */
    int getLevel();

    String getLoaderName();

    /**
     * Gets number of saved log records
     * @return
     */
    int getLogRecords();

    /**
     * Gets the MACAddress of the lock received as response
     * @return Requested MAC Address
     */
    String getMacAddress();

    /**
     * Gets the result
     * @return
     */
    int getResult();

    /**
     * Gets the hermes time
     * @return
     */
    Date getTimeSerial();

    /**
     * Gets the index of the update
     * @return
     */
    IUpdateIdx getUpateIdx();

    /**
     * Gets firmware version as an array of integers
     * @return
     */
    int[] getVersionAsArr();

    /**
     * Gets the firmware version as a string
     * @return
     */
    String getVersionAsString();
}
