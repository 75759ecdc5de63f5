/*
 * Adapts a fixed-size passage mode schedule codec to the typed value codec interface for
 * PASSAGE_MODE_SCHEDULE parameters. encode checks the value's type, extracts the schedule and
 * returns the inner codec's output as a byte array. Both decode overloads pass the input straight
 * to the inner codec and wrap the decoded schedule as a typed value. Because the inner codec is
 * held as a raw type, its results are cast.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPassageModeSchedule;
import com.valmerel.io.simplybt.core.model.tp.codec.SbtTpPassageModeScheduleCodec;

public class SbtCfgParamPassageModeScheduleValueCodec implements ISbtCfgParamTypedValueCodec {

	public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.PASSAGE_MODE_SCHEDULE;
	
	/**
	 * Held as a raw type. The casts below depend on its encode returning byte[] and its decode
	 * returning a SbtTpPassageModeSchedule, which the constructor's generic parameter ensures for
	 * decode.
	 */
	public final IFixedSizeDataCodec codec;
	
	public SbtCfgParamPassageModeScheduleValueCodec() {
		this(new SbtTpPassageModeScheduleCodec());
	}
	
	public SbtCfgParamPassageModeScheduleValueCodec(IFixedSizeDataCodec<SbtTpPassageModeSchedule> codec) throws IllegalArgumentException {
		// A null inner codec is rejected here, so encode and decode can call it without checking.
		ArgUtils.assertNotNull(codec);
		this.codec = codec; 
	}
	
	@Override
	public SbtCfgParamType getSupportedParamType() {
		return SUPPORTED_PARAM_TYPE;
	}

	@Override
	public byte[] encode(SbtCfgParamTypedValue source) throws IllegalArgumentException, CodecException {
		SbtCfgParamType type = source.getType();
		// The check uses the static constant because this class serves only this one type.
		if(!SUPPORTED_PARAM_TYPE.equals(type)) {
			throw new InvalidInputException("unsupported type: "+type);
		}
		
		SbtTpPassageModeSchedule passageModeSchedule = source.getValueAsPassageModeSchedule();
		// Failures of the inner codec propagate unchanged; unlike the string codec, nothing here
		// wraps them.
		Object encoded = this.codec.encode(passageModeSchedule);
		return (byte[]) encoded;
	}

	@Override
	public SbtCfgParamTypedValue decode(IBytes source) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(source);
		// The IBytes input goes straight to the inner codec and is not converted to an array
		// first.
		Object decoded = codec.decode(source);
		SbtCfgParamTypedValue typedValue = SbtCfgParamTypedValue.createPassageModeSchedule((SbtTpPassageModeSchedule) decoded);
		return typedValue;
	}

	@Override
	public SbtCfgParamTypedValue decode(byte[] source) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(source);
		Object decoded = codec.decode(source);
		SbtCfgParamTypedValue typedValue = SbtCfgParamTypedValue.createPassageModeSchedule((SbtTpPassageModeSchedule) decoded);
		return typedValue;
	}

}
