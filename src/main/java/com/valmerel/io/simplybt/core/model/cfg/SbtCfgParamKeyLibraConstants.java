/*
 * Adds a battery-type configuration key at code 0x0301, together with the two values, 0x00 and
 * 0x01, that this parameter accepts.
 */
package com.valmerel.io.simplybt.core.model.cfg;

@SuppressWarnings("WeakerAccess")
public final class SbtCfgParamKeyLibraConstants {

    public final static int VALUE_BATTERY_TYPE = 0x0301;
    public final static SbtCfgParamKey BATTERY_TYPE = new SbtCfgParamKey(VALUE_BATTERY_TYPE);
    @SuppressWarnings("unused")
    public final static int BATTERY_TYPE_VALUE_ISEO = 0x00;
    @SuppressWarnings("unused")
    public final static int BATTERY_TYPE_VALUE_CR123 = 0x01;

    // This class have no instances
    private SbtCfgParamKeyLibraConstants() {}
}
