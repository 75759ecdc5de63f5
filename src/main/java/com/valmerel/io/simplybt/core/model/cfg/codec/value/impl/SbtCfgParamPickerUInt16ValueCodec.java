/*
 * A codec for PICKER_UINT16 parameters. The base class reads or writes two unsigned bytes in the
 * default order, and this class wraps each decoded int as a 16-bit picker value.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

public class SbtCfgParamPickerUInt16ValueCodec extends AbstractSbtCfgParamUInt16ValueCodec {

	public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.PICKER_UINT16;
	
	public SbtCfgParamPickerUInt16ValueCodec() throws IllegalArgumentException {
		super(SUPPORTED_PARAM_TYPE);
	}

	@Override
	public final SbtCfgParamTypedValue toTypedValue(int value) {
		// Receives values from 0 to 65535 from the base class's unsigned read.
		return SbtCfgParamTypedValue.createUInt16Picker(value);
	}

}
