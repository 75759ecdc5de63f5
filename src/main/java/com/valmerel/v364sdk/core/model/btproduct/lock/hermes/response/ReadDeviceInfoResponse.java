/*
 * Carries the fields of a device info reply in the order ReadDeviceInfoResponseCodec unpacks them.
 * If the reply has only a result code, the codec sets nothing else, so ints stay 0 and references
 * stay null. Fields are public and also reachable through getters and setters. The setters store
 * the given map and arrays by reference without copying.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response;

import java.util.Map;

public class ReadDeviceInfoResponse extends HermesResponse {
    public int level;
    public int timeSerial;
    /**
     * Declared as a raw Map; the codec fills it with Integer keys and values, which lets the typed
     * getter return it unchecked.
     */
    public Map updateIdx;
    public int batteryLevel;
    public String macAddress;
    public String firmwarePrefix;
    /**
     * Filled with as many elements as the reply's array header gives, so its length can vary from
     * reply to reply.
     */
    public int[] majorVersion;
    public String boardName;
    public String loaderName;
    public int logRecords;
    /**
     * Same sizing as majorVersion: its length comes from the reply's second counted array.
     */
    public int[] gateInfo;
    public int batteryType;
    public int minorVersion;
    public int deviceType;
    public int deviceVersion;

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public String getBoardName() {
        return boardName;
    }


    public int getDeviceType() {
        return deviceType;
    }


    public int getDeviceVersion() {
        return deviceVersion;
    }


    public String getFirmwarePrefix() {
        return firmwarePrefix;
    }


    public int[] getGateInfo() {
        return gateInfo;
    }


    public int getLevel() {
        return level;
    }


    public String getLoaderName() {
        return loaderName;
    }


    public int getLogRecords() {
        return logRecords;
    }


    public String getMacAddress() {
        return macAddress;
    }


    public int[] getMajorVersion() {
        return majorVersion;
    }


    public int getMinorVersion() {
        return minorVersion;
    }


    public int getTimeSerial() {
        return timeSerial;
    }


    /**
     * The raw field is returned as Map<Integer, Integer> without any check; a map holding other
     * types would fail only when its entries are read.
     */
    public Map<Integer, Integer> getUpdateIdx() {
        return updateIdx;
    }


    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }


    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }


    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }


    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }


    public void setDeviceVersion(int deviceVersion) {
        this.deviceVersion = deviceVersion;
    }


    public void setFirmwarePrefix(String firmwarePrefix) {
        this.firmwarePrefix = firmwarePrefix;
    }


    public void setGateInfo(int[] gateInfo) {
        this.gateInfo = gateInfo;
    }


    public void setLevel(int level) {
        this.level = level;
    }


    public void setLoaderName(String loaderName) {
        this.loaderName = loaderName;
    }


    public void setLogRecords(int logRecords) {
        this.logRecords = logRecords;
    }


    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }


    public void setMajorVersion(int[] majorVersion) {
        this.majorVersion = majorVersion;
    }


    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
    }


    public void setTimeSerial(int timeSerial) {
        this.timeSerial = timeSerial;
    }


    public void setUpdateIdx(Map<Integer, Integer> updateIdx) {
        this.updateIdx = updateIdx;
    }
}
