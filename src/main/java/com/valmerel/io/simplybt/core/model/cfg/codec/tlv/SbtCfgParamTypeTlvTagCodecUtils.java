package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import static com.valmerel.iclc.utils.lang.ArgUtils.assertNotNull;
import static com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgTlvCodecConstants.*;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * SbtCfgParamTypes TLV tag to enum instance converter and vice versa.
 */
public final class SbtCfgParamTypeTlvTagCodecUtils {

    /**
     * Built eagerly when the class loads. The maps are never changed afterwards, so this one
     * instance serves every caller.
     */
    private static final SbtCfgParamTypeTlvTagCodecUtils instance = new SbtCfgParamTypeTlvTagCodecUtils();

    private final Map<SbtCfgParamType, Integer> type2idMap;

    private final Map<Integer, SbtCfgParamType> id2typeMap;

    /**
     * Gets the single instance of this class.
     *
     * @return Instance of this class.
     */
    public static SbtCfgParamTypeTlvTagCodecUtils getInstance() {
        return instance;
    }

    /**
     * Constructor
     */
    private SbtCfgParamTypeTlvTagCodecUtils() {
        // Every param type needs an entry here. A type left out makes convertTypeToTagId return
        // null for it, and its tag then maps to no type.
        final Map<SbtCfgParamType, Integer> t2i = new HashMap<SbtCfgParamType, Integer>();
        t2i.put(SbtCfgParamType.BOOLEAN, TAG_ID_BOOLEAN_PARAM);
        t2i.put(SbtCfgParamType.BOOLEAN_TRIGGER, TAG_ID_BOOLEAN_TRIGGER_PARAM);
        t2i.put(SbtCfgParamType.PASSAGE_MODE_SCHEDULE, TAG_ID_PASSAGE_MODE_SCHEDULE_PARAM);
        t2i.put(SbtCfgParamType.PASSWORD, TAG_ID_PASSWORD_STRING_PARAM);
        t2i.put(SbtCfgParamType.PICKER_UINT16, TAG_ID_PICKER_UINT16_PARAM);
        t2i.put(SbtCfgParamType.PICKER_UINT32, TAG_ID_PICKER_UINT32_PARAM);
        t2i.put(SbtCfgParamType.PICKER_UINT8, TAG_ID_PICKER_UINT8_PARAM);
        t2i.put(SbtCfgParamType.STEP_UINT16, TAG_ID_STEP_UINT16_PARAM);
        t2i.put(SbtCfgParamType.STEP_UINT32, TAG_ID_STEP_UINT32_PARAM);
        t2i.put(SbtCfgParamType.STEP_UINT8, TAG_ID_STEP_UINT8_PARAM);
        t2i.put(SbtCfgParamType.STRING, TAG_ID_STRING_PARAM);
        t2i.put(SbtCfgParamType.TIME_PROFILE, TAG_ID_TIME_PROFILE_PARAM);
        t2i.put(SbtCfgParamType.UBYTE_ARR, TAG_ID_UBYTE_ARR_PARAM);
        t2i.put(SbtCfgParamType.UINT16, TAG_ID_UINT16_PARAM);
        t2i.put(SbtCfgParamType.UINT32, TAG_ID_UINT32_PARAM);
        t2i.put(SbtCfgParamType.UINT8, TAG_ID_UINT8_PARAM);
        t2i.put(SbtCfgParamType.VFU_PROFILE, TAG_ID_VFU_PROFILE_PARAM);

        final Map<Integer, SbtCfgParamType> i2t = new HashMap<Integer, SbtCfgParamType>();
        // The reverse map assumes tag IDs are unique. If two types shared an ID, whichever HashMap
        // iteration reached last would silently win. There are 17 distinct IDs, 0x0A0 to 0x0B0.
        for (final Map.Entry<SbtCfgParamType, Integer> e : t2i.entrySet()) { i2t.put(e.getValue(), e.getKey()); }

        this.type2idMap = Collections.unmodifiableMap(t2i);
        this.id2typeMap = Collections.unmodifiableMap(i2t);
    }

    /**
     * Converts specified TLV tag ID to param type.
     *
     * @param id TLV tag ID.
     * @return Param type. Can return null if any param type could not be found
     *         by specified TLV tag ID.
     * @throws IllegalArgumentException if any of required arguments is not specified.
     */
    public SbtCfgParamType convertTagIdToType(final int id) throws IllegalArgumentException {
        // An unknown tag ID yields null rather than an exception, so callers must check the
        // result.
        return this.id2typeMap.get(id);
    }

    /**
     * Converts specified param type to TLV tag ID.
     *
     * @param type Param type.
     * @return TLV tag ID. Can return null if any TLV tag ID could not be found
     *         by specified type.
     * @throws IllegalArgumentException if any of required arguments is not specified.
     */
    public Integer convertTypeToTagId(final SbtCfgParamType type) throws IllegalArgumentException {
        assertNotNull(type);
        // Returns null for a type with no entry in the forward map.
        return this.type2idMap.get(type);
    }
}
