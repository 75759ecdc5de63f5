/*
 * Encodes and decodes a configuration parameter value of one fixed type as a single unsigned byte.
 * The fixed-size codec base calls doEncode and doDecode. Encoding checks the value's type and then
 * writes its int value. Decoding reads one byte and passes it to the subclass's toTypedValue. No
 * byte order constant is kept, since one byte has no order.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;

public abstract class AbstractSbtCfgParamUInt8ValueCodec extends AbstractFixedSizeDataCodec<SbtCfgParamTypedValue> implements ISbtCfgParamTypedValueCodec {

	/**
	 * The exact encoded length given to the base class.
	 */
	public static final int ENC_DATA_SIZE = 1;
	
	private final SbtCfgParamType supportedParamType;
	
	public AbstractSbtCfgParamUInt8ValueCodec(SbtCfgParamType supportedParamType) throws IllegalArgumentException {
		super(ENC_DATA_SIZE);
		ArgUtils.assertNotNull(supportedParamType);
		this.supportedParamType = supportedParamType;
	}
	
	@Override
	public SbtCfgParamType getSupportedParamType() { 
		return this.supportedParamType;
	}

	@Override
	public final SbtCfgParamTypedValue doDecode(IByteArrDecoder parser) {

		// The unsigned read gives 0 to 255 in an int, so bytes above 127 are not negative.
		int value = parser.readUInt8();
		return toTypedValue(value);
	}


	@Override
	public final void doEncode(SbtCfgParamTypedValue typedValue, IByteArrEncoder encoder) {
		try {
			
			SbtCfgParamType type = typedValue.getType();
			if(!this.supportedParamType.equals(type)) {
				throw new InvalidInputException("unsupported type: "+type); 
			}
			
			encoder.addUInt8( typedValue.getValueAsInt());
		} catch (Throwable e) {
			// Rethrows the type mismatch or any encoder failure unwrapped, because doEncode
			// declares no exceptions.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Subclasses turn the decoded int into their own kind of typed value.
	 */
	public abstract SbtCfgParamTypedValue toTypedValue(int value);

	// rethrows any exception, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
