/*
 * Builds the lock entry for one V364 legacy scan record paired with an optional mobile credential.
 * The gate name and gate type come from the credential, while the MAC, the address and the RSSI
 * come from the scan record. The lock state is read from the lower four bits of the service-data
 * byte at index 2. The list holds at most one lock and is empty when the service data has fewer
 * than three bytes. Battery is always LEVEL_NA with -1, and the registration, passage and secure
 * flags are always false.
 */
package it.evverel.modules.argosdk.commons.lockservice.codec.impl;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.LockState;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

import it.evverel.modules.argosdk.commons.lockservice.codec.ISimpleDecoder;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoBatteryLevel;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceType;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanMobileCredential;

import java.util.ArrayList;
import java.util.List;

public class LegacyScanV364LockDecoder implements ISimpleDecoder<IseoLegacyScanMobileCredential, List<IseoLegacyScanLock>> {
    /**
     * Index of the status byte in the service data, and the offset that canGetAppStatus measures
     * against.
     */
    private static final int ADV_INDEX_OFFSET = 2;
    private static final int ADV_VERSION_INDEX = 1;
    private static final byte INITIALIZED_LOCK_VALUE = 0x11;

    @Override
    public List<IseoLegacyScanLock> decode(IseoLegacyScanMobileCredential legacyScanMobileCredential) {
        MobileCredential mobileCredential = legacyScanMobileCredential.getMobileCredential();
        ILegacyScanInfo legacyScanInfo = legacyScanMobileCredential.getLegacyScanInfo();
        byte[] serviceUuidArr = legacyScanInfo.getServiceDataUuid16Arr();
        // Service data too short to hold a status byte gives an empty list.
        if (!canGetAppStatus(serviceUuidArr, 0)) {
            return new ArrayList<>();
        }
        // The length check above ensures at least three bytes, so index 1 is in range.
        byte version = serviceUuidArr[ADV_VERSION_INDEX];

        List<IseoLegacyScanLock> result = new ArrayList<>();

        // gate info comes from the matched mobile credential, if any
        String alias = mobileCredential != null ? mobileCredential.getGateName() : null;
        // With no credential, alias and device type stay null in the resulting lock; a credential
        // with a null gate type would throw NullPointerException in the string switch.
        IseoDeviceType iseoDeviceType = mobileCredential != null ? getDeviceType(mobileCredential.getGateType()) : null;

        String mac = legacyScanInfo.getDeviceName();
        String gateMac = legacyScanInfo.getDeviceAddressAsString();
        int rssi = legacyScanInfo.getRssi();

        if(canGetAppStatus(serviceUuidArr, 0)) {
            // Example: status byte 0x21 has lower nibble 1, giving PRIVACY_ON, so privacyModeOn is
            // true and alwaysOpenModeOn is false.
            byte statusByte = serviceUuidArr[ADV_INDEX_OFFSET];

            LockState lockState = getStatus(statusByte);
            // Any other state, including null for nibbles 5 to 15, leaves both flags false.
            boolean privacyModeOn = lockState == LockState.PRIVACY_ON;
            boolean alwaysOpenModeOn = lockState == LockState.ALWAYS_OPEN_ON;
            result.add(new IseoLegacyScanLock(alias, mac, gateMac, IseoDeviceVendor.ISEO_VEGA, IseoBatteryLevel.LEVEL_NA, -1, rssi, iseoDeviceType, false, privacyModeOn, alwaysOpenModeOn, false, false));
        }

        return result;
    }

    /**
     * True when the array has more than appDataOffset + 2 bytes: with offset 0, a length of 3
     * passes and a length of 2 fails.
     */
    private static boolean canGetAppStatus(byte[] asArray, int appDataOffset) {
        return asArray.length > appDataOffset + ADV_INDEX_OFFSET;
    }

    /**
     * Matching is exact and case-sensitive, so "aries" gives UNKNOWN.
     */
    private static IseoDeviceType getDeviceType(String s) {
        switch (s) {
            case "Aries":
                return IseoDeviceType.ARIES;
            case "Libra":
                return IseoDeviceType.LIBRA;
            case "Locker":
                return IseoDeviceType.LOCKER;
            case "Stylos":
                return IseoDeviceType.STYLOS;
            default:
                return IseoDeviceType.UNKNOWN;
        }
    }

    // the lower nibble of the status byte holds the lock state
    private static LockState getStatus(byte statusByte) {
        // The upper four bits are ignored, so 0xF2 also gives ALWAYS_OPEN_ON; nibbles 5 to 15
        // match no case and fall through to null.
        switch (statusByte & 0x0F) {
            case 0:
                return LockState.IDLE;
            case 1:
                return LockState.PRIVACY_ON;
            case 2:
                return LockState.ALWAYS_OPEN_ON;
            case 3:
                return LockState.EMERGENCY_ON;
            case 4:
                return LockState.LOCKOUT_ON;
        }
        return null;
    }

    /**
     * Tests the top bit: 0x80 gives true and 0x7F gives false. The shift sign-extends negative
     * bytes, but the mask keeps only the bit that was bit 7.
     */
    private static boolean isAlwaysOpenActive(byte statusByte) {
        return ((statusByte >> 7) & 0x01) == 1;
    }
}
