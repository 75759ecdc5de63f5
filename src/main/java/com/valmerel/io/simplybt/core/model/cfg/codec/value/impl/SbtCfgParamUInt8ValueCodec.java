package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#UINT8} type.
 */
public class SbtCfgParamUInt8ValueCodec extends AbstractSbtCfgParamUInt8ValueCodec {

    /** {@code UINT8} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.UINT8;

    /**
     * Constructs an instance.
     * 
     * @throws IllegalArgumentException if supported parameter type is {@code null}
     */
    public SbtCfgParamUInt8ValueCodec() throws IllegalArgumentException {
        super(SUPPORTED_PARAM_TYPE);
    }

    @Override
    public final SbtCfgParamTypedValue toTypedValue(final int value) {
        // An int carries the unsigned 8-bit value, since 255 exceeds byte's maximum of 127.
        // createUInt8 sets the plain UINT8 tag, unlike the step and picker variants.
        return SbtCfgParamTypedValue.createUInt8(value);
    }
}
