package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#STEP_UINT8} type.
 */
public class SbtCfgParamStepUInt8ValueCodec extends AbstractSbtCfgParamUInt8ValueCodec {

    /** {@code STEP_UINT8} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.STEP_UINT8;

    /**
     * Constructs an instance.
     * 
     * @throws IllegalArgumentException if supported parameter type is {@code null}
     */
    public SbtCfgParamStepUInt8ValueCodec() throws IllegalArgumentException {
        super(SUPPORTED_PARAM_TYPE);
    }

    @Override
    public final SbtCfgParamTypedValue toTypedValue(final int value) {
        // An int carries the unsigned 8-bit value, since 255 exceeds byte's maximum of 127. The
        // factory sets STEP_UINT8, which keeps this codec apart from the UINT8 and PICKER_UINT8
        // ones.
        return SbtCfgParamTypedValue.createUInt8Step(value);
    }
}
