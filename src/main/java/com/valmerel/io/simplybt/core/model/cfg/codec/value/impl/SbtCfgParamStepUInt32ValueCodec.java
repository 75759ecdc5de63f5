package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#STEP_UINT32} type.
 */
public class SbtCfgParamStepUInt32ValueCodec extends AbstractSbtCfgParamUInt32ValueCodec {

    /** {@code STEP_UINT32} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.STEP_UINT32;

    /**
     * Constructs an instance.
     * 
     * @throws IllegalArgumentException if supported parameter type is {@code null}
     */
    public SbtCfgParamStepUInt32ValueCodec() throws IllegalArgumentException {
        super(SUPPORTED_PARAM_TYPE);
    }

    @Override
    public final SbtCfgParamTypedValue toTypedValue(final long value) {
        // A long carries the unsigned 32-bit value, since 4294967295 exceeds int's maximum of
        // 2147483647. The factory sets the STEP_UINT32 tag, which must match SUPPORTED_PARAM_TYPE.
        return SbtCfgParamTypedValue.createUInt32Step(value);
    }
}
