package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#STEP_UINT16} type.
 */
public class SbtCfgParamStepUInt16ValueCodec extends AbstractSbtCfgParamUInt16ValueCodec {

    /** {@code STEP_UINT16} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.STEP_UINT16;

    /**
     * Constructs an instance.
     * 
     * @throws IllegalArgumentException if supported parameter type is {@code null}
     */
    public SbtCfgParamStepUInt16ValueCodec() throws IllegalArgumentException {
        super(SUPPORTED_PARAM_TYPE);
    }

    @Override
    public final SbtCfgParamTypedValue toTypedValue(final int value) {
        // An int carries the unsigned 16-bit value, since 65535 exceeds short's maximum of 32767.
        // The factory sets the STEP_UINT16 tag, which must match the type passed to super.
        return SbtCfgParamTypedValue.createUInt16Step(value);
    }
}
