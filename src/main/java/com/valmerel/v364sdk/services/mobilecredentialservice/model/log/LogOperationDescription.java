/*
 * Names the lock log operations that LogOperation.getLogOperationDescription can return, with
 * UNKNOWN covering any masked code without its own entry. The order of these constants carries no
 * code value, because the mapping is made by that switch, not by ordinal.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

public enum LogOperationDescription {
    OPEN,
    ALWAYSOPEN_ON,
    ALWAYSOPEN_OFF,
    EMERGENCY_ON,
    EMERGENCY_OFF,
    EMERGENCY_ON_INVDATE,
    EMERGENCY_OPEN,
    EMERGENCY_OPEN_INVDATE,
    FIRE_OPEN,
    LOCKOUT_ON,
    LOCKOUT_OFF,
    ENABLE_4_EYES,
    BLACKLIST,
    DEBUG,
    TIMEDALWAYSOPEN_ON,
    TIMEDALWAYSOPEN_OFF,
    PRIVACY_ON,
    PRIVACY_OFF,
    RESETOWNERSHIP,
    VALINHIBIT_ON,
    VALINHIBIT_OFF,
    VALINHIBIT_END,
    MAINTENANCE,
    SETUP,
    KEYALWAYSOPEN_OFF,
    MAINTENANCE_INVDATE,
    MECHANICALOPEN,
    KEY_REMOVED_FROM_CYLINDER,
    REMOTEOPEN,
    SWITCHON,
    GATE_INIT,
    GATE_RESETTOFACTORY,
    GATE_UPDATE,
    SYSTEM_BLOCKED,
    SYSTEM_UNBLOCKED,
    GENERICSERVICE,
    LOWBATTERY,
    OPEN_UNKNOWN_KEY,
    UNKNOWN
}
