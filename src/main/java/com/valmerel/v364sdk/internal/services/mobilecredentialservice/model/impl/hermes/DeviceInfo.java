/*
 * Holds one status snapshot from a device. It keeps the result code inherited from HermesResult
 * together with level, time, update indexes, battery, address, firmware and version data, board
 * and loader names, log count, gate info and device type. All values are set once in the
 * constructor and read back through IDeviceInfo getters. No setters exist, so a snapshot cannot
 * change after it is built.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IDeviceInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IGateInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IUpdateIdx;
import com.valmerel.v364sdk.services.scanservice.model.DeviceType;

import java.util.Date;

public class DeviceInfo extends HermesResult implements IDeviceInfo {
    private int level;
    private Date timeSerial;
    private IUpdateIdx upateIdx;
    /**
     * The four public final fields can be read directly as well as through their getters.
     */
    public final int batteryLevel;
    public final String macAddress;
    private String firmwarePrefix;
    /**
     * The caller's array is stored without a copy. getVersionAsArr returns that same array, so any
     * change a caller makes to it also shows in getVersionAsString.
     */
    private int versionAsArr[];
    private String boardName;
    private String loaderName;
    private int logRecords;
    public final IGateInfo gateInfo;
    private int batteryType;
    private DeviceType deviceType;
    public final int deviceVersion;


    /**
     * All the arguments are positional, and many are ints, so a swapped int still compiles and is
     * silently stored in the wrong field. The firmWarePrefix parameter is stored as
     * firmwarePrefix.
     */
    public DeviceInfo(int result, int level, Date timeSerial, IUpdateIdx upateIdx,
                      int batteryLevel, String macAddress, String firmWarePrefix, int[] versionAsArr,
                      String boardName, String loaderName, int logRecords, IGateInfo gateInfo,
                      int batteryType, DeviceType deviceType, int deviceVersion) {
        // Java requires the superclass call to come first. The result code lives in HermesResult
        // and is read through getResult.
        super(result);
        this.level = level;
        this.timeSerial = timeSerial;
        this.upateIdx = upateIdx;
        this.batteryLevel = batteryLevel;
        this.macAddress = macAddress;
        this.firmwarePrefix = firmWarePrefix;
        this.versionAsArr = versionAsArr;
        this.boardName = boardName;
        this.loaderName = loaderName;
        this.logRecords = logRecords;
        this.gateInfo = gateInfo;
        this.batteryType = batteryType;
        this.deviceType = deviceType;
        this.deviceVersion = deviceVersion;
    }

    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public int getBatteryType() {
        return batteryType;
    }

    @Override
    public String getBoardName() {
        return boardName;
    }

    @Override
    public DeviceType getDeviceType() { return deviceType; }

    @Override
    public int getDeviceVersion() { return deviceVersion; }

    @Override
    public String getFirmwarePrefix() {
        return firmwarePrefix;
    }

    @Override
    public IGateInfo getGateInfo() {
        return this.gateInfo;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public String getLoaderName() {
        return this.loaderName;
    }

    @Override
    public int getLogRecords() {
        return this.logRecords;
    }

    @Override
    public String getMacAddress() {
        return this.macAddress;
    }

    @Override
    public Date getTimeSerial() {
        return this.timeSerial;
    }

    @Override
    public IUpdateIdx getUpateIdx() {
        return this.upateIdx;
    }

    @Override
    public int[] getVersionAsArr() {
        return this.versionAsArr;
    }

    @Override
    public String getVersionAsString() {
        return this.versionAsArr[0] + "." + this.versionAsArr[1] + "." + this.versionAsArr[2] + "." + this.versionAsArr[3];
    }
}
