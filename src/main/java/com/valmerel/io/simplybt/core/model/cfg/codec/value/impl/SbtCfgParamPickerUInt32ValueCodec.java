/*
 * A codec for PICKER_UINT32 parameters. The base class reads or writes four unsigned bytes in the
 * default order, and this class wraps each decoded long as a 32-bit picker value.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

public class SbtCfgParamPickerUInt32ValueCodec extends AbstractSbtCfgParamUInt32ValueCodec {

	public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.PICKER_UINT32;
	
	public SbtCfgParamPickerUInt32ValueCodec() throws IllegalArgumentException {
		super(SUPPORTED_PARAM_TYPE);
	}

	@Override
	public final SbtCfgParamTypedValue toTypedValue(long value) {
		// Receives values from 0 to 4294967295 from the base class's unsigned read.
		return SbtCfgParamTypedValue.createUInt32Picker(value);
	}

}
