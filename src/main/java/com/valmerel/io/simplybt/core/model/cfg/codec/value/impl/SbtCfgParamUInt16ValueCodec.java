package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#UINT16} type.
 */
public class SbtCfgParamUInt16ValueCodec extends AbstractSbtCfgParamUInt16ValueCodec {

    /** {@code UINT16} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.UINT16;

    /**
     * Constructs an instance.
     * 
     * @throws IllegalArgumentException if supported parameter type is {@code null}
     */
    public SbtCfgParamUInt16ValueCodec() throws IllegalArgumentException {
        super(SUPPORTED_PARAM_TYPE);
    }

    @Override
    public final SbtCfgParamTypedValue toTypedValue(final int value) {
        // An int carries the unsigned 16-bit value, since 65535 exceeds short's maximum of 32767.
        // createUInt16 sets the plain UINT16 tag, unlike the step variant.
        return SbtCfgParamTypedValue.createUInt16(value);
    }
}
