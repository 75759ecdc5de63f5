/*
 * A codec for BOOLEAN_TRIGGER parameters. The base class reads or writes one boolean byte, and
 * this class wraps each decoded value as a boolean trigger.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

public class SbtCfgParamBooleanTriggerValueCodec extends AbstractSbtCfgParamBooleanCodec {

	public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.BOOLEAN_TRIGGER;
	
	public SbtCfgParamBooleanTriggerValueCodec() throws IllegalArgumentException {
		super(SUPPORTED_PARAM_TYPE);
	}

	@Override
	public final SbtCfgParamTypedValue toTypedValue(boolean value) {
		// The trigger factory is what makes this codec differ from the plain boolean one.
		return SbtCfgParamTypedValue.createBooleanTrigger(value);
	}

}
