/*
 * Snapshot of one lock seen in a legacy scan: name, serial number, MAC address, vendor, type,
 * battery as both a level and a percentage, signal strength and five state flags. Every field is
 * final, set once by the constructor and only read back through getters.
 */
package it.evverel.modules.argosdk.commons.lockservice.model;

@SuppressWarnings("unused")
public class IseoLegacyScanLock {
    private final String name;
    private final String serialNumber;
    private final String macAddress;
    private final IseoDeviceVendor deviceVendor;
    private final IseoBatteryLevel batteryLevel;
    /**
     * Kept beside batteryLevel, and nothing checks that the two agree.
     */
    private final int batteryPercentage;
    /**
     * Signal strength as the caller supplies it; no unit or range is enforced here.
     */
    private final int rssi;
    private final IseoDeviceType deviceType;
    /**
     * This flag and the four below are independent booleans, so several may be true together.
     */
    private final boolean masterState;
    private final boolean privacyOperation;
    private final boolean vipOperation;
    private final boolean officeOperation;
    private final boolean offlineState;

    /**
     * Stores every argument as given, without checks. Nulls pass through unchanged, and so do
     * out-of-range numbers such as a percentage over 100.
     */
    public IseoLegacyScanLock(String name, String serialNumber, String macAddress, IseoDeviceVendor deviceVendor, IseoBatteryLevel batteryLevel, int batteryPercentage, int rssi, IseoDeviceType deviceType, boolean masterState, boolean privacyOperation, boolean vipOperation, boolean officeOperation, boolean offlineState) {
        this.name = name;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
        this.deviceVendor = deviceVendor;
        this.batteryLevel = batteryLevel;
        this.batteryPercentage = batteryPercentage;
        this.rssi = rssi;
        this.deviceType = deviceType;
        this.masterState = masterState;
        this.privacyOperation = privacyOperation;
        this.vipOperation = vipOperation;
        this.officeOperation = officeOperation;
        this.offlineState = offlineState;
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
}
