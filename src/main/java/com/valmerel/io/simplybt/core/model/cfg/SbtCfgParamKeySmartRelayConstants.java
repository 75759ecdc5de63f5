/*
 * Lists configuration keys for codes 0x0701 to 0x0709, each as an int code plus an SbtCfgParamKey
 * built at class initialization. It also gives the value sets accepted by the two mode parameters.
 * The keys fill that range without gaps, though they are not declared in numeric order.
 */
package com.valmerel.io.simplybt.core.model.cfg;

@SuppressWarnings("WeakerAccess")
public final class SbtCfgParamKeySmartRelayConstants {

    public final static int VALUE_OPEN_CONTACT = 0x0701;
    public final static SbtCfgParamKey OPEN_CONTACT = new SbtCfgParamKey(VALUE_OPEN_CONTACT);

    public final static int VALUE_AUX_CONTACT_MODE = 0x0702;
    public final static SbtCfgParamKey AUX_CONTACT_MODE = new SbtCfgParamKey(VALUE_AUX_CONTACT_MODE);
    /**
     * Contact mode values run 0x00 to 0x04 in their own numbering, separate from the relay mode
     * list below: 0x03 means DOOR_STATUS_NO here but OPEN for AUX_RELAY_MODE.
     */
    public final static int AUX_CONTACT_MODE_VALUE_DISABLED = 0x00;
    public final static int AUX_CONTACT_MODE_VALUE_PRIVACY = 0x01;
    public final static int AUX_CONTACT_MODE_VALUE_DOOR_STATUS_NC = 0x02;
    public final static int AUX_CONTACT_MODE_VALUE_DOOR_STATUS_NO = 0x03;
    public final static int AUX_CONTACT_MODE_VALUE_OPEN  = 0x04;

    public final static int VALUE_MAINS_VOLTAGE = 0x0703;
    public final static SbtCfgParamKey MAINS_VOLTAGE = new SbtCfgParamKey(VALUE_MAINS_VOLTAGE);

    public final static int VALUE_BACKUP_VOLTAGE = 0x0704;
    public final static SbtCfgParamKey BACKUP_VOLTAGE = new SbtCfgParamKey(VALUE_BACKUP_VOLTAGE);

    public final static int VALUE_AUX_RELAY_MODE = 0x0705;
    public final static SbtCfgParamKey AUX_RELAY_MODE = new SbtCfgParamKey(VALUE_AUX_RELAY_MODE);
    /**
     * Relay mode accepts eleven values, 0x00 to 0x0A. Only DISABLED (0x00) and PRIVACY (0x01)
     * share both name and number with the contact-mode values above.
     */
    public final static int AUX_RELAY_MODE_VALUE_DISABLED = 0x00;
    public final static int AUX_RELAY_MODE_VALUE_PRIVACY = 0x01;
    public final static int AUX_RELAY_MODE_VALUE_DOOR_STATUS  = 0x02;
    public final static int AUX_RELAY_MODE_VALUE_OPEN = 0x03;
    public final static int AUX_RELAY_MODE_VALUE_SEQUENCE = 0x04;
    public final static int AUX_RELAY_MODE_VALUE_OPEN_AND_SEQUENCE = 0x05;
    public final static int AUX_RELAY_MODE_VALUE_CONTROLLED_SEQUENCE = 0x06;
    public final static int AUX_RELAY_MODE_VALUE_VIP = 0x07;
    public final static int AUX_RELAY_MODE_VALUE_PASSAGE_MODE = 0x08;
    public final static int AUX_RELAY_MODE_VALUE_ALARM_BACKUP_VOLTAGE = 0x09;
    public final static int AUX_RELAY_MODE_VALUE_ALARM_MAIN_VOLTAGE = 0x0A;

    /**
     * 0x0708 and 0x0709 are declared ahead of 0x0706 and 0x0707; sorted by code, the order is
     * DWNLD_BUTTON, MASTER_BUTTON, then these two timings.
     */
    public final static int VALUE_SEQ_OPEN_TIME_MSEC = 0x0708;
    public final static SbtCfgParamKey SEQ_OPEN_TIME_MSEC = new SbtCfgParamKey(VALUE_SEQ_OPEN_TIME_MSEC);

    public final static int VALUE_SEQ_DELAY_TIME_MSEC = 0x0709;
    public final static SbtCfgParamKey SEQ_DELAY_TIME_MSEC = new SbtCfgParamKey(VALUE_SEQ_DELAY_TIME_MSEC);

    public final static int VALUE_DWNLD_BUTTON = 0x0706;
    public final static SbtCfgParamKey DWNLD_BUTTON = new SbtCfgParamKey(VALUE_DWNLD_BUTTON);

    public final static int VALUE_MASTER_BUTTON = 0x0707;
    public final static SbtCfgParamKey MASTER_BUTTON = new SbtCfgParamKey(VALUE_MASTER_BUTTON);

    // This class have no instances
    private SbtCfgParamKeySmartRelayConstants() {}
}
