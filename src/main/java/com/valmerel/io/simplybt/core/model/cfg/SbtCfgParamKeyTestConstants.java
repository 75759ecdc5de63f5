/*
 * Defines numeric parameter codes in the 0xF0xx block and builds a ready-made SbtCfgParamKey for
 * each one, grouped by prefix into system, log, whitelist (WL) and BLE codes. Each key object is
 * created once during class initialization from the VALUE_ int of the same name, so the int and
 * the key always carry the same number. The int form is a compile-time constant, and the key form
 * is an object that can be passed where a key is expected.
 */
package com.valmerel.io.simplybt.core.model.cfg;

/**
 * Holds only static members, and the private constructor at the end keeps it from being
 * instantiated.
 */
public final class SbtCfgParamKeyTestConstants {

    /**
     * Each VALUE_ int is a compile-time constant, so it can be used as a switch case label over a
     * raw code. The SbtCfgParamKey fields below cannot be used that way.
     */
    public static final int VALUE_SYSTEM_SOFT_RESET = 0xF000;
    public static final int VALUE_SYSTEM_GC_ENFORCE = 0xF001;
    public static final int VALUE_SYSTEM_ACCESS_CYCLE_CTR_CLEAR = 0xF002;
    public static final int VALUE_SYSTEM_RESET_CTR_CLEAR = 0xF003;
    public static final int VALUE_SYSTEM_OPEN_CLOSE_CTR_CLEAR = 0xF004;
    public static final int VALUE_SYSTEM_PARAM_DUMP_LIST = 0xF005;

    /**
     * Each key is a distinct object created here. A key constructed elsewhere from the same number
     * is never the same reference, so compare keys with equals rather than ==.
     */
    public static final SbtCfgParamKey SYSTEM_SOFT_RESET = new SbtCfgParamKey(VALUE_SYSTEM_SOFT_RESET);
    public static final SbtCfgParamKey SYSTEM_GC_ENFORCE = new SbtCfgParamKey(VALUE_SYSTEM_GC_ENFORCE);
    public static final SbtCfgParamKey SYSTEM_ACCESS_CYCLE_CTR_CLEAR = new SbtCfgParamKey(VALUE_SYSTEM_ACCESS_CYCLE_CTR_CLEAR);
    public static final SbtCfgParamKey SYSTEM_RESET_CTR_CLEAR = new SbtCfgParamKey(VALUE_SYSTEM_RESET_CTR_CLEAR);
    public static final SbtCfgParamKey SYSTEM_OPEN_CLOSE_CTR_CLEAR = new SbtCfgParamKey(VALUE_SYSTEM_OPEN_CLOSE_CTR_CLEAR);
    public static final SbtCfgParamKey SYSTEM_PARAM_DUMP_LIST = new SbtCfgParamKey(VALUE_SYSTEM_PARAM_DUMP_LIST);

    /**
     * Log codes start a new block at 0xF010, which leaves 0xF006 to 0xF00F unassigned in this
     * class.
     */
    public static final int VALUE_LOG_CLEAR = 0xF010;
    public static final int VALUE_LOG_ADD_100 = 0xF011;
    public static final int VALUE_LOG_ADD_500 = 0xF012;

    public static final SbtCfgParamKey LOG_CLEAR = new SbtCfgParamKey(VALUE_LOG_CLEAR);
    public static final SbtCfgParamKey LOG_ADD_100 = new SbtCfgParamKey(VALUE_LOG_ADD_100);
    public static final SbtCfgParamKey LOG_ADD_500 = new SbtCfgParamKey(VALUE_LOG_ADD_500);

    /**
     * Whitelist codes run without gaps from 0xF020 to 0xF02F, then continue at 0xF032 and 0xF033,
     * after the two BLE codes.
     */
    public static final int VALUE_WL_CLEAR = 0xF020;
    public static final int VALUE_WL_ADD_BT_USERS_20 = 0xF021;
    public static final int VALUE_WL_ADD_BT_USERS_100 = 0xF022;
    public static final int VALUE_WL_ADD_RFID_ISEO_USERS_20 = 0xF023;
    public static final int VALUE_WL_ADD_RFID_ISEO_USERS_100 = 0xF024;
    public static final int VALUE_WL_ADD_RFID_GENERIC_USERS_20 = 0xF025;
    public static final int VALUE_WL_ADD_RFID_GENERIC_USERS_100 = 0xF026;
    public static final int VALUE_WL_ADD_PIN_USERS_20 = 0xF027;
    public static final int VALUE_WL_ADD_PIN_USERS_100 = 0xF028;
    public static final int VALUE_WL_ADD_INVITATION_USERS_1 = 0xF029;
    public static final int VALUE_WL_ADD_INVITATION_USERS_20 = 0xF02A;
    public static final int VALUE_WL_ADD_FINGERPRINT_USERS_20 = 0xF02B;
    public static final int VALUE_WL_ADD_FINGERPRINT_USERS_100 = 0xF02C;
    public static final int VALUE_WL_ADD_RFID_ISEO_DESFIRE_USERS_20 = 0xF02D;
    public static final int VALUE_WL_ADD_RFID_ISEO_DESFIRE_USERS_100 = 0xF02E;
    public static final int VALUE_WL_ADD_BT_GATEWAY_USERS_1 = 0xF02F;

    /**
     * The BLE codes 0xF030 and 0xF031 sit between the two whitelist runs. Numeric order and
     * grouping by name do not line up here, so check any new code against every group.
     */
    public static final int VALUE_BLE_TX_POWER = 0xF030;
    public static final int VALUE_BLE_ADV_RATE = 0xF031;

    public static final int VALUE_WL_ADD_BT_RC_USERS_1 = 0xF032;
    public static final int VALUE_WL_ADD_ACCOUNT_USERS_1 = 0xF033;

    /**
     * The key objects follow the same mixed order as the ints, with BLE_TX_POWER and BLE_ADV_RATE
     * placed among the whitelist keys.
     */
    public static final SbtCfgParamKey WL_CLEAR = new SbtCfgParamKey(VALUE_WL_CLEAR);
    public static final SbtCfgParamKey WL_ADD_BT_USERS_20 = new SbtCfgParamKey(VALUE_WL_ADD_BT_USERS_20);
    public static final SbtCfgParamKey WL_ADD_BT_USERS_100 = new SbtCfgParamKey(VALUE_WL_ADD_BT_USERS_100);
    public static final SbtCfgParamKey WL_ADD_RFID_ISEO_USERS_20 = new SbtCfgParamKey(VALUE_WL_ADD_RFID_ISEO_USERS_20);
    public static final SbtCfgParamKey WL_ADD_RFID_ISEO_USERS_100 = new SbtCfgParamKey(VALUE_WL_ADD_RFID_ISEO_USERS_100);
    public static final SbtCfgParamKey WL_ADD_RFID_GENERIC_USERS_20 = new SbtCfgParamKey(VALUE_WL_ADD_RFID_GENERIC_USERS_20);
    public static final SbtCfgParamKey WL_ADD_RFID_GENERIC_USERS_100 = new SbtCfgParamKey(VALUE_WL_ADD_RFID_GENERIC_USERS_100);
    public static final SbtCfgParamKey WL_ADD_PIN_USERS_20 = new SbtCfgParamKey(VALUE_WL_ADD_PIN_USERS_20);
    public static final SbtCfgParamKey WL_ADD_PIN_USERS_100 = new SbtCfgParamKey(VALUE_WL_ADD_PIN_USERS_100);
    public static final SbtCfgParamKey WL_ADD_INVITATION_USERS_1 = new SbtCfgParamKey(VALUE_WL_ADD_INVITATION_USERS_1);
    public static final SbtCfgParamKey WL_ADD_INVITATION_USERS_20 = new SbtCfgParamKey(VALUE_WL_ADD_INVITATION_USERS_20);
    public static final SbtCfgParamKey WL_ADD_FINGERPRINT_USERS_20 = new SbtCfgParamKey(VALUE_WL_ADD_FINGERPRINT_USERS_20);
    public static final SbtCfgParamKey WL_ADD_FINGERPRINT_USERS_100 = new SbtCfgParamKey(VALUE_WL_ADD_FINGERPRINT_USERS_100);
    public static final SbtCfgParamKey WL_ADD_RFID_ISEO_DESFIRE_USERS_20 = new SbtCfgParamKey(VALUE_WL_ADD_RFID_ISEO_DESFIRE_USERS_20);
    public static final SbtCfgParamKey WL_ADD_RFID_ISEO_DESFIRE_USERS_100 = new SbtCfgParamKey(VALUE_WL_ADD_RFID_ISEO_DESFIRE_USERS_100);
    public static final SbtCfgParamKey WL_ADD_BT_GATEWAY_USERS_1 = new SbtCfgParamKey(VALUE_WL_ADD_BT_GATEWAY_USERS_1);
    public static final SbtCfgParamKey BLE_TX_POWER = new SbtCfgParamKey(VALUE_BLE_TX_POWER);
    public static final SbtCfgParamKey BLE_ADV_RATE = new SbtCfgParamKey(VALUE_BLE_ADV_RATE);
    public static final SbtCfgParamKey WL_ADD_BT_RC_USERS_1 = new SbtCfgParamKey(VALUE_WL_ADD_BT_RC_USERS_1);
    public static final SbtCfgParamKey WL_ADD_ACCOUNT_USERS_1 = new SbtCfgParamKey(VALUE_WL_ADD_ACCOUNT_USERS_1);

    /**
     * Private and empty so the class cannot be instantiated, and all access goes through the
     * static fields.
     */
    private SbtCfgParamKeyTestConstants() {
    }
}
