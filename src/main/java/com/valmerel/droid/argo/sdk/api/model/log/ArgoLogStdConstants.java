package com.valmerel.droid.argo.sdk.api.model.log;

/**
 * ARGO Log Standard CodeList.
 *
 * Please do NOT change anything here.
 */
public final class ArgoLogStdConstants {

    /* ======================================================================
     * Constructors
     * ====================================================================*/

    private ArgoLogStdConstants() {
        // nop
    }

    /* ======================================================================
     * Log Standard CodeList Constants
     * ====================================================================*/

    public static final int LIST_CODE = 0;

    /**
     * These event codes are fixed numeric values stored in device logs. Changing one would make
     * existing logs read as a different event. They form a separate number space from LIST_CODE,
     * even though both use 0. New codes take the next free number (95) and never reuse one.
     */
    public static final int EVT_CODE_SOFTWARE_UPGRADE = 0;  // The software was upgraded.
    public static final int EVT_CODE_NEW_MASTER_SET = 1;
    public static final int EVT_CODE_NEW_MASTER_LEVEL = 2;
    /**
     * Denial reasons are spread across the range (3-6, 13, 31, 51-53, 68, 86, 89). Select them by
     * name, not by a numeric range.
     */
    public static final int EVT_CODE_DENIED_PHONE_NOT_PAIRED = 3;
    public static final int EVT_CODE_DENIED_NOT_IN_MEMORY = 4;
    public static final int EVT_CODE_DENIED_WRONG_PIN = 5;
    public static final int EVT_CODE_DENIED_BATTERY_EXTRA_LOW = 6;
    public static final int EVT_CODE_LOCK_OPENED_DELAYED = 7;
    /**
     * Plain open and close are 8 and 19, and their delayed forms are 7 and 20. They are not
     * adjacent pairs.
     */
    public static final int EVT_CODE_LOCK_OPENED = 8; // The lock was opened.
    /**
     * Mode on/off pairs take adjacent values: 9/10, 11/12 and 39/40. Keep new pairs together.
     */
    public static final int EVT_CODE_PASSAGE_MODE_ON = 9;
    public static final int EVT_CODE_PASSAGE_MODE_OFF = 10;
    public static final int EVT_CODE_VIP_MODE_ON = 11;
    public static final int EVT_CODE_VIP_MODE_OFF = 12;
    public static final int EVT_CODE_DENIED_VIP = 13;
    /**
     * White list events are 14-17, with memory full placed apart at 21.
     */
    public static final int EVT_CODE_WL_LIST_CLEAR = 14;
    public static final int EVT_CODE_WL_USER_ADDED = 15;
    public static final int EVT_CODE_WL_USER_DELETED = 16;
    public static final int EVT_CODE_WL_USER_UPDATED = 17;
    /** configuration change: BT advertising changed */
    public static final int EVT_CODE_CFG_BT_ADVERTISING_CHANGED = 18;
    /** new LOCK state */
    public static final int EVT_CODE_LOCK_CLOSED = 19;
    /** The lock was closed delayed */
    public static final int EVT_CODE_LOCK_CLOSED_DELAYED = 20;
    /** WHITE LIST MEMORY FULL */
    public static final int EVT_CODE_WL_MEMORY_FULL = 21;

    /**
     * Lock errors are grouped as open (22-24) then close (25-27), each ordered motor, sensor
     * timeout, generic. Later open errors sit at 44, 57, 80 and 88.
     */
    public static final int EVT_CODE_LOCK_OPEN_ERROR_MOTOR_EXTRACURRENT = 22;
    public static final int EVT_CODE_LOCK_OPEN_ERROR_SENSOR_TIMEOUT = 23;
    public static final int EVT_CODE_LOCK_OPEN_ERROR_GENERIC = 24;
    public static final int EVT_CODE_LOCK_CLOSE_ERROR_MOTOR_EXTRACURRENT = 25;
    public static final int EVT_CODE_LOCK_CLOSE_ERROR_SENSOR_TIMEOUT = 26;
    public static final int EVT_CODE_LOCK_CLOSE_ERROR_GENERIC = 27;
    /**
     * Entered/exited (28/29), activated/deactivated (78/79) and MASTER_MODE (93) are separate
     * codes and must stay distinct.
     */
    public static final int EVT_CODE_MASTER_MODE_ENTERED = 28;
    public static final int EVT_CODE_MASTER_MODE_EXITED = 29;
    /**
     * Power-on reset (30) and watchdog reset (41) are different reset causes.
     */
    public static final int EVT_CODE_POWER_ON_RESET = 30;
    public static final int EVT_CODE_DENIED_PRIVACY_MODE = 31;
    /**
     * Opening by emergency key, handle and key uses 32-34. Closing by handle and key uses 37-38.
     * The half-way bolt states sit between them at 35-36.
     */
    public static final int EVT_CODE_LOCK_OPENED_BY_EMERGENCY_KEY = 32;
    public static final int EVT_CODE_LOCK_OPENED_BY_HANDLE = 33;
    public static final int EVT_CODE_LOCK_OPENED_BY_KEY = 34;
    public static final int EVT_CODE_LOCK_BOLTS_HALF_WAY_BY_HANDLE = 35;
    public static final int EVT_CODE_LOCK_BOLTS_HALF_WAY_BY_KEY = 36;
    public static final int EVT_CODE_LOCK_CLOSED_BY_HANDLE = 37;
    public static final int EVT_CODE_LOCK_CLOSED_BY_KEY = 38;
    public static final int EVT_CODE_PRIVACY_ON = 39;
    public static final int EVT_CODE_PRIVACY_OFF = 40;
    public static final int EVT_CODE_WATCHDOG_RESET = 41;

    /** factory reset action started */
    public static final int EVT_CODE_FACTORY_RESET_CFG = 42;

    /** factory reset action completed */
    public static final int EVT_CODE_FACTORY_COMPLETE = 43;

    /** Precondition for opening door were not met. */
    public static final int EVT_CODE_LOCK_OPEN_ERROR_PRECONDITION = 44;

    /** Open door requested through the "open door" button on the remote control */
    public static final int EVT_CODE_LOCK_OPENED_BY_REMOTE_OPEN_BUTTON = 45;

    /** Key exchanged executed */
    public static final int EVT_CODE_LOCKBUS_KEY_EXCHANGE = 46;

    /** configuration change: BT tx power standard */
    public static final int EVT_CODE_CFG_BT_TX_POWER_STANDARD = 47;
    /** configuration change: BT tx power high */
    public static final int EVT_CODE_CFG_BT_TX_POWER_HIGH = 48;
    /** configuration change: BT advertising standard */
    public static final int EVT_CODE_CFG_BT_ADVERTISING_STANDARD = 49;
    /** configuration change: BT advertising high */
    public static final int EVT_CODE_CFG_BT_ADVERTISING_HIGH = 50;

    /** Denied because validity start was not reached (ARGO specific) */
    public static final int EVT_CODE_DENIED_VALIDITY_START_NOT_REACHED = 51;
    /** Denied because validity end was exceeded (ARGO specific) */
    public static final int EVT_CODE_DENIED_VALIDITY_END_EXCEEDED = 52;

    /** Denied due to no valid time profile found (ARGO specific) */
    public static final int EVT_CODE_DENIED_TIME_PROFILE_NOT_FULFILLED = 53;

    /** configuration change: send functional mode params */
    public static final int EVT_CODE_CFG_FUNCTIONAL_MODE_CHANGED = 54;
    /** entering loader */
    public static final int EVT_CODE_ENTER_LOADER = 55;
    /** configuration change: send passage mode type parameter */
    public static final int EVT_CODE_CFG_PASSAGE_MODE_TYPE_CHANGED = 56;
    /**  The lock was denied to open a valid credential */
    public static final int EVT_CODE_LOCK_OPEN_DENIED = 57;
    /** configuration change: send passage mode schedules changed parameter */
    public static final int EVT_CODE_CFG_PASSAGE_MODE_SCHEDULE_CHANGED = 58;

    /** new LOCK STATE */
    public static final int EVT_CODE_LOCK_CLOSED_LATCH_ONLY = 59;

    /** Batteries: power backup ok */
    public static final int EVT_CODE_POWER_BACKUP_OK = 60;

    /** Batteries: power backup ko */
    public static final int EVT_CODE_POWER_BACKUP_KO = 61;

    /** oem module: error during authentication */
    public static final int EVT_CODE_OEM_AUTH_ERROR = 62;

    /** lock: main power OK */
    public static final int EVT_CODE_POWER_MAIN_OK = 63;

    /** lock: main power KO */
    public static final int EVT_CODE_POWER_MAIN_KO = 64;

    /** configuration change: single action mode changed */
    public static final int EVT_CODE_CFG_SINGLE_ACTION_CHANGED = 65;

    /** A bootloader update has been executed */
    public static final int EVT_CODE_BOOTLOADER_UPDATE = 66;

    /** emitted when turning the doorknob
     * 		and sensor data is changing */
    public static final int EVT_CODE_SENSOR_UNSTABLE = 67;

    /** Authentication predecessor and successor do not match. The door will
     *  not be opened */
    public static final int EVT_CODE_DENIED_AUTH_MISMATCH = 68;

    /** Generic verbose message for debugging purpose */
    public static final int EVT_CODE_GENERIC_VERBOSE = 69;

    /** Latch status was in unlocked condition for long time
     *  this may be caused by a mechanical stuck */
    public static final int EVT_CODE_LATCH_ALERT = 70;

    /** Fingerprint flash sector stuck status detected and fixed */
    public static final int EVT_CODE_FINGERPINT_STUCK_ALERT = 71;

    /** RTC synchronization required */
    public static final int EVT_CODE_RTC_SYNC_REQUEST = 72;

    /** RTC synchronized */
    public static final int EVT_CODE_RTC_SYNC = 73;

    /** Fingerprint firmware update */
    public static final int EVT_CODE_FINGERPRINT_FIRMWARE_UPDATE = 74;

    /** Main battery low - lock has been opened */
    public static final int EVT_CODE_LOCK_OPENED_LOW_BATTERY = 75;

    /** Main battery low - lock has been closed */
    public static final int EVT_CODE_LOCK_CLOSED_LOW_BATTERY = 76;

    /** Fingerprint crypto mismatch - fingerprint needs factory reset */
    public static final int EVT_CODE_FINGERPRINT_CRYPTO_MISMATCH = 77;

    /** MASTER MODE ACTIVATED - master db is locked for programming
     * manually reverted back to non master mode */
    public static final int EVT_CODE_MASTER_MODE_ACTIVATED = 78;

    /** MASTER MODE DEACTIVATED - master mode has been reverted to non active mode */
    public static final int EVT_CODE_MASTER_MODE_DEACTIVATED = 79;

    /** Open lock action timeout */
    public static final int EVT_CODE_LOCK_OPEN_TIMEOUT = 80;

    /** The lock opened after a latch discharge */
    public static final int EVT_CODE_LOCK_OPENED_BY_LATCH = 81;

    /** The lock is blocked by firmware */
    public static final int EVT_CODE_SYTEM_BLOCKED = 82;

    /** The lock firmware was unblocked and is now functional */
    public static final int EVT_CODE_SYTEM_UNBLOCKED = 83;

    /** Some mechanical sensor calibration was executed manually */
    public static final int EVT_CODE_MANUAL_SENSOR_CALIBRATION = 84;

    /** Proxy request to open lock from phone */
    public static final int EVT_CODE_LOCK_PROXY_OPEN_REQUEST = 85;

    /** Lock Specific Permissions are not sufficient to open */
    public static final int EVT_CODE_DENIED_PERMISSION = 86;

    /** Detached highsec, requesting login to proceed */
    public static final int EVT_CODE_LOCK_PROXY_LOGIN_REQUESTED = 87;

    /** Lock to open was inhibited by backend */
    public static final int EVT_CODE_LOCK_OPEN_DENIED_UUID_INHIBITED = 88;

    /** Highsec password wrong */
    public static final int EVT_CODE_DENIED_PASSWORD_MISMATCH= 89;

    /** Argo firmware hard fault */
    public static final int EVT_CODE_HARD_FAULT= 90;

    /** Lock handle was manually moved */
    public static final int EVT_CODE_LOCK_HANDLE_ALERT= 91;

    /** Door was manually moved */
    public static final int EVT_CODE_LOCK_DOOR_ALERT= 92;

    /**
     * Distinct from the master mode codes at 28/29 and 78/79.
     */
    public static final int EVT_CODE_MASTER_MODE = 93;

    /** Fingerprint self recovered from broken state */
    public static final int EVT_CODE_FINGERPRINT_SELF_RECOVERED = 94;


}
