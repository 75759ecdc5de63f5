package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#PICKER_UINT8} type.
 */
public class SbtCfgParamPickerUInt8ValueCodec extends AbstractSbtCfgParamUInt8ValueCodec {

    /** {@code PICKER_UINT8} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.PICKER_UINT8;

    /**
     * Constructs an instance.
     * 
     * @throws IllegalArgumentException if supported parameter type is {@code null}
     */
    public SbtCfgParamPickerUInt8ValueCodec() throws IllegalArgumentException {
        // SUPPORTED_PARAM_TYPE is an enum constant and never null, so the documented
        // IllegalArgumentException cannot arise here.
        super(SUPPORTED_PARAM_TYPE);
    }

    @Override
    public final SbtCfgParamTypedValue toTypedValue(final int value) {
        // Only this factory separates the codec from the UINT8 and STEP_UINT8 ones; it must yield
        // a PICKER_UINT8 value to match SUPPORTED_PARAM_TYPE.
        return SbtCfgParamTypedValue.createUInt8Picker(value);
    }
}
