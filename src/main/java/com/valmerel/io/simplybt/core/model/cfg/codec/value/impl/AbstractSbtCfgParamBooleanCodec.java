/*
 * Encodes and decodes a configuration parameter value of one fixed type as a single boolean byte,
 * on top of the fixed-size codec base class that calls the doDecode and doEncode hooks. The
 * constructor fixes the supported type. doEncode rejects a value of any other type and then writes
 * the boolean. doDecode reads one boolean and passes it to the subclass's toTypedValue, which
 * chooses the concrete typed-value factory.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;

public abstract class AbstractSbtCfgParamBooleanCodec extends AbstractFixedSizeDataCodec<SbtCfgParamTypedValue> implements ISbtCfgParamTypedValueCodec {

	/**
	 * Passed to the base class as the exact encoded length: one byte per boolean.
	 */
	public static final int ENC_DATA_SIZE = 1;
	
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	private final SbtCfgParamType supportedParamType;
	
	public AbstractSbtCfgParamBooleanCodec(SbtCfgParamType supportedParamType) throws IllegalArgumentException {
		super(ENC_DATA_SIZE);
		// Rejects a null type up front, so the equals check in doEncode always has a receiver.
		ArgUtils.assertNotNull(supportedParamType);
		this.supportedParamType = supportedParamType;
	}

	@Override
	public final SbtCfgParamTypedValue doDecode(IByteArrDecoder parser) {

		boolean value = parser.readBool();

		return toTypedValue(value);
	}
	
	@Override
	public SbtCfgParamType getSupportedParamType() { 
		return this.supportedParamType;
	}

	@Override
	public final void doEncode(SbtCfgParamTypedValue typedValue, IByteArrEncoder encoder) {
		try {
			
			SbtCfgParamType type = typedValue.getType();
			// The type is checked before anything is written, so a value of another parameter type
			// is never encoded in this format.
			if(!this.supportedParamType.equals(type)) {
				throw new InvalidInputException("unsupported type: "+type); 
			}
			
			encoder.addBool( typedValue.getValueAsBoolean());
		} catch (Throwable e) {
			// Any failure, whether the type mismatch or an encoder error, leaves unwrapped through
			// sneakyThrow, because doEncode declares no exceptions.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Subclasses turn the decoded boolean into their own kind of typed value.
	 */
	public abstract SbtCfgParamTypedValue toTypedValue(boolean value);

	// rethrows any exception, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
