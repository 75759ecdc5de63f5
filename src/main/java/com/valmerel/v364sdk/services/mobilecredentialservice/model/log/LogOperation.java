/*
 * Wraps a raw integer operation code from a lock log record and turns it into a
 * LogOperationDescription by looking only at its low six bits. The full value stays available
 * through getValue, so callers can still read the bits the description ignores.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

import com.valmerel.v364sdk.services.exception.V364SdkException;

public class LogOperation {
    /**
     * Holds the code exactly as passed to the constructor, high bits included; only
     * getLogOperationDescription masks it.
     */
    private int value = 0;

    public LogOperation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes the switch doesn't list, such as 0, 9, 14, 15 or 18 to 31, yield UNKNOWN rather than
     * an exception.
     */
    public LogOperationDescription getLogOperationDescription() throws V364SdkException {
        // Masking with 0x3F keeps bits 0 to 5, so every case lies in 0 to 63 and the upper bits
        // never change the result. For example, 0x81 (129) masks to 1 and gives OPEN. Likewise
        // 0xC0 (192) masks to 0, which has no case, and gives UNKNOWN.
        switch(this.value & 0x3F) { // Remove two MSB
            case 1: return LogOperationDescription.OPEN;
            case 2: return LogOperationDescription.ALWAYSOPEN_ON;
            case 3: return LogOperationDescription.ALWAYSOPEN_OFF;
            case 4: return LogOperationDescription.EMERGENCY_ON;
            case 5: return LogOperationDescription.EMERGENCY_OFF;
            case 6: return LogOperationDescription.EMERGENCY_ON_INVDATE;
            case 7: return LogOperationDescription.EMERGENCY_OPEN;
            case 8: return LogOperationDescription.EMERGENCY_OPEN_INVDATE;
            case 10: return LogOperationDescription.FIRE_OPEN;
            case 11: return LogOperationDescription.LOCKOUT_ON;
            case 12: return LogOperationDescription.LOCKOUT_OFF;
            case 13: return LogOperationDescription.ENABLE_4_EYES;
            case 16: return LogOperationDescription.BLACKLIST;
            case 17: return LogOperationDescription.DEBUG;
            case 32: return LogOperationDescription.TIMEDALWAYSOPEN_ON;
            case 33: return LogOperationDescription.TIMEDALWAYSOPEN_OFF;
            case 34: return LogOperationDescription.PRIVACY_ON;
            case 35: return LogOperationDescription.PRIVACY_OFF;
            case 36: return LogOperationDescription.RESETOWNERSHIP;
            case 37: return LogOperationDescription.VALINHIBIT_ON;
            case 38: return LogOperationDescription.VALINHIBIT_OFF;
            case 39: return LogOperationDescription.VALINHIBIT_END;
            case 40: return LogOperationDescription.MAINTENANCE;
            case 41: return LogOperationDescription.SETUP;
            case 42: return LogOperationDescription.KEYALWAYSOPEN_OFF;
            case 43: return LogOperationDescription.MAINTENANCE_INVDATE;
            case 48: return LogOperationDescription.MECHANICALOPEN;
            case 49: return LogOperationDescription.KEY_REMOVED_FROM_CYLINDER;
            case 50: return LogOperationDescription.REMOTEOPEN;
            case 51: return LogOperationDescription.SWITCHON;
            case 52: return LogOperationDescription.GATE_INIT;
            case 53: return LogOperationDescription.GATE_RESETTOFACTORY;
            case 54: return LogOperationDescription.GATE_UPDATE;
            case 55: return LogOperationDescription.SYSTEM_BLOCKED;
            case 56: return LogOperationDescription.SYSTEM_UNBLOCKED;
            case 61: return LogOperationDescription.GENERICSERVICE;
            case 62: return LogOperationDescription.LOWBATTERY;
            case 63: return LogOperationDescription.OPEN_UNKNOWN_KEY;
            default: return LogOperationDescription.UNKNOWN;
        }
    }
}
