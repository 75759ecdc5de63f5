/*
 * Defines the configuration parameter codes shared across device types, each published twice: as
 * an int literal, and as an SbtCfgParamKey built from that int when the class is first
 * initialized. The int form is a compile-time constant, so it can label switch cases, and code
 * compiled against it carries the number itself; changing a code therefore means rebuilding those
 * users. The object form is for code that takes an SbtCfgParamKey. No two keys here share a
 * number, and all of them stay below 0x0200, under the 0x0301 to 0x0709 codes used by the other
 * constant classes in this package. Some keys are followed by plain ints listing the values that
 * parameter accepts; those use their own small numbering and are not keys.
 */
package com.valmerel.io.simplybt.core.model.cfg;

@SuppressWarnings("WeakerAccess")
public final class SbtCfgParamKeyCommonConstants {

    /**
     * Codes 0x0000 through 0x0011 are all taken in this class, so this first block has no free
     * slot below 0x0012.
     */
    public final static int VALUE_BATTERY_LEVEL = 0x0000;
    /**
     * The object is created once per class load, and a new SbtCfgParamKey(0x0000) made elsewhere
     * is a different object, so matching it against this field depends on how SbtCfgParamKey
     * compares keys, not on identity.
     */
    public final static SbtCfgParamKey BATTERY_LEVEL = new SbtCfgParamKey(VALUE_BATTERY_LEVEL);

    public final static int VALUE_STATE_PASSAGE_MODE_ENABLED = 0x0001;
    public final static SbtCfgParamKey STATE_PASSAGE_MODE_ENABLED = new SbtCfgParamKey(VALUE_STATE_PASSAGE_MODE_ENABLED);

    public final static int VALUE_STATE_VIP_ENABLED = 0x0002;
    public final static SbtCfgParamKey STATE_VIP_ENABLED = new SbtCfgParamKey(VALUE_STATE_VIP_ENABLED);

    /**
     * USERS_IN_MEMORY has its own code, and the per-type counts that follow are not contiguous: BT
     * 0x0004, RFID 0x0005, PIN 0x000D, INVITATION 0x000E, FINGERPRINT 0x000F, ACCOUNT 0x0011. Code
     * that visits every per-type key has to name them one by one rather than loop over a numeric
     * range.
     */
    public final static int VALUE_USERS_IN_MEMORY = 0x0003;
    public final static SbtCfgParamKey USERS_IN_MEMORY = new SbtCfgParamKey(VALUE_USERS_IN_MEMORY);

    public final static int VALUE_USERS_IN_MEM_TYPE_BT = 0x0004;
    public final static SbtCfgParamKey USERS_IN_MEM_TYPE_BT = new SbtCfgParamKey(VALUE_USERS_IN_MEM_TYPE_BT);

    public final static int VALUE_USERS_IN_MEM_TYPE_RFID = 0x0005;
    public final static SbtCfgParamKey USERS_IN_MEM_TYPE_RFID = new SbtCfgParamKey(VALUE_USERS_IN_MEM_TYPE_RFID);

    public final static int VALUE_MASTER_CARD_SET = 0x0006;
    public final static SbtCfgParamKey MASTER_CARD_SET = new SbtCfgParamKey(VALUE_MASTER_CARD_SET);

    public final static int VALUE_MASTER_CARD_LEVEL = 0x0007;
    public final static SbtCfgParamKey MASTER_CARD_LEVEL = new SbtCfgParamKey(VALUE_MASTER_CARD_LEVEL);

    public final static int VALUE_LOCK_TYPE_INFO = 0x0008;
    public final static SbtCfgParamKey LOCK_TYPE_INFO = new SbtCfgParamKey(VALUE_LOCK_TYPE_INFO);

    public final static int VALUE_BLE_ADV_RATE = 0x0009;
    public final static SbtCfgParamKey BLE_ADV_RATE = new SbtCfgParamKey(VALUE_BLE_ADV_RATE);

    public final static int VALUE_STATE_PRIVACY_ENABLED = 0x000A;
    public final static SbtCfgParamKey STATE_PRIVACY_ENABLED = new SbtCfgParamKey(VALUE_STATE_PRIVACY_ENABLED);

    public final static int VALUE_OEM_PASSWORD_SET = 0x000B;
    public final static SbtCfgParamKey OEM_PASSWORD_SET = new SbtCfgParamKey(VALUE_OEM_PASSWORD_SET);

    public final static int VALUE_BLE_TX_POWER_LEVEL = 0x000C;
    public final static SbtCfgParamKey BLE_TX_POWER_LEVEL = new SbtCfgParamKey(VALUE_BLE_TX_POWER_LEVEL);

    public final static int VALUE_USERS_IN_MEM_TYPE_PIN = 0x000D;
    public final static SbtCfgParamKey USERS_IN_MEM_TYPE_PIN = new SbtCfgParamKey(VALUE_USERS_IN_MEM_TYPE_PIN);

    public final static int VALUE_USERS_IN_MEM_TYPE_INVITATION = 0x000E;
    public final static SbtCfgParamKey USERS_IN_MEM_TYPE_INVITATION = new SbtCfgParamKey(VALUE_USERS_IN_MEM_TYPE_INVITATION);

    public final static int VALUE_USERS_IN_MEM_TYPE_FINGERPRINT = 0x000F;
    public final static SbtCfgParamKey USERS_IN_MEM_TYPE_FINGERPRINT = new SbtCfgParamKey(VALUE_USERS_IN_MEM_TYPE_FINGERPRINT);

    public final static int VALUE_BATTERY_VOLTAGE_INFO = 0x0010;
    public final static SbtCfgParamKey BATTERY_VOLTAGE_INFO = new SbtCfgParamKey(VALUE_BATTERY_VOLTAGE_INFO);

    public final static int VALUE_USERS_IN_MEM_TYPE_ACCOUNT = 0x0011;
    public final static SbtCfgParamKey USERS_IN_MEM_TYPE_ACCOUNT = new SbtCfgParamKey(VALUE_USERS_IN_MEM_TYPE_ACCOUNT);

    /**
     * A second block starts here at 0x0100; 0x0012 to 0x00FF are not assigned in this class.
     * Within it, 0x0100 to 0x0105 are consecutive.
     */
    public final static int VALUE_BT_HW_VERSION = 0x0100;
    public final static SbtCfgParamKey BT_HW_VERSION = new SbtCfgParamKey(VALUE_BT_HW_VERSION);

    public final static int VALUE_BT_SW_VERSION = 0x0101;
    public final static SbtCfgParamKey BT_SW_VERSION = new SbtCfgParamKey(VALUE_BT_SW_VERSION);

    /**
     * The plain and UNLOCKED names are two separate parameters at 0x0102 and 0x0103, not one key
     * with a flag.
     */
    public final static int VALUE_BT_NAME = 0x0102;
    public final static SbtCfgParamKey BT_NAME = new SbtCfgParamKey(VALUE_BT_NAME);

    public final static int VALUE_BT_NAME_UNLOCKED = 0x0103;
    public final static SbtCfgParamKey BT_NAME_UNLOCKED = new SbtCfgParamKey(VALUE_BT_NAME_UNLOCKED);

    public final static int VALUE_BT_BL_VERSION = 0x0104;
    public final static SbtCfgParamKey BT_BL_VERSION = new SbtCfgParamKey(VALUE_BT_BL_VERSION);

    public final static int VALUE_BT_SD_VERSION = 0x0105;
    public final static SbtCfgParamKey BT_SD_VERSION = new SbtCfgParamKey(VALUE_BT_SD_VERSION);

    /**
     * The STATE_ keys in this run fill 0x0110 to 0x0119 with no gaps, ten codes in all, before the
     * switch block begins at 0x0120.
     */
    public final static int VALUE_STATE_TEMPERATURE = 0x0110;
    public final static SbtCfgParamKey STATE_TEMPERATURE = new SbtCfgParamKey(VALUE_STATE_TEMPERATURE);

    public final static int VALUE_STATE_ACTUATION_CYCLES_OPEN = 0x0111;
    public final static SbtCfgParamKey STATE_ACTUATION_CYCLES_OPEN = new SbtCfgParamKey(VALUE_STATE_ACTUATION_CYCLES_OPEN);

    public final static int VALUE_STATE_ACTUATION_CYCLES_CLOSE = 0x0112;
    public final static SbtCfgParamKey STATE_ACTUATION_CYCLES_CLOSE = new SbtCfgParamKey(VALUE_STATE_ACTUATION_CYCLES_CLOSE);

    public final static int VALUE_STATE_CONFIG = 0x0113;
    public final static SbtCfgParamKey STATE_CONFIG = new SbtCfgParamKey(VALUE_STATE_CONFIG);

    public final static int VALUE_STATE_FILESYSTEM = 0x0114;
    public final static SbtCfgParamKey STATE_FILESYSTEM = new SbtCfgParamKey(VALUE_STATE_FILESYSTEM);

    public final static int VALUE_STATE_LOG = 0x0115;
    public final static SbtCfgParamKey STATE_LOG = new SbtCfgParamKey(VALUE_STATE_LOG);

    public final static int VALUE_STATE_RESET_CYCLES_POR = 0x0116;
    public final static SbtCfgParamKey STATE_RESET_CYCLES_POR = new SbtCfgParamKey(VALUE_STATE_RESET_CYCLES_POR);

    public final static int VALUE_STATE_RESET_CYCLES_WD = 0x0117;
    public final static SbtCfgParamKey STATE_RESET_CYCLES_WD = new SbtCfgParamKey(VALUE_STATE_RESET_CYCLES_WD);

    public final static int VALUE_STATE_FEATURE_LEVEL = 0x0118;
    public final static SbtCfgParamKey STATE_FEATURE_LEVEL = new SbtCfgParamKey(VALUE_STATE_FEATURE_LEVEL);

    public final static int VALUE_STATE_LOG_VERBOSE = 0x0119;
    public final static SbtCfgParamKey STATE_LOG_VERBOSE = new SbtCfgParamKey(VALUE_STATE_LOG_VERBOSE);

    /**
     * CFG_SWITCH_ keys occupy 0x0120 to 0x0124; a range test of 0x0120 <= code <= 0x0124 selects
     * exactly these five and nothing else in this class.
     */
    public final static int VALUE_CFG_SWITCH_SOUND = 0x0120;
    public final static SbtCfgParamKey CFG_SWITCH_SOUND = new SbtCfgParamKey(VALUE_CFG_SWITCH_SOUND);

    public final static int VALUE_CFG_SWITCH_SOUND_OPEN = 0x0121;
    public final static SbtCfgParamKey CFG_SWITCH_SOUND_OPEN = new SbtCfgParamKey(VALUE_CFG_SWITCH_SOUND_OPEN);

    public final static int VALUE_CFG_SWITCH_RESTORE_PASSAGE_MODE = 0x0122;
    public final static SbtCfgParamKey CFG_SWITCH_RESTORE_PASSAGE_MODE = new SbtCfgParamKey(VALUE_CFG_SWITCH_RESTORE_PASSAGE_MODE);

    public final static int VALUE_CFG_SWITCH_ENABLE_PASSAGE_MODE = 0x0123;
    public final static SbtCfgParamKey CFG_SWITCH_ENABLE_PASSAGE_MODE = new SbtCfgParamKey(VALUE_CFG_SWITCH_ENABLE_PASSAGE_MODE);

    public final static int VALUE_CFG_SWITCH_ENABLE_DOOR_STATUS_ADV = 0x0124;
    public final static SbtCfgParamKey CFG_SWITCH_ENABLE_DOOR_STATUS_ADV = new SbtCfgParamKey(VALUE_CFG_SWITCH_ENABLE_DOOR_STATUS_ADV);

    /**
     * Every TRIGGER_ key lies in 0x0160 to 0x0165, six codes, with 0x0125 to 0x015F left
     * unassigned here, so a range check on 0x0160..0x0165 separates them from the state and switch
     * keys.
     */
    public final static int VALUE_TRIGGER_FACTORY_RESET_DEFAULT_PARAMS = 0x0160;
    public final static SbtCfgParamKey TRIGGER_FACTORY_RESET_DEFAULT_PARAMS = new SbtCfgParamKey(VALUE_TRIGGER_FACTORY_RESET_DEFAULT_PARAMS);

    public final static int VALUE_TRIGGER_FACTORY_RESET = 0x0161;
    public final static SbtCfgParamKey TRIGGER_FACTORY_RESET = new SbtCfgParamKey(VALUE_TRIGGER_FACTORY_RESET);

    public final static int VALUE_TRIGGER_SOFT_RESET = 0x0162;
    public final static SbtCfgParamKey TRIGGER_SOFT_RESET = new SbtCfgParamKey(VALUE_TRIGGER_SOFT_RESET);

    public final static int VALUE_TRIGGER_ENTER_DWNLD_MODE_BTLE = 0x0163;
    public final static SbtCfgParamKey TRIGGER_ENTER_DWNLD_MODE_BTLE = new SbtCfgParamKey(VALUE_TRIGGER_ENTER_DWNLD_MODE_BTLE);

    public final static int VALUE_TRIGGER_ENTER_DWNLD_MODE_APP = 0x0164;
    public final static SbtCfgParamKey TRIGGER_ENTER_DWNLD_MODE_APP = new SbtCfgParamKey(VALUE_TRIGGER_ENTER_DWNLD_MODE_APP);

    public final static int VALUE_TRIGGER_ENTER_DWNLD_MODE_BL = 0x0165;
    public final static SbtCfgParamKey TRIGGER_ENTER_DWNLD_MODE_BL = new SbtCfgParamKey(VALUE_TRIGGER_ENTER_DWNLD_MODE_BL);

    /**
     * DEFAULT_USER_ADD_ keys take the six consecutive codes 0x0170 to 0x0175.
     */
    public final static int VALUE_DEFAULT_USER_ADD_VIP = 0x0170;
    public final static SbtCfgParamKey DEFAULT_USER_ADD_VIP = new SbtCfgParamKey(VALUE_DEFAULT_USER_ADD_VIP);

    public final static int VALUE_DEFAULT_USER_ADD_VIP_PLUS = 0x0171;
    public final static SbtCfgParamKey DEFAULT_USER_ADD_VIP_PLUS = new SbtCfgParamKey(VALUE_DEFAULT_USER_ADD_VIP_PLUS);

    public final static int VALUE_DEFAULT_USER_ADD_TOGGLE_PASSAGE_MODE_ENABLED = 0x0172;
    public final static SbtCfgParamKey DEFAULT_USER_ADD_TOGGLE_PASSAGE_MODE_ENABLED = new SbtCfgParamKey(VALUE_DEFAULT_USER_ADD_TOGGLE_PASSAGE_MODE_ENABLED);

    public final static int VALUE_DEFAULT_USER_ADD_OVERWRITE_PRIVACY_ENABLED = 0x0173;
    public final static SbtCfgParamKey DEFAULT_USER_ADD_OVERWRITE_PRIVACY_ENABLED = new SbtCfgParamKey(VALUE_DEFAULT_USER_ADD_OVERWRITE_PRIVACY_ENABLED);

    public final static int VALUE_DEFAULT_USER_ADD_TIMEPROFILE = 0x0174;
    public final static SbtCfgParamKey DEFAULT_USER_ADD_TIMEPROFILE = new SbtCfgParamKey(VALUE_DEFAULT_USER_ADD_TIMEPROFILE);

    public final static int VALUE_DEFAULT_USER_ADD_VFUPROFILE = 0x0175;
    public final static SbtCfgParamKey DEFAULT_USER_ADD_VFUPROFILE = new SbtCfgParamKey(VALUE_DEFAULT_USER_ADD_VFUPROFILE);

    //region MainBoard

    public final static int VALUE_MAIN_BOARD_MAC_ADDRESS = 0x0180;
    public final static SbtCfgParamKey MAIN_BOARD_MAC_ADDRESS = new SbtCfgParamKey(VALUE_MAIN_BOARD_MAC_ADDRESS);

    /**
     * The region keeps consecutive codes from 0x0180 to 0x0183, then skips 0x0184 and 0x0185
     * before resuming at 0x0186.
     */
    public final static int VALUE_MAIN_BOARD_HW_VERSION = 0x0181;
    public final static SbtCfgParamKey MAIN_BOARD_HW_VERSION = new SbtCfgParamKey(VALUE_MAIN_BOARD_HW_VERSION);

    public final static int VALUE_MAIN_BOARD_LOADER_VERSION = 0x0182;
    public final static SbtCfgParamKey MAIN_BOARD_LOADER_VERSION = new SbtCfgParamKey(VALUE_MAIN_BOARD_LOADER_VERSION);

    public final static int VALUE_MAIN_BOARD_SW_VERSION = 0x0183;
    public final static SbtCfgParamKey MAIN_BOARD_SW_VERSION = new SbtCfgParamKey(VALUE_MAIN_BOARD_SW_VERSION);

    /**
     * Seconds and milliseconds of the opening time have separate keys, 0x0186 and 0x0187, so each
     * is read or written on its own.
     */
    public final static int VALUE_MAIN_OPENING_TIME_SEC = 0x0186;
    public final static SbtCfgParamKey MAIN_OPENING_TIME_SEC = new SbtCfgParamKey(VALUE_MAIN_OPENING_TIME_SEC);

    public final static int VALUE_MAIN_OPENING_TIME_MSEC = 0x0187;
    public final static SbtCfgParamKey MAIN_OPENING_TIME_MSEC = new SbtCfgParamKey(VALUE_MAIN_OPENING_TIME_MSEC);

    public final static int VALUE_MAIN_BOARD_UID = 0x0188;
    /**
     * UID and preloader version, 0x0188 and 0x0189, close this region; 0x018A to 0x018F are
     * unassigned here.
     */
    public final static SbtCfgParamKey MAIN_BOARD_UID = new SbtCfgParamKey(VALUE_MAIN_BOARD_UID);

    public final static int VALUE_MAIN_BOARD_PRELOADER_VERSION = 0x0189;
    public final static SbtCfgParamKey MAIN_BOARD_PRELOADER_VERSION = new SbtCfgParamKey(VALUE_MAIN_BOARD_PRELOADER_VERSION);

    //endregion

    //region TIME

    public final static int VALUE_TIME_CFG_NAME = 0x0190;
    /**
     * The time keys fill 0x0190 to 0x0196 with no gaps, the DST begin and end points being two
     * separate parameters at 0x0195 and 0x0196.
     */
    public final static SbtCfgParamKey TIME_CFG_NAME = new SbtCfgParamKey(VALUE_TIME_CFG_NAME);

    public final static int VALUE_TIME_CFG_AUTO_SYNC = 0x0191;
    public final static SbtCfgParamKey TIME_CFG_AUTO_SYNC = new SbtCfgParamKey(VALUE_TIME_CFG_AUTO_SYNC);

    public final static int VALUE_TIME_TZ_OFFSET = 0x0192;
    public final static SbtCfgParamKey TIME_TZ_OFFSET = new SbtCfgParamKey(VALUE_TIME_TZ_OFFSET);

    public final static int VALUE_TIME_CURRENT = 0x0193;
    public final static SbtCfgParamKey TIME_CURRENT = new SbtCfgParamKey(VALUE_TIME_CURRENT);

    public final static int VALUE_TIME_DST_ACTIVE = 0x0194;
    public final static SbtCfgParamKey TIME_DST_ACTIVE = new SbtCfgParamKey(VALUE_TIME_DST_ACTIVE);

    public final static int VALUE_TIME_DST_BEGIN = 0x0195;
    public final static SbtCfgParamKey TIME_DST_BEGIN = new SbtCfgParamKey(VALUE_TIME_DST_BEGIN);

    public final static int VALUE_TIME_DST_END = 0x0196;
    public final static SbtCfgParamKey TIME_DST_END = new SbtCfgParamKey(VALUE_TIME_DST_END);

    //endregion

    // PMS

    public final static int VALUE_DOOR_PMS_TP_ENABLED = 0x01A0;
    /**
     * These three keys take 0x01A0 to 0x01A2, with the two schedules on adjacent codes 0x01A1 and
     * 0x01A2.
     */
    public final static SbtCfgParamKey DOOR_PMS_TP_ENABLED= new SbtCfgParamKey(VALUE_DOOR_PMS_TP_ENABLED);

    public final static int VALUE_DOOR_PMS_TP_SCHEDULE_1 = 0x01A1;
    public final static SbtCfgParamKey DOOR_PMS_TP_SCHEDULE_1= new SbtCfgParamKey(VALUE_DOOR_PMS_TP_SCHEDULE_1);

    public final static int VALUE_DOOR_PMS_TP_SCHEDULE_2 = 0x01A2;
    public final static SbtCfgParamKey DOOR_PMS_TP_SCHEDULE_2= new SbtCfgParamKey(VALUE_DOOR_PMS_TP_SCHEDULE_2);

    //region Fingerprint

    public final static int VALUE_FINGERPRINT_DEVICE_NAME = 0x01B0;
    /**
     * Fingerprint codes are sparse: 0x01B0, 0x01B1, 0x01B8, 0x01BB, 0x01BC and 0x01BD are used,
     * leaving 0x01B2 to 0x01B7, 0x01B9 and 0x01BA unassigned in this class.
     */
    public final static SbtCfgParamKey FINGERPRINT_DEVICE_NAME = new SbtCfgParamKey(VALUE_FINGERPRINT_DEVICE_NAME);

    public final static int VALUE_FINGERPRINT_DEVICE_VERSION = 0x01B1;
    public final static SbtCfgParamKey FINGERPRINT_DEVICE_VERSION = new SbtCfgParamKey(VALUE_FINGERPRINT_DEVICE_VERSION);

    public final static int VALUE_FINGERPRINT_LFD_LEVEL = 0x01B8;
    public final static SbtCfgParamKey FINGERPRINT_LFD_LEVEL = new SbtCfgParamKey(VALUE_FINGERPRINT_LFD_LEVEL);
    /**
     * These ints are values for the 0x01B8 parameter, not key codes; they run 0x00 to 0x03, and
     * 0x02 and 0x03 stay defined although marked deprecated.
     */
    public final static int FINGERPRINT_LFD_LEVEL_VALUE_DISABLED = 0x00;
    public final static int FINGERPRINT_LFD_LEVEL_VALUE_NORMAL = 0x01;
    @Deprecated public final static int FINGERPRINT_LFD_LEVEL_VALUE_HIGH = 0x02;
    @Deprecated public final static int FINGERPRINT_LFD_LEVEL_VALUE_HIGHEST = 0x03;

    public final static int VALUE_FINGERPRINT_ENROLL_ACCURACY = 0x01BB;
    public final static SbtCfgParamKey FINGERPRINT_ENROLL_ACCURACY = new SbtCfgParamKey(VALUE_FINGERPRINT_ENROLL_ACCURACY);
    /**
     * Accepted values for the 0x01BB parameter, from LOW at 0x00 up to HIGH at 0x02.
     */
    public final static int FINGERPRINT_ENROLL_ACCURACY_VALUE_LOW = 0x00;
    public final static int FINGERPRINT_ENROLL_ACCURACY_VALUE_MEDIUM = 0x01;
    public final static int FINGERPRINT_ENROLL_ACCURACY_VALUE_HIGH = 0x02;

    public final static int VALUE_FINGERPRINT_SECURITY_LEVEL = 0x01BC;
    public final static SbtCfgParamKey FINGERPRINT_SECURITY_LEVEL = new SbtCfgParamKey(VALUE_FINGERPRINT_SECURITY_LEVEL);
    /**
     * Each level number sits one below its suffix: LEVEL_1 is 0x00, LEVEL_2 is 0x01, LEVEL_3 is
     * 0x02.
     */
    public final static int FINGERPRINT_SECURITY_LEVEL_VALUE_LEVEL_1 = 0x00;
    public final static int FINGERPRINT_SECURITY_LEVEL_VALUE_LEVEL_2 = 0x01;
    public final static int FINGERPRINT_SECURITY_LEVEL_VALUE_LEVEL_3 = 0x02;
    /**
     * The deprecated names reuse the same three numbers: NORMAL equals LEVEL_1 (0x00), SECURE
     * equals LEVEL_2 (0x01), MORE_SECURE equals LEVEL_3 (0x02). A switch that lists both sets gets
     * duplicate case labels and does not compile.
     */
    @Deprecated public final static int FINGERPRINT_SECURITY_LEVEL_VALUE_NORMAL = 0x00;
    @Deprecated public final static int FINGERPRINT_SECURITY_LEVEL_VALUE_SECURE = 0x01;
    @Deprecated public final static int FINGERPRINT_SECURITY_LEVEL_VALUE_MORE_SECURE = 0x02;

    /**
     * No value constants are listed for 0x01BD, unlike the three fingerprint keys above it.
     */
    public final static int VALUE_FINGERPRINT_ENCRYPTION = 0x01BD;
    public final static SbtCfgParamKey FINGERPRINT_ENCRYPTION = new SbtCfgParamKey(VALUE_FINGERPRINT_ENCRYPTION);

    //endregion

    // This class have no instances
    private SbtCfgParamKeyCommonConstants() {}
}
