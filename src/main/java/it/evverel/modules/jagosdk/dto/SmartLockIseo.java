/*
 * Value object describing a scanned lock: its name, identifiers, vendor, battery state, signal
 * strength, device type and operating-mode flags. Instances are created only through the nested
 * Builder, whose fields mirror the outer class. build() hands the builder to the private
 * constructor, which copies every field. The outer class exposes getters only, so a built instance
 * does not change; a modified copy is made with new Builder(existing), the changed setters, then
 * build().
 */
package it.evverel.modules.jagosdk.dto;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoBatteryLevel;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceType;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;

public class SmartLockIseo {

  private String name;
  private String serialNumber;
  private String macAddress;
  private IseoDeviceVendor deviceVendor;
  private IseoBatteryLevel batteryLevel;
  /**
   * Left at 0 when the builder never sets it, so 0 here does not by itself show that the lock
   * reported an empty battery.
   */
  private int batteryPercentage;
  /**
   * Signal strength is stored as given, with no range check.
   */
  private int rssi;
  private IseoDeviceType deviceType;
  private boolean masterState;
  private boolean privacyOperation;
  private boolean officeOperation;
  private boolean vipOperation;
  private boolean offlineState;

  /**
   * Private, so only Builder.build() can create instances. Values are read at this moment, so
   * later builder changes never reach this object.
   */
  private SmartLockIseo(Builder builder) {
    name = builder.name;
    serialNumber = builder.serialNumber;
    macAddress = builder.macAddress;
    deviceVendor = builder.deviceVendor;
    batteryLevel = builder.batteryLevel;
    batteryPercentage = builder.batteryPercentage;
    rssi = builder.rssi;
    deviceType = builder.deviceType;
    masterState = builder.masterState;
    privacyOperation = builder.privacyOperation;
    vipOperation = builder.vipOperation;
    officeOperation = builder.officeOperation;
    offlineState = builder.offlineState;
  }

  public IseoBatteryLevel getBatteryLevel() {
    return batteryLevel;
  }

  public int getBatteryPercentage() {
    return batteryPercentage;
  }

  public IseoDeviceType getDeviceType() {
    return deviceType;
  }

  public IseoDeviceVendor getDeviceVendor() {
    return deviceVendor;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public String getName() {
    return name;
  }

  public int getRssi() {
    return rssi;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public boolean isMasterState() {
    return masterState;
  }

  public boolean isOfficeOperation() {
    return officeOperation;
  }

  public boolean isOfflineState() {
    return offlineState;
  }

  public boolean isPrivacyOperation() {
    return privacyOperation;
  }

  public boolean isVipOperation() {
    return vipOperation;
  }

  /**
   * Mutable accumulator in which each setter returns this so calls chain. Any field never set
   * keeps its Java default of null, 0 or false.
   */
  public static final class Builder {
    private String name;
    private String serialNumber;
    private String macAddress;
    private IseoDeviceVendor deviceVendor;
    private IseoBatteryLevel batteryLevel;
    private int batteryPercentage;
    private int rssi;
    private IseoDeviceType deviceType;
    private boolean masterState;
    private boolean privacyOperation;
    private boolean officeOperation;
    private boolean vipOperation;
    private boolean offlineState;

    public Builder() {
    }

    /**
     * Reads the source's private fields directly, which a nested class may do. Object references
     * such as name or deviceVendor are shared, not cloned, and a null copy throws
     * NullPointerException.
     */
    public Builder(SmartLockIseo copy) {
      name = copy.name;
      serialNumber = copy.serialNumber;
      macAddress = copy.macAddress;
      deviceVendor = copy.deviceVendor;
      batteryLevel = copy.batteryLevel;
      batteryPercentage = copy.batteryPercentage;
      rssi = copy.rssi;
      deviceType = copy.deviceType;
      masterState = copy.masterState;
      privacyOperation = copy.privacyOperation;
      vipOperation = copy.vipOperation;
      officeOperation = copy.officeOperation;
      offlineState = copy.offlineState;
    }

    /**
     * Can be called repeatedly, and each call returns a new instance holding the builder's current
     * values; for example build(), setRssi(-70), build() yields two objects differing only in
     * rssi.
     */
    public SmartLockIseo build() {
      return new SmartLockIseo(this);
    }

    public Builder setBatteryLevel(IseoBatteryLevel val) {
      batteryLevel = val;
      return this;
    }

    public Builder setBatteryPercentage(int val) {
      batteryPercentage = val;
      return this;
    }

    public Builder setDeviceType(IseoDeviceType val) {
      deviceType = val;
      return this;
    }

    public Builder setDeviceVendor(IseoDeviceVendor val) {
      deviceVendor = val;
      return this;
    }

    public Builder setMacAddress(String val) {
      macAddress = val;
      return this;
    }

    public Builder setMasterState(boolean val) {
      masterState = val;
      return this;
    }

    public Builder setName(String val) {
      name = val;
      return this;
    }

    public Builder setOfficeOperation(boolean val) {
      officeOperation = val;
      return this;
    }

    public Builder setOfflineState(boolean val) {
      offlineState = val;
      return this;
    }

    public Builder setPrivacyOperation(boolean val) {
      privacyOperation = val;
      return this;
    }

    public Builder setRssi(int val) {
      rssi = val;
      return this;
    }

    public Builder setSerialNumber(String val) {
      serialNumber = val;
      return this;
    }

    public Builder setVipOperation(boolean val) {
      vipOperation = val;
      return this;
    }
  }
}
