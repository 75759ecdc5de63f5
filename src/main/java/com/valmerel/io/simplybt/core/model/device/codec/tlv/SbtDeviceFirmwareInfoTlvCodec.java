/*
 * Decodes and encodes the firmware info model as a TLV with tag 1. Its value is read as exactly
 * eight US-ASCII bytes, and those bytes become the model's string.
 */
package com.valmerel.io.simplybt.core.model.device.codec.tlv;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSimpleSbtModelTlvCodec;

import java.nio.charset.Charset;

/**
 * SbtDeviceFirmwareInfo model TLV codec.
 * @see SbtDeviceFirmwareInfo
 */
public class SbtDeviceFirmwareInfoTlvCodec
extends AbstractSimpleSbtModelTlvCodec<SbtDeviceFirmwareInfo> {

	/** Tag (id) of this TLV class. */
	public static final int TAG_ID = 1;
	
	/** charset used for text string decode/encode */
	public static final Charset CHARSET = Charset.forName("US-ASCII");
	
	/**
	 * Creates instance of the class
	 */
	public SbtDeviceFirmwareInfoTlvCodec() {
		super(TAG_ID);
		
		setInitialEncoderCapacity(8);
	}

	@Override
	public final SbtDeviceFirmwareInfo doDecode(IByteArrDecoder decoder) {
		// Fails before reading when fewer than eight bytes remain. Any bytes after the eighth are
		// not read by this method.
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 8);
		
		String fiStr = decoder.readString(8, CHARSET);
		return new SbtDeviceFirmwareInfo(fiStr);
	}
	
	@Override
	public final void doEncode(SbtDeviceFirmwareInfo model, IByteArrEncoder encoder) {
		// Writes the model's string as given, in CHARSET. The initial capacity of 8 set in the
		// constructor matches the length that decode expects.
		encoder.addString(model.getValue(), CHARSET);
	}
}
