package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgValueString;

/**
 * A codec for PASSWORD parameters. It reuses the string codec's byte handling, including turning
 * NUL bytes into spaces on decode, and wraps each decoded string as a password value.
 */
public class SbtCfgParamPasswordValueCodec extends AbstractSbtCfgParamStringCodec {

	public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.PASSWORD;
	
	public SbtCfgParamPasswordValueCodec() throws IllegalArgumentException {
		super(SUPPORTED_PARAM_TYPE);
	}

	@Override
	public final SbtCfgParamTypedValue toTypedValue(SbtCfgValueString value) {
		// Only the factory differs from the plain string codec.
		return SbtCfgParamTypedValue.createPassword(value);
	}
}
