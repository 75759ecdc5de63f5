/*
 * Converts one raw configuration parameter write to and from bytes: a 16-bit parameter key in the
 * default byte order, an 8-bit value length, then that many value bytes. A length of 0 decodes to
 * the shared empty value without reading further. Encoding always writes the length byte, even
 * when the value is empty.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;

public class SbtCmdWriteConfigurationRequestCodec 
          extends AbstractSimpleDataCodec<SbtCfgParamRawEntry> {

	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
	public static final int MIN_ENC_DATA_SIZE = 3;

	public SbtCmdWriteConfigurationRequestCodec() {
	}

	@Override
	public final SbtCfgParamRawEntry doDecode(final IByteArrDecoder decoder) {
		// Three bytes cover the key and the length.
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_DATA_SIZE);
		
		final int key = decoder.readUInt16(BYTE_ORDER);
		final int valueLeng = decoder.readUInt8();
		final UBytes value;
		
		// For example, key 0x0012 with length 2, then two bytes, gives a two-byte value; length 0
		// skips the read.
		if(valueLeng > 0) {
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, valueLeng);
			value = decoder.readUBytes(valueLeng);
		} else {
			value = UBytes.EMPTY;
		}
		
		return new SbtCfgParamRawEntry(new SbtCfgParamKey(key), value);
	}

	@Override
	public final void doEncode(final SbtCfgParamRawEntry obj, 
			                final IByteArrEncoder enc) {
		enc.addUInt16(obj.getKey().getValue(), BYTE_ORDER);
		final AbstractBytes value = obj.getValue();
		
		// The length is one unsigned byte and must match the bytes written right after it.
		enc.addUInt8(value.length());
		enc.addByteArr(value);
	}
}
