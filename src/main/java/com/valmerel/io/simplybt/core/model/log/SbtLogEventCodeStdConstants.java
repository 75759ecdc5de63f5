/*
 * Defines the standard log event codes twice: as plain int values, and as SbtLogEventCode objects
 * built from those ints, one object per int. The ints run from 0 to 94 in declaration order with
 * no gaps. Each object field passes its matching int to the SbtLogEventCode constructor when the
 * class is initialised. Code that works on raw numbers, such as a switch, uses the ints, while
 * code that needs an SbtLogEventCode uses the shared objects.
 */
package com.valmerel.io.simplybt.core.model.log;

/**
 * Final and made up only of static fields; nothing here depends on instance state.
 */
final public class SbtLogEventCodeStdConstants {

    /**
     * Each int is a compile-time constant, so the compiler copies its value into any class that
     * uses it; a changed number takes effect there only after that class is recompiled. Because
     * they are constants, they can also serve as case labels in a switch over a raw code.
     */
    public static final int VALUE_SOFTWARE_UPGRADE = 0;
    public static final int VALUE_NEW_MASTER_SET = 1;
    public static final int VALUE_NEW_MASTER_LEVEL = 2;
    /**
     * The DENIED_ codes are scattered rather than held in one range: 3 to 6, 13, 31, 51 to 53, 68,
     * 86 and 89, plus LOCK_OPEN_DENIED at 57 and LOCK_OPEN_DENIED_UUID_INHIBITED at 88. A test for
     * any denial therefore has to list the values instead of comparing against bounds.
     */
    public static final int VALUE_DENIED_PHONE_NOT_PAIRED = 3;
    public static final int VALUE_DENIED_NOT_IN_MEMORY = 4;
    public static final int VALUE_DENIED_WRONG_PIN = 5;
    public static final int VALUE_DENIED_BATTERY_EXTRA_LOW = 6;
    /**
     * The opened pair puts the delayed form first (7, then LOCK_OPENED at 8), while the closed
     * pair is the other way round (LOCK_CLOSED at 19, then LOCK_CLOSED_DELAYED at 20).
     */
    public static final int VALUE_LOCK_OPENED_DELAYED = 7;
    public static final int VALUE_LOCK_OPENED = 8;
    /**
     * Passage mode on and off take 9 and 10; the passage mode settings changes come much later, at
     * 56 and 58.
     */
    public static final int VALUE_PASSAGE_MODE_ON = 9;
    public static final int VALUE_PASSAGE_MODE_OFF = 10;
    public static final int VALUE_VIP_MODE_ON = 11;
    public static final int VALUE_VIP_MODE_OFF = 12;
    public static final int VALUE_DENIED_VIP = 13;
    /**
     * The WL_ codes occupy 14 to 17, with WL_MEMORY_FULL set apart at 21.
     */
    public static final int VALUE_WL_LIST_CLEAR = 14;
    public static final int VALUE_WL_USER_ADDED = 15;
    public static final int VALUE_WL_USER_DELETED = 16;
    public static final int VALUE_WL_USER_UPDATED = 17;
    /**
     * The Bluetooth settings codes sit at 18 and then at 47 to 50, where TX power takes the first
     * two of those values and advertising the next two.
     */
    public static final int VALUE_CFG_BT_ADVERTISING_CHANGED = 18;
    public static final int VALUE_LOCK_CLOSED = 19;
    public static final int VALUE_LOCK_CLOSED_DELAYED = 20;
    public static final int VALUE_WL_MEMORY_FULL = 21;
    /**
     * The open and close error triples share one order (motor extracurrent, sensor timeout,
     * generic), so each close error is its open counterpart plus 3: 22 goes with 25, 23 with 26
     * and 24 with 27. LOCK_OPEN_ERROR_PRECONDITION at 44 has no close counterpart in this class.
     */
    public static final int VALUE_LOCK_OPEN_ERROR_MOTOR_EXTRACURRENT = 22;
    public static final int VALUE_LOCK_OPEN_ERROR_SENSOR_TIMEOUT = 23;
    public static final int VALUE_LOCK_OPEN_ERROR_GENERIC = 24;
    public static final int VALUE_LOCK_CLOSE_ERROR_MOTOR_EXTRACURRENT = 25;
    public static final int VALUE_LOCK_CLOSE_ERROR_SENSOR_TIMEOUT = 26;
    public static final int VALUE_LOCK_CLOSE_ERROR_GENERIC = 27;
    /**
     * Master mode appears under several names, each with its own value: entered and exited at 28
     * and 29, activated and deactivated at 78 and 79, and a bare MASTER_MODE at 93, besides
     * NEW_MASTER_SET and NEW_MASTER_LEVEL at 1 and 2.
     */
    public static final int VALUE_MASTER_MODE_ENTERED = 28;
    public static final int VALUE_MASTER_MODE_EXITED = 29;
    /**
     * The reset codes are not contiguous either: POWER_ON_RESET is 30, WATCHDOG_RESET 41 and
     * FACTORY_RESET_CFG 42, with FACTORY_COMPLETE next to it at 43.
     */
    public static final int VALUE_POWER_ON_RESET = 30;
    public static final int VALUE_DENIED_PRIVACY_MODE = 31;
    /**
     * The open and close events named by handle, key or emergency key form one block from 32 to
     * 38: opened by emergency key, handle or key, then bolts half way by handle or key, then
     * closed by handle or key.
     */
    public static final int VALUE_LOCK_OPENED_BY_EMERGENCY_KEY = 32;
    public static final int VALUE_LOCK_OPENED_BY_HANDLE = 33;
    public static final int VALUE_LOCK_OPENED_BY_KEY = 34;
    public static final int VALUE_LOCK_BOLTS_HALF_WAY_BY_HANDLE = 35;
    public static final int VALUE_LOCK_BOLTS_HALF_WAY_BY_KEY = 36;
    public static final int VALUE_LOCK_CLOSED_BY_HANDLE = 37;
    public static final int VALUE_LOCK_CLOSED_BY_KEY = 38;
    /**
     * Privacy on and off are 39 and 40, while the denial raised by privacy mode is 31.
     */
    public static final int VALUE_PRIVACY_ON = 39;
    public static final int VALUE_PRIVACY_OFF = 40;
    public static final int VALUE_WATCHDOG_RESET = 41;
    public static final int VALUE_FACTORY_RESET_CFG = 42;
    public static final int VALUE_FACTORY_COMPLETE = 43;
    public static final int VALUE_LOCK_OPEN_ERROR_PRECONDITION = 44;
    public static final int VALUE_LOCK_OPENED_BY_REMOTE_OPEN_BUTTON = 45;
    public static final int VALUE_LOCKBUS_KEY_EXCHANGE = 46;
    public static final int VALUE_CFG_BT_TX_POWER_STANDARD = 47;
    public static final int VALUE_CFG_BT_TX_POWER_HIGH = 48;
    public static final int VALUE_CFG_BT_ADVERTISING_STANDARD = 49;
    public static final int VALUE_CFG_BT_ADVERTISING_HIGH = 50;
    public static final int VALUE_DENIED_VALIDITY_START_NOT_REACHED = 51;
    public static final int VALUE_DENIED_VALIDITY_END_EXCEEDED = 52;
    public static final int VALUE_DENIED_TIME_PROFILE_NOT_FULFILLED = 53;
    public static final int VALUE_CFG_FUNCTIONAL_MODE_CHANGED = 54;
    public static final int VALUE_ENTER_LOADER = 55;
    public static final int VALUE_CFG_PASSAGE_MODE_TYPE_CHANGED = 56;
    public static final int VALUE_LOCK_OPEN_DENIED = 57;
    public static final int VALUE_CFG_PASSAGE_MODE_SCHEDULE_CHANGED = 58;
    public static final int VALUE_LOCK_CLOSED_LATCH_ONLY = 59;
    /**
     * Power status comes in OK/KO pairs, backup at 60 and 61 and main at 63 and 64, with
     * OEM_AUTH_ERROR taking 62 between them.
     */
    public static final int VALUE_POWER_BACKUP_OK = 60;
    public static final int VALUE_POWER_BACKUP_KO = 61;
    public static final int VALUE_OEM_AUTH_ERROR = 62;
    public static final int VALUE_POWER_MAIN_OK = 63;
    public static final int VALUE_POWER_MAIN_KO = 64;
    public static final int VALUE_CFG_SINGLE_ACTION_CHANGED = 65;
    public static final int VALUE_BOOTLOADER_UPDATE = 66;
    public static final int VALUE_SENSOR_UNSTABLE = 67;
    public static final int VALUE_DENIED_AUTH_MISMATCH = 68;
    public static final int VALUE_GENERIC_VERBOSE = 69;
    /**
     * The names containing ALERT are 70, 71, 91 and 92, and those containing FINGERPRINT are 74,
     * 77 and 94.
     */
    public static final int VALUE_LATCH_ALERT = 70;
    public static final int VALUE_FINGERPINT_STUCK_ALERT = 71;
    public static final int VALUE_RTC_SYNC_REQUEST = 72;
    public static final int VALUE_RTC_SYNC = 73;
    public static final int VALUE_FINGERPRINT_FIRMWARE_UPDATE = 74;
    /**
     * The low-battery open and close events, 75 and 76, are separate codes from LOCK_OPENED at 8
     * and LOCK_CLOSED at 19, so matching only the plain open or close value does not catch them;
     * the same holds for the handle, key and latch variants.
     */
    public static final int VALUE_LOCK_OPENED_LOW_BATTERY = 75;
    public static final int VALUE_LOCK_CLOSED_LOW_BATTERY = 76;
    public static final int VALUE_FINGERPRINT_CRYPTO_MISMATCH = 77;
    public static final int VALUE_MASTER_MODE_ACTIVATED = 78;
    public static final int VALUE_MASTER_MODE_DEACTIVATED = 79;
    public static final int VALUE_LOCK_OPEN_TIMEOUT = 80;
    public static final int VALUE_LOCK_OPENED_BY_LATCH = 81;
    /**
     * SYTEM_BLOCKED and SYTEM_UNBLOCKED form a pair at 82 and 83.
     */
    public static final int VALUE_SYTEM_BLOCKED = 82;
    public static final int VALUE_SYTEM_UNBLOCKED = 83;
    public static final int VALUE_MANUAL_SENSOR_CALIBRATION = 84;
    /**
     * The proxy requests are 85 for open and 87 for login, with DENIED_PERMISSION at 86 between
     * them.
     */
    public static final int VALUE_LOCK_PROXY_OPEN_REQUESTED = 85;
    public static final int VALUE_DENIED_PERMISSION = 86;
    public static final int VALUE_LOCK_PROXY_LOGIN_REQUESTED = 87;
    public static final int VALUE_LOCK_OPEN_DENIED_UUID_INHIBITED = 88;
    public static final int VALUE_DENIED_PASSWORD_MISMATCH = 89;
    /**
     * HARD_FAULT at 90 stands apart from the reset codes at 30 and 41.
     */
    public static final int VALUE_HARD_FAULT = 90;
    public static final int VALUE_LOCK_HANDLE_ALERT = 91;
    public static final int VALUE_LOCK_DOOR_ALERT = 92;
    public static final int VALUE_MASTER_MODE = 93;
    /**
     * 94 is the highest value. A further standard code needs both an int here and a matching
     * object below, and the next value after the current run is 95.
     */
    public static final int VALUE_FINGERPRINT_SELF_RECOVERED = 94;


    /**
     * Each object is created once, when the class is initialised, from the int whose name has the
     * same suffix, and it is shared by every user of the field.
     */
    public static final SbtLogEventCode SOFTWARE_UPGRADE = new SbtLogEventCode(VALUE_SOFTWARE_UPGRADE);
    public static final SbtLogEventCode NEW_MASTER_SET = new SbtLogEventCode(VALUE_NEW_MASTER_SET);
    public static final SbtLogEventCode NEW_MASTER_LEVEL = new SbtLogEventCode(VALUE_NEW_MASTER_LEVEL);
    public static final SbtLogEventCode DENIED_PHONE_NOT_PAIRED = new SbtLogEventCode(VALUE_DENIED_PHONE_NOT_PAIRED);
    public static final SbtLogEventCode DENIED_NOT_IN_MEMORY = new SbtLogEventCode(VALUE_DENIED_NOT_IN_MEMORY);
    public static final SbtLogEventCode DENIED_WRONG_PIN = new SbtLogEventCode(VALUE_DENIED_WRONG_PIN);
    public static final SbtLogEventCode DENIED_BATTERY_EXTRA_LOW = new SbtLogEventCode(VALUE_DENIED_BATTERY_EXTRA_LOW);
    public static final SbtLogEventCode LOCK_OPENED_DELAYED = new SbtLogEventCode(VALUE_LOCK_OPENED_DELAYED);
    public static final SbtLogEventCode LOCK_OPENED = new SbtLogEventCode(VALUE_LOCK_OPENED);
    public static final SbtLogEventCode PASSAGE_MODE_ON = new SbtLogEventCode(VALUE_PASSAGE_MODE_ON);
    public static final SbtLogEventCode PASSAGE_MODE_OFF = new SbtLogEventCode(VALUE_PASSAGE_MODE_OFF);
    public static final SbtLogEventCode VIP_MODE_ON = new SbtLogEventCode(VALUE_VIP_MODE_ON);
    public static final SbtLogEventCode VIP_MODE_OFF = new SbtLogEventCode(VALUE_VIP_MODE_OFF);
    /**
     * Here the names differ: DENIED_VIP_MODE is built from VALUE_DENIED_VIP, value 13.
     */
    public static final SbtLogEventCode DENIED_VIP_MODE = new SbtLogEventCode(VALUE_DENIED_VIP);
    public static final SbtLogEventCode WL_LIST_CLEAR = new SbtLogEventCode(VALUE_WL_LIST_CLEAR);
    public static final SbtLogEventCode WL_USER_ADDED = new SbtLogEventCode(VALUE_WL_USER_ADDED);
    public static final SbtLogEventCode WL_USER_DELETED = new SbtLogEventCode(VALUE_WL_USER_DELETED);
    public static final SbtLogEventCode WL_USER_UPDATED = new SbtLogEventCode(VALUE_WL_USER_UPDATED);
    public static final SbtLogEventCode CFG_BT_ADVERTISING_CHANGED = new SbtLogEventCode(VALUE_CFG_BT_ADVERTISING_CHANGED);
    public static final SbtLogEventCode LOCK_CLOSED = new SbtLogEventCode(VALUE_LOCK_CLOSED);
    public static final SbtLogEventCode LOCK_CLOSED_DELAYED = new SbtLogEventCode(VALUE_LOCK_CLOSED_DELAYED);
    public static final SbtLogEventCode WL_MEMORY_FULL = new SbtLogEventCode(VALUE_WL_MEMORY_FULL);
    public static final SbtLogEventCode LOCK_OPEN_ERROR_MOTOR_EXTRACURRENT = new SbtLogEventCode(VALUE_LOCK_OPEN_ERROR_MOTOR_EXTRACURRENT);
    public static final SbtLogEventCode LOCK_OPEN_ERROR_SENSOR_TIMEOUT = new SbtLogEventCode(VALUE_LOCK_OPEN_ERROR_SENSOR_TIMEOUT);
    public static final SbtLogEventCode LOCK_OPEN_ERROR_GENERIC = new SbtLogEventCode(VALUE_LOCK_OPEN_ERROR_GENERIC);
    public static final SbtLogEventCode LOCK_CLOSE_ERROR_MOTOR_EXTRACURRENT = new SbtLogEventCode(VALUE_LOCK_CLOSE_ERROR_MOTOR_EXTRACURRENT);
    public static final SbtLogEventCode LOCK_CLOSE_ERROR_SENSOR_TIMEOUT = new SbtLogEventCode(VALUE_LOCK_CLOSE_ERROR_SENSOR_TIMEOUT);
    public static final SbtLogEventCode LOCK_CLOSE_ERROR_GENERIC = new SbtLogEventCode(VALUE_LOCK_CLOSE_ERROR_GENERIC);
    public static final SbtLogEventCode MASTER_MODE_ENTERED = new SbtLogEventCode(VALUE_MASTER_MODE_ENTERED);
    public static final SbtLogEventCode MASTER_MODE_EXITED = new SbtLogEventCode(VALUE_MASTER_MODE_EXITED);
    public static final SbtLogEventCode POWER_ON_RESET = new SbtLogEventCode(VALUE_POWER_ON_RESET);
    public static final SbtLogEventCode DENIED_PRIVACY_MODE = new SbtLogEventCode(VALUE_DENIED_PRIVACY_MODE);
    public static final SbtLogEventCode LOCK_OPENED_BY_EMERGENCY_KEY = new SbtLogEventCode(VALUE_LOCK_OPENED_BY_EMERGENCY_KEY);
    public static final SbtLogEventCode LOCK_OPENED_BY_HANDLE = new SbtLogEventCode(VALUE_LOCK_OPENED_BY_HANDLE);
    public static final SbtLogEventCode LOCK_OPENED_BY_KEY = new SbtLogEventCode(VALUE_LOCK_OPENED_BY_KEY);
    public static final SbtLogEventCode LOCK_BOLTS_HALF_WAY_BY_HANDLE = new SbtLogEventCode(VALUE_LOCK_BOLTS_HALF_WAY_BY_HANDLE);
    public static final SbtLogEventCode LOCK_BOLTS_HALF_WAY_BY_KEY = new SbtLogEventCode(VALUE_LOCK_BOLTS_HALF_WAY_BY_KEY);
    public static final SbtLogEventCode LOCK_CLOSED_BY_HANDLE = new SbtLogEventCode(VALUE_LOCK_CLOSED_BY_HANDLE);
    public static final SbtLogEventCode LOCK_CLOSED_BY_KEY = new SbtLogEventCode(VALUE_LOCK_CLOSED_BY_KEY);
    public static final SbtLogEventCode PRIVACY_ON = new SbtLogEventCode(VALUE_PRIVACY_ON);
    public static final SbtLogEventCode PRIVACY_OFF = new SbtLogEventCode(VALUE_PRIVACY_OFF);
    public static final SbtLogEventCode WATCHDOG_RESET = new SbtLogEventCode(VALUE_WATCHDOG_RESET);
    public static final SbtLogEventCode FACTORY_RESET_CFG = new SbtLogEventCode(VALUE_FACTORY_RESET_CFG);
    public static final SbtLogEventCode FACTORY_COMPLETE = new SbtLogEventCode(VALUE_FACTORY_COMPLETE);
    public static final SbtLogEventCode LOCK_OPEN_ERROR_PRECONDITION = new SbtLogEventCode(VALUE_LOCK_OPEN_ERROR_PRECONDITION);
    public static final SbtLogEventCode LOCK_OPENED_BY_REMOTE_OPEN_BUTTON = new SbtLogEventCode(VALUE_LOCK_OPENED_BY_REMOTE_OPEN_BUTTON);
    public static final SbtLogEventCode LOCKBUS_KEY_EXCHANGE = new SbtLogEventCode(VALUE_LOCKBUS_KEY_EXCHANGE);
    public static final SbtLogEventCode CFG_BT_TX_POWER_STANDARD = new SbtLogEventCode(VALUE_CFG_BT_TX_POWER_STANDARD);
    public static final SbtLogEventCode CFG_BT_TX_POWER_HIGH = new SbtLogEventCode(VALUE_CFG_BT_TX_POWER_HIGH);
    public static final SbtLogEventCode CFG_BT_ADVERTISING_STANDARD = new SbtLogEventCode(VALUE_CFG_BT_ADVERTISING_STANDARD);
    public static final SbtLogEventCode CFG_BT_ADVERTISING_HIGH = new SbtLogEventCode(VALUE_CFG_BT_ADVERTISING_HIGH);
    public static final SbtLogEventCode DENIED_VALIDITY_START_NOT_REACHED = new SbtLogEventCode(VALUE_DENIED_VALIDITY_START_NOT_REACHED);
    public static final SbtLogEventCode DENIED_VALIDITY_END_EXCEEDED = new SbtLogEventCode(VALUE_DENIED_VALIDITY_END_EXCEEDED);
    public static final SbtLogEventCode DENIED_TIME_PROFILE_NOT_FULFILLED = new SbtLogEventCode(VALUE_DENIED_TIME_PROFILE_NOT_FULFILLED);
    public static final SbtLogEventCode CFG_FUNCTIONAL_MODE_CHANGED = new SbtLogEventCode(VALUE_CFG_FUNCTIONAL_MODE_CHANGED);
    /**
     * Here too the names differ: BOOTLOADER_ENTERED is built from VALUE_ENTER_LOADER, value 55, so
     * a search by one name will not find the other.
     */
    public static final SbtLogEventCode BOOTLOADER_ENTERED = new SbtLogEventCode(VALUE_ENTER_LOADER);
    public static final SbtLogEventCode CFG_PASSAGE_MODE_TYPE_CHANGED = new SbtLogEventCode(VALUE_CFG_PASSAGE_MODE_TYPE_CHANGED);
    public static final SbtLogEventCode LOCK_OPEN_DENIED = new SbtLogEventCode(VALUE_LOCK_OPEN_DENIED);
    public static final SbtLogEventCode CFG_PASSAGE_MODE_SCHEDULE_CHANGED = new SbtLogEventCode(VALUE_CFG_PASSAGE_MODE_SCHEDULE_CHANGED);
    public static final SbtLogEventCode LOCK_CLOSED_LATCH_ONLY = new SbtLogEventCode(VALUE_LOCK_CLOSED_LATCH_ONLY);
    public static final SbtLogEventCode POWER_BACKUP_OK = new SbtLogEventCode(VALUE_POWER_BACKUP_OK);
    public static final SbtLogEventCode POWER_BACKUP_KO = new SbtLogEventCode(VALUE_POWER_BACKUP_KO);
    public static final SbtLogEventCode OEM_AUTH_ERROR = new SbtLogEventCode(VALUE_OEM_AUTH_ERROR);
    public static final SbtLogEventCode POWER_MAIN_OK = new SbtLogEventCode(VALUE_POWER_MAIN_OK);
    public static final SbtLogEventCode POWER_MAIN_KO = new SbtLogEventCode(VALUE_POWER_MAIN_KO);
    public static final SbtLogEventCode CFG_SINGLE_ACTION_CHANGED = new SbtLogEventCode(VALUE_CFG_SINGLE_ACTION_CHANGED);
    public static final SbtLogEventCode BOOTLOADER_UPDATE = new SbtLogEventCode(VALUE_BOOTLOADER_UPDATE);
    public static final SbtLogEventCode SENSOR_UNSTABLE = new SbtLogEventCode(VALUE_SENSOR_UNSTABLE);
    public static final SbtLogEventCode DENIED_AUTH_MISMATCH = new SbtLogEventCode(VALUE_DENIED_AUTH_MISMATCH);
    /**
     * GENERIC_VERBOSE wraps 69 like any other code; nothing in this class marks it or any other
     * object as special.
     */
    public static final SbtLogEventCode GENERIC_VERBOSE = new SbtLogEventCode(VALUE_GENERIC_VERBOSE);
    public static final SbtLogEventCode LATCH_ALERT = new SbtLogEventCode(VALUE_LATCH_ALERT);
    public static final SbtLogEventCode FINGERPINT_STUCK_ALERT = new SbtLogEventCode(VALUE_FINGERPINT_STUCK_ALERT);
    public static final SbtLogEventCode RTC_SYNC_REQUEST = new SbtLogEventCode(VALUE_RTC_SYNC_REQUEST);
    public static final SbtLogEventCode RTC_SYNC = new SbtLogEventCode(VALUE_RTC_SYNC);
    public static final SbtLogEventCode FINGERPRINT_FIRMWARE_UPDATE = new SbtLogEventCode(VALUE_FINGERPRINT_FIRMWARE_UPDATE);
    public static final SbtLogEventCode LOCK_OPENED_LOW_BATTERY = new SbtLogEventCode(VALUE_LOCK_OPENED_LOW_BATTERY);
    public static final SbtLogEventCode LOCK_CLOSED_LOW_BATTERY = new SbtLogEventCode(VALUE_LOCK_CLOSED_LOW_BATTERY);
    public static final SbtLogEventCode FINGERPRINT_CRYPTO_MISMATCH = new SbtLogEventCode(VALUE_FINGERPRINT_CRYPTO_MISMATCH);
    public static final SbtLogEventCode MASTER_MODE_ACTIVATED = new SbtLogEventCode(VALUE_MASTER_MODE_ACTIVATED);
    public static final SbtLogEventCode MASTER_MODE_DEACTIVATED = new SbtLogEventCode(VALUE_MASTER_MODE_DEACTIVATED);
    public static final SbtLogEventCode LOCK_OPEN_TIMEOUT = new SbtLogEventCode(VALUE_LOCK_OPEN_TIMEOUT);
    public static final SbtLogEventCode LOCK_OPENED_BY_LATCH = new SbtLogEventCode(VALUE_LOCK_OPENED_BY_LATCH);
    public static final SbtLogEventCode SYTEM_BLOCKED = new SbtLogEventCode(VALUE_SYTEM_BLOCKED);
    public static final SbtLogEventCode SYTEM_UNBLOCKED = new SbtLogEventCode(VALUE_SYTEM_UNBLOCKED);
    public static final SbtLogEventCode MANUAL_SENSOR_CALIBRATION = new SbtLogEventCode(VALUE_MANUAL_SENSOR_CALIBRATION);
    public static final SbtLogEventCode LOCK_PROXY_OPEN_REQUESTED = new SbtLogEventCode(VALUE_LOCK_PROXY_OPEN_REQUESTED);
    public static final SbtLogEventCode DENIED_PERMISSION = new SbtLogEventCode(VALUE_DENIED_PERMISSION);
    public static final SbtLogEventCode LOCK_PROXY_LOGIN_REQUESTED = new SbtLogEventCode(VALUE_LOCK_PROXY_LOGIN_REQUESTED);
    public static final SbtLogEventCode LOCK_OPEN_DENIED_UUID_INHIBITED = new SbtLogEventCode(VALUE_LOCK_OPEN_DENIED_UUID_INHIBITED);
    public static final SbtLogEventCode DENIED_PASSWORD_MISMATCH = new SbtLogEventCode(VALUE_DENIED_PASSWORD_MISMATCH);
    public static final SbtLogEventCode HARD_FAULT = new SbtLogEventCode(VALUE_HARD_FAULT);
    public static final SbtLogEventCode LOCK_HANDLE_ALERT = new SbtLogEventCode(VALUE_LOCK_HANDLE_ALERT);
    public static final SbtLogEventCode LOCK_DOOR_ALERT = new SbtLogEventCode(VALUE_LOCK_DOOR_ALERT);
    public static final SbtLogEventCode MASTER_MODE = new SbtLogEventCode(VALUE_MASTER_MODE);
    /**
     * Built from 94, this is the last object and matches the last int, so both lists keep the same
     * order and the same count of 95.
     */
    public static final SbtLogEventCode FINGERPRINT_SELF_RECOVERED = new SbtLogEventCode(VALUE_FINGERPRINT_SELF_RECOVERED);




    /**
     * Private and empty, so no instance can be created from outside; the class serves only to hold
     * the fields above.
     */
    private SbtLogEventCodeStdConstants() {
    }

}
