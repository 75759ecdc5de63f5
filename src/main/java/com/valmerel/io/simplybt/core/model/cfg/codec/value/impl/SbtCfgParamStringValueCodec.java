package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgValueString;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#STRING} type.
 */
public class SbtCfgParamStringValueCodec extends AbstractSbtCfgParamStringCodec {

    /** {@code STRING} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.STRING;

    /**
     * Constructs an instance.
     * 
     * @throws IllegalArgumentException if supported parameter type is {@code null}
     */
    public SbtCfgParamStringValueCodec() throws IllegalArgumentException {
        super(SUPPORTED_PARAM_TYPE);
    }

    @Override
    public final SbtCfgParamTypedValue toTypedValue(final SbtCfgValueString value) {
        // The string value is passed to createString as received. That factory fixes the STRING
        // tag, which must agree with SUPPORTED_PARAM_TYPE given to the superclass.
        return SbtCfgParamTypedValue.createString(value);
    }
}
