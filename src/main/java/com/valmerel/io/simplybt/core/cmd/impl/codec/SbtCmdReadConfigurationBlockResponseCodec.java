/*
 * Converts a configuration-block read response to and from bytes: a 16-bit sent value, a 16-bit
 * remaining value, then raw info bytes that run to the end of the payload. The info block has no
 * length prefix, so its size is whatever follows the two counters. The payload must therefore hold
 * exactly one response and nothing after it.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;

public class SbtCmdReadConfigurationBlockResponseCodec 
       extends AbstractSimpleDataCodec<SbtCfgParamsRawReadResponse>  {
	
	public static final int MIN_ENC_DATA_SIZE = 4;
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	public SbtCmdReadConfigurationBlockResponseCodec() {
	}

	@Override
	public final SbtCfgParamsRawReadResponse doDecode(final IByteArrDecoder decoder) {
		// Only the two counters are required, so an empty info block is allowed.
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_DATA_SIZE);
		
		final int sent = decoder.readUInt16(BYTE_ORDER);
		final int remaining = decoder.readUInt16(BYTE_ORDER);
		// Consumes every byte left, which means the info data is always the tail of the payload.
		final UBytes infoData =  decoder.readUBytes(decoder.getRemaining());
		
		return new SbtCfgParamsRawReadResponse(sent, remaining, infoData);
	}

	@Override
	public final void doEncode(final SbtCfgParamsRawReadResponse obj, 
			                final IByteArrEncoder enc) {
		enc.addUInt16(obj.getSent(), BYTE_ORDER);
		enc.addUInt16(obj.getRemaining(), BYTE_ORDER);
		enc.addByteArr(obj.getInfoData());
	}
	
}
