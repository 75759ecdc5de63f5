/*
 * Holds three configuration keys with consecutive codes 0x0501 to 0x0503, each published as an int
 * code for switch labels and as an SbtCfgParamKey built at class initialization.
 */
package com.valmerel.io.simplybt.core.model.cfg;

@SuppressWarnings("WeakerAccess")
public final class SbtCfgParamKeyStylosConstants {

    public final static int VALUE_DISPLAY_CONTRAST = 0x0501;
    public final static SbtCfgParamKey DISPLAY_CONTRAST = new SbtCfgParamKey(VALUE_DISPLAY_CONTRAST);

    public final static int VALUE_DISPLAY_IMAGE_CYCLE_TIME = 0x0502;
    public final static SbtCfgParamKey DISPLAY_IMAGE_CYCLE_TIME = new SbtCfgParamKey(VALUE_DISPLAY_IMAGE_CYCLE_TIME);

    public final static int VALUE_LOG_OPTIONS_SLAVE_OPENING = 0x0503;
    public final static SbtCfgParamKey LOG_OPTIONS_SLAVE_OPENING = new SbtCfgParamKey(VALUE_LOG_OPTIONS_SLAVE_OPENING);

    // This class have no instances
    private SbtCfgParamKeyStylosConstants() {}
}
