/*
 * Holds one configuration key, the motor type at code 0x0601, as both an int code and an
 * SbtCfgParamKey.
 */
package com.valmerel.io.simplybt.core.model.cfg;

@SuppressWarnings("WeakerAccess")
public final class SbtCfgParamKeyLockerConstants {

    public final static int VALUE_MOTOR_TYPE = 0x0601;
    public final static SbtCfgParamKey MOTOR_TYPE = new SbtCfgParamKey(VALUE_MOTOR_TYPE);

    // This class have no instances
    private SbtCfgParamKeyLockerConstants() {}
}
