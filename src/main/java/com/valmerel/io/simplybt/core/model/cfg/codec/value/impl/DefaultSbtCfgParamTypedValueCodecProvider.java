/*
 * Maps configuration parameter types to ready-made typed value codec instances, filled once in the
 * constructor. getTypedValueCodec looks the type up in the map and returns the registered codec,
 * or null when the type has no entry. hasTypedValueCodec lets callers test for an entry first. The
 * same codec instances are returned on every call, so all callers share them.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodecProvider;

import java.util.HashMap;

public class DefaultSbtCfgParamTypedValueCodecProvider implements ISbtCfgParamTypedValueCodecProvider {

	/**
	 * A raw map keyed by SbtCfgParamType. The cast in getTypedValueCodec relies on only codecs
	 * being stored as values. The field is public, so entries can be changed after construction.
	 */
	public final HashMap codecsByType;
	
	public DefaultSbtCfgParamTypedValueCodecProvider() {
		this.codecsByType = new HashMap();
		
		// Each put registers one codec per type. Putting the same key twice would replace the
		// earlier codec.
		codecsByType.put( SbtCfgParamType.BOOLEAN , new SbtCfgParamBooleanValueCodec());
		codecsByType.put( SbtCfgParamType.BOOLEAN_TRIGGER , new SbtCfgParamBooleanTriggerValueCodec());
		codecsByType.put( SbtCfgParamType.PASSAGE_MODE_SCHEDULE, new SbtCfgParamPassageModeScheduleValueCodec());
		codecsByType.put( SbtCfgParamType.PASSWORD, new SbtCfgParamPasswordValueCodec());
		codecsByType.put( SbtCfgParamType.PICKER_UINT8, new SbtCfgParamPickerUInt8ValueCodec());
		codecsByType.put( SbtCfgParamType.PICKER_UINT16, new SbtCfgParamPickerUInt16ValueCodec());
		codecsByType.put( SbtCfgParamType.PICKER_UINT32, new SbtCfgParamPickerUInt32ValueCodec());
		codecsByType.put( SbtCfgParamType.STEP_UINT8, new SbtCfgParamStepUInt8ValueCodec());
		codecsByType.put( SbtCfgParamType.STEP_UINT16, new SbtCfgParamStepUInt16ValueCodec());
		codecsByType.put( SbtCfgParamType.STEP_UINT32, new SbtCfgParamStepUInt32ValueCodec());
		codecsByType.put( SbtCfgParamType.STRING, new SbtCfgParamStringValueCodec());
		codecsByType.put( SbtCfgParamType.TIME_PROFILE, new SbtCfgParamTimeProfileValueCodec());
		codecsByType.put( SbtCfgParamType.UBYTE_ARR, new SbtCfgParamUByteArrValueCodec());
		codecsByType.put( SbtCfgParamType.UINT8, new SbtCfgParamUInt8ValueCodec());
		codecsByType.put( SbtCfgParamType.UINT16, new SbtCfgParamUInt16ValueCodec());
		codecsByType.put( SbtCfgParamType.UINT32, new SbtCfgParamUInt32ValueCodec());
		codecsByType.put( SbtCfgParamType.VFU_PROFILE, new SbtCfgParamVfuProfileValueCodec());
	}
	
	@Override
	public ISbtCfgParamTypedValueCodec getTypedValueCodec(SbtCfgParamType type) throws IllegalArgumentException {
		ArgUtils.assertNotNull(type);
		// HashMap.get returns null for a type with no entry, so callers must handle null or check
		// hasTypedValueCodec first.
		ISbtCfgParamTypedValueCodec codec = (ISbtCfgParamTypedValueCodec) codecsByType.get(type);
		return codec;
	}

	@Override
	public boolean hasTypedValueCodec(SbtCfgParamType type) throws IllegalArgumentException {
		ArgUtils.assertNotNull(type);
		// Uses containsKey and not a null test on get, so it reports exactly whether the type was
		// registered.
		return codecsByType.containsKey(type);
	}

}
