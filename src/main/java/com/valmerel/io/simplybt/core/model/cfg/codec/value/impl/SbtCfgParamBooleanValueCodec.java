/*
 * A codec for BOOLEAN parameters. The base class reads or writes one boolean byte, and this class
 * wraps each decoded value as a plain boolean.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

public class SbtCfgParamBooleanValueCodec extends AbstractSbtCfgParamBooleanCodec {

	public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.BOOLEAN;
	
	public SbtCfgParamBooleanValueCodec() throws IllegalArgumentException {
		super(SUPPORTED_PARAM_TYPE);
	}

	@Override
	public final SbtCfgParamTypedValue toTypedValue(boolean value) {
		// The plain boolean factory is what makes this codec differ from the trigger one.
		return SbtCfgParamTypedValue.createBooleanValue(value);
	}

}
