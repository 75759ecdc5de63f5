/*
 * Decodes and encodes the firmware download type model as a sub-TLV with tag 2, whose value is a
 * single unsigned byte.
 */
package com.valmerel.io.simplybt.core.model.device.codec.tlv;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldType;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSimpleSbtModelTlvCodec;

/**
 * SbtDeviceFwDwnldType model TLV codec.
 * @see SbtDeviceFwDwnldType
 */
public class SbtDeviceFwDwnldTypeTlvCodec
extends AbstractSimpleSbtModelTlvCodec<SbtDeviceFwDwnldType> {

	/** Tag (id) of this TLV class. */
	public static final int TAG_ID = SbtDeviceFwDwnldTlvCodecConstants.SUB_TAG_ID_DOWNLOAD_TYPE;
	
	/**
	 * Creates instance of the class
	 */
	public SbtDeviceFwDwnldTypeTlvCodec() {
		super(TAG_ID);
		
		setInitialEncoderCapacity(1);
	}

	@Override
	public final SbtDeviceFwDwnldType doDecode(IByteArrDecoder decoder) {
		// At least one byte must remain. The byte is read as a value from 0 to 255, and any
		// further bytes are not read here.
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
    	
		int value = decoder.readUInt8();

		return new SbtDeviceFwDwnldType(value);
	}

	@Override
	public final void doEncode(SbtDeviceFwDwnldType model, IByteArrEncoder encoder) {
		// The model value is written as one unsigned byte, which matches the one-byte initial
		// capacity set in the constructor.
		encoder.addUInt8(model.getValue());
	}
}
