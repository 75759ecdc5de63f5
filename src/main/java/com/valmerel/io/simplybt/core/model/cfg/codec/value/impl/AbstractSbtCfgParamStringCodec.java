/*
 * Encodes and decodes a variable-length string configuration value of one fixed type, with no
 * fixed-size base class. encode checks the type and returns the raw bytes of the value's string
 * data. decode turns every NUL byte of the input into a space, wraps the bytes as a string value
 * and lets the subclass's toTypedValue build the typed value. A runtime failure inside either
 * conversion is wrapped in a CodecException that keeps the original as its cause.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgValueString;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;

public abstract class AbstractSbtCfgParamStringCodec implements ISbtCfgParamTypedValueCodec {

	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	/**
	 * Set once by the constructor; encode compares each value's type against it.
	 */
	private final SbtCfgParamType supportedParamType;

	@Override
	public byte[] encode(SbtCfgParamTypedValue source) throws IllegalArgumentException, CodecException {
		SbtCfgParamType type = source.getType();
		// The type check runs outside the try block, so an unsupported type surfaces as
		// InvalidInputException and is not wrapped in a CodecException.
		if(!this.supportedParamType.equals(type)) {
			throw new InvalidInputException("unsupported type: "+type);
		}
		
		byte[] arr;
		try {
			SbtCfgValueString strValue = source.getValueAsCfgString();
			IBytes str = strValue.getData();
			arr = str.toArray();
		} catch (RuntimeException e) {
			throw new CodecException("internal error", e);
		}

		return arr;
	}

	@Override
	public SbtCfgParamTypedValue decode(IBytes source) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(source);
		
		// Delegates to the array overload, so both kinds of input get the same NUL replacement.
		return decode( source.toArray() );
	}

	@Override
	public SbtCfgParamTypedValue decode(byte[] source) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(source);

		try {
			// replaces NUL bytes with spaces, in place
			if(source.length > 0) {
				// The caller's array itself is changed. For example, bytes 0x41 0x00 0x42 become
				// 0x41 0x20 0x42 before wrapping, while an empty array skips the loop entirely.
				final byte padByte = 0x20;
				final byte nulByte = 0x00;
				for(int p = 0 ; p < source.length ; p++) {
					if(source[p] == nulByte) {
						source[p] = padByte;
					}
				}
			}
			
			// Wrapping runs inside the try block, so a runtime failure here becomes a
			// CodecException.
			UBytes ubyteArr = UBytes.create(source);
			SbtCfgValueString strValue = new SbtCfgValueString(ubyteArr);
			return toTypedValue(strValue);
		} catch (RuntimeException e) {
			throw new CodecException("internal error", e);
		}
	}
	
	public AbstractSbtCfgParamStringCodec(SbtCfgParamType supportedParamType) throws IllegalArgumentException {
		ArgUtils.assertNotNull(supportedParamType);
		this.supportedParamType = supportedParamType;
	}
	
	/**
	 * Subclasses choose which typed-value factory wraps the decoded string.
	 */
	public abstract SbtCfgParamTypedValue toTypedValue(final SbtCfgValueString value);
	
	@Override
	public SbtCfgParamType getSupportedParamType() { 
		return this.supportedParamType;
	}
	
}
