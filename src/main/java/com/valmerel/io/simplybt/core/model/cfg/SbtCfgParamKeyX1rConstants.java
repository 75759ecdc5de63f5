/*
 * Defines parameter codes in the 0x02xx block, each as a compile-time int constant and as an
 * SbtCfgParamKey built from that int during class initialization. It also defines two plain int
 * values tied by name to the passage mode type. Keys and ints correspond one to one by suffix,
 * with each key wrapping the VALUE_ int of the same name. The ints can serve as switch case labels
 * over raw codes, and the keys can be passed wherever a key object is needed.
 */
package com.valmerel.io.simplybt.core.model.cfg;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated.
 */
public final class SbtCfgParamKeyX1rConstants {

    /**
     * Codes are ascending but not contiguous. The codes 0x0206 to 0x0208, 0x020C to 0x020F,
     * 0x0211, 0x0212, 0x0217 to 0x022C, 0x0238 and 0x0239 are not assigned in this class, so check
     * a new code against the whole list before adding it.
     */
    public static final int VALUE_CLOSE_DELAY_TIME = 0x0205;
    public static final int VALUE_OPEN_BUTTON = 0x0209;
    public static final int VALUE_CLOSE_BUTTON = 0x020A;
    public static final int VALUE_OPEN_CONTACT = 0x020B;
    public static final int VALUE_CURRENT_THRESHOLD = 0x0210;
    public static final int VALUE_POWER_VOLTAGE = 0x0213;
    public static final int VALUE_MIN_POWER_VOLTAGE_EVER = 0x0214;
    public static final int VALUE_LAST_MAX_CURRENT = 0x0215;
    public static final int VALUE_MAX_CURRENT_EVER = 0x0216;
    public static final int VALUE_STATUS_DOOR_CLOSED = 0x022D;
    /**
     * The EXT_ and INT_ entries form two parallel groups of four in the same order: MAC address,
     * hardware, loader and software version. The INT_ code is always the EXT_ code plus 4, e.g.
     * EXT_HW_VERSION 0x022F gives INT_HW_VERSION 0x0233.
     */
    public static final int VALUE_EXT_MAC_ADDRESS = 0x022E;
    public static final int VALUE_EXT_HW_VERSION = 0x022F;
    public static final int VALUE_EXT_LOADER_VERSION = 0x0230;
    public static final int VALUE_EXT_SW_VERSION = 0x0231;
    public static final int VALUE_INT_MAC_ADDRESS = 0x0232;
    public static final int VALUE_INT_HW_VERSION = 0x0233;
    public static final int VALUE_INT_LOADER_VERSION = 0x0234;
    public static final int VALUE_INT_SW_VERSION = 0x0235;
    public static final int VALUE_RELAY_PULSE_TIME = 0x0236;
    public static final int VALUE_SINGLE_ACTION = 0x0237;
    public static final int VALUE_MODE = 0x023A;
    public static final int VALUE_LAST_MIN_POWER_VOLTAGE = 0x023B;
    public static final int VALUE_MEDIA_BATTERY_VOLTAGE = 0x023C;
    /**
     * The seven sensor codes are consecutive from 0x023D to 0x0243, so SENSOR_n equals 0x023C + n.
     * For SENSOR_4 that gives 0x023C + 4 = 0x0240.
     */
    public static final int VALUE_SENSOR_1 = 0x023D;
    public static final int VALUE_SENSOR_2 = 0x023E;
    public static final int VALUE_SENSOR_3 = 0x023F;
    public static final int VALUE_SENSOR_4 = 0x0240;
    public static final int VALUE_SENSOR_5 = 0x0241;
    public static final int VALUE_SENSOR_6 = 0x0242;
    public static final int VALUE_SENSOR_7 = 0x0243;
    public static final int VALUE_SENSOR_CALIB = 0x0244;
    public static final int VALUE_SENSOR_CALIB_RESET = 0x0245;
    public static final int VALUE_SENSOR_COMPENSATION = 0x0246;
    public static final int VALUE_CAPACITIVE_KEYBOARD_BACKLIGHT = 0x0247;
    public static final int VALUE_PASSAGE_MODE_TYPE = 0x0248;
    public static final int VALUE_SINGLE_ACTION_MODIFICATION_DATE = 0x0249;
    public static final int VALUE_EXT_KEYBOARD_CFG_VERSION = 0x024A;

    /**
     * Each key wraps the VALUE_ int with the same suffix. A key built elsewhere from the same
     * number is a different object, so compare keys with equals rather than ==.
     */
    public static final SbtCfgParamKey CLOSE_DELAY_TIME = new SbtCfgParamKey(VALUE_CLOSE_DELAY_TIME);
    public static final SbtCfgParamKey OPEN_BUTTON = new SbtCfgParamKey(VALUE_OPEN_BUTTON);
    public static final SbtCfgParamKey CLOSE_BUTTON = new SbtCfgParamKey(VALUE_CLOSE_BUTTON);
    public static final SbtCfgParamKey OPEN_CONTACT = new SbtCfgParamKey(VALUE_OPEN_CONTACT);
    public static final SbtCfgParamKey CURRENT_THRESHOLD = new SbtCfgParamKey(VALUE_CURRENT_THRESHOLD);
    public static final SbtCfgParamKey POWER_VOLTAGE = new SbtCfgParamKey(VALUE_POWER_VOLTAGE);
    public static final SbtCfgParamKey MIN_POWER_VOLTAGE_EVER = new SbtCfgParamKey(VALUE_MIN_POWER_VOLTAGE_EVER);
    public static final SbtCfgParamKey LAST_MAX_CURRENT = new SbtCfgParamKey(VALUE_LAST_MAX_CURRENT);
    public static final SbtCfgParamKey MAX_CURRENT_EVER = new SbtCfgParamKey(VALUE_MAX_CURRENT_EVER);
    public static final SbtCfgParamKey STATUS_DOOR_CLOSED = new SbtCfgParamKey(VALUE_STATUS_DOOR_CLOSED);
    public static final SbtCfgParamKey EXT_MAC_ADDRESS = new SbtCfgParamKey(VALUE_EXT_MAC_ADDRESS);
    public static final SbtCfgParamKey EXT_HW_VERSION = new SbtCfgParamKey(VALUE_EXT_HW_VERSION);
    public static final SbtCfgParamKey EXT_LOADER_VERSION = new SbtCfgParamKey(VALUE_EXT_LOADER_VERSION);
    public static final SbtCfgParamKey EXT_SW_VERSION = new SbtCfgParamKey(VALUE_EXT_SW_VERSION);
    public static final SbtCfgParamKey INT_MAC_ADDRESS = new SbtCfgParamKey(VALUE_INT_MAC_ADDRESS);
    public static final SbtCfgParamKey INT_HW_VERSION = new SbtCfgParamKey(VALUE_INT_HW_VERSION);
    public static final SbtCfgParamKey INT_LOADER_VERSION = new SbtCfgParamKey(VALUE_INT_LOADER_VERSION);
    public static final SbtCfgParamKey INT_SW_VERSION = new SbtCfgParamKey(VALUE_INT_SW_VERSION);
    public static final SbtCfgParamKey RELAY_PULSE_TIME = new SbtCfgParamKey(VALUE_RELAY_PULSE_TIME);
    public static final SbtCfgParamKey SINGLE_ACTION = new SbtCfgParamKey(VALUE_SINGLE_ACTION);
    public static final SbtCfgParamKey MODE = new SbtCfgParamKey(VALUE_MODE);
    public static final SbtCfgParamKey LAST_MIN_POWER_VOLTAGE = new SbtCfgParamKey(VALUE_LAST_MIN_POWER_VOLTAGE);
    public static final SbtCfgParamKey MEDIA_BATTERY_VOLTAGE = new SbtCfgParamKey(VALUE_MEDIA_BATTERY_VOLTAGE);
    public static final SbtCfgParamKey SENSOR_1 = new SbtCfgParamKey(VALUE_SENSOR_1);
    public static final SbtCfgParamKey SENSOR_2 = new SbtCfgParamKey(VALUE_SENSOR_2);
    public static final SbtCfgParamKey SENSOR_3 = new SbtCfgParamKey(VALUE_SENSOR_3);
    public static final SbtCfgParamKey SENSOR_4 = new SbtCfgParamKey(VALUE_SENSOR_4);
    public static final SbtCfgParamKey SENSOR_5 = new SbtCfgParamKey(VALUE_SENSOR_5);
    public static final SbtCfgParamKey SENSOR_6 = new SbtCfgParamKey(VALUE_SENSOR_6);
    public static final SbtCfgParamKey SENSOR_7 = new SbtCfgParamKey(VALUE_SENSOR_7);
    public static final SbtCfgParamKey SENSOR_CALIB = new SbtCfgParamKey(VALUE_SENSOR_CALIB);
    public static final SbtCfgParamKey SENSOR_CALIB_RESET = new SbtCfgParamKey(VALUE_SENSOR_CALIB_RESET);
    public static final SbtCfgParamKey SENSOR_COMPENSATION = new SbtCfgParamKey(VALUE_SENSOR_COMPENSATION);
    public static final SbtCfgParamKey CAPACITIVE_KEYBOARD_BACKLIGHT = new SbtCfgParamKey(VALUE_CAPACITIVE_KEYBOARD_BACKLIGHT);
    public static final SbtCfgParamKey PASSAGE_MODE_TYPE = new SbtCfgParamKey(VALUE_PASSAGE_MODE_TYPE);
    public static final SbtCfgParamKey SINGLE_ACTION_MODIFICATION_DATE = new SbtCfgParamKey(VALUE_SINGLE_ACTION_MODIFICATION_DATE);
    public static final SbtCfgParamKey EXT_KEYBOARD_CFG_VERSION = new SbtCfgParamKey(VALUE_EXT_KEYBOARD_CFG_VERSION);

    /**
     * These two are plain ints and are not wrapped in SbtCfgParamKey. Their names tie them to
     * PASSAGE_MODE_TYPE, but nothing in this class links them to that parameter or checks them
     * against it.
     */
    public static final int PASSAGE_MODE_TYPE_VALUE_LIGHT = 0x01;
    public static final int PASSAGE_MODE_TYPE_VALUE_FREE = 0x02;

    /**
     * Private and empty so the class cannot be instantiated.
     */
    private SbtCfgParamKeyX1rConstants() {
    }
}
