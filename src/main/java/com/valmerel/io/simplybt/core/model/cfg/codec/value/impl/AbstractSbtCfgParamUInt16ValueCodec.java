/*
 * Encodes and decodes a configuration parameter value of one fixed type as an unsigned 16-bit
 * integer in the shared default byte order. It plugs into the fixed-size codec base through
 * doEncode and doDecode. Encoding checks the value's type and then writes its int value in two
 * bytes. Decoding reads two bytes into an int and asks the subclass's toTypedValue for the
 * concrete typed value.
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

public abstract class AbstractSbtCfgParamUInt16ValueCodec extends AbstractFixedSizeDataCodec<SbtCfgParamTypedValue> implements ISbtCfgParamTypedValueCodec {

	/**
	 * The exact encoded length given to the base class; two bytes hold 0 to 65535.
	 */
	public static final int ENC_DATA_SIZE = 2;

	/**
	 * Used for both reading and writing, so the two directions agree on byte order.
	 */
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	private final SbtCfgParamType supportedParamType;

	public AbstractSbtCfgParamUInt16ValueCodec(SbtCfgParamType supportedParamType) throws IllegalArgumentException {
		super(ENC_DATA_SIZE);
		ArgUtils.assertNotNull(supportedParamType);
		this.supportedParamType = supportedParamType;
	}

	@Override
	public final SbtCfgParamTypedValue doDecode(IByteArrDecoder parser) {

		// The unsigned read gives an int from 0 to 65535, so values above 32767 stay positive.
		int value = parser.readUInt16(BYTE_ORDER);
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
			if(!this.supportedParamType.equals(type)) {
				throw new InvalidInputException("unsupported type: "+type); 
			}

			encoder.addUInt16( typedValue.getValueAsInt(), BYTE_ORDER);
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
