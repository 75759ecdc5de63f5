/*
 * Holds the integer tag identifiers for configuration TLVs. The TAG_ID values tag each parameter
 * by type. The SUB_TAG_ID values tag nested entries inside a parameter, such as the key, length
 * and pickers amount read by the codecs here.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

/**
 * SbtCfg TLV codec constants.
 */
public final class SbtCfgTlvCodecConstants {

    /**
     * SbtCfgParamTypeTlvTagCodecUtils builds its reverse tag-to-type map from these values. Each
     * one must stay distinct, or a collision would silently drop one type from that map.
     */
    public static final int TAG_ID_BOOLEAN_PARAM = 0x0A0;
    public static final int TAG_ID_BOOLEAN_TRIGGER_PARAM = 0x0AD;
    public static final int TAG_ID_PASSAGE_MODE_SCHEDULE_PARAM = 0x0AF;
    public static final int TAG_ID_PASSWORD_STRING_PARAM = 0x0A6;
    public static final int TAG_ID_PICKER_UINT16_PARAM = 0x0AB;
    public static final int TAG_ID_PICKER_UINT32_PARAM = 0x0AC;
    public static final int TAG_ID_PICKER_UINT8_PARAM = 0x0AA;
    public static final int TAG_ID_STEP_UINT16_PARAM = 0x0A8;
    public static final int TAG_ID_STEP_UINT32_PARAM = 0x0A9;
    public static final int TAG_ID_STEP_UINT8_PARAM = 0x0A7;
    public static final int TAG_ID_STRING_PARAM = 0x0A5;
    public static final int TAG_ID_TIME_PROFILE_PARAM = 0x0AE;
    public static final int TAG_ID_UBYTE_ARR_PARAM = 0x0A4;
    public static final int TAG_ID_UINT16_PARAM = 0x0A2;
    public static final int TAG_ID_UINT32_PARAM = 0x0A3;
    public static final int TAG_ID_UINT8_PARAM = 0x0A1;
    public static final int TAG_ID_VFU_PROFILE_PARAM = 0x0B0;

    /**
     * SbtCfgParamTypedKeyTlvCodec compares incoming sub-entry tags against these values. Reusing a
     * number would make one sub-entry be read as another.
     */
    public static final int SUB_TAG_ID_KEY = 1;
    public static final int SUB_TAG_ID_GROUP = 2;
    public static final int SUB_TAG_ID_FLAGS = 3;
    public static final int SUB_TAG_ID_LENGTH = 4;
    public static final int SUB_TAG_ID_VALUE = 5;
    public static final int SUB_TAG_ID_MIN_VALUE = 6;
    public static final int SUB_TAG_ID_MAX_VALUE = 7;
    public static final int SUB_TAG_ID_STEP_VALUE = 8;
    public static final int SUB_TAG_ID_PICKERS_AMOUNT = 9;
    public static final int SUB_TAG_ID_PICKERS_VALUES = 10;

    /**
     * The private constructor prevents instances of this constants holder.
     */
    private SbtCfgTlvCodecConstants() { super(); }
}
