/*
 * Converts a user-block TLV read response to and from bytes: an 8-bit count of entries sent, a
 * 16-bit remaining count, then the TLV entries encoded as one array by a nested array codec.
 * Decoding hands every byte after the header to that codec. It then checks that the codec produced
 * as many entries as the header states.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadTlvResponse;

import lombok.SneakyThrows;

public class SbtCmdTlvReadUserBlockResponseCodec 
       extends AbstractSimpleDataCodec<SbtUsersReadTlvResponse> {
	
	public static final int MIN_ENC_DATA_SIZE = 3;
	public static final EByteOrder BYTE_ORDER = 
			SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	
	/**
	 * Created once per instance and used for both decoding and encoding.
	 */
	public final SbtTlvArrayCodec tlvArrayCodec;

	public SbtCmdTlvReadUserBlockResponseCodec() {
		tlvArrayCodec = new SbtTlvArrayCodec();
	}

	@Override
	@SneakyThrows
	public final SbtUsersReadTlvResponse doDecode(final IByteArrDecoder decoder) {
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_DATA_SIZE);
		
		final int sent = decoder.readUInt8();
		final int remaining = decoder.readUInt16(BYTE_ORDER);
		
		final SbtTlv[] tlvEntries;
		// With nothing after the header, the entry list is empty, so only a sent count of 0 passes
		// the check below.
		if(decoder.getRemaining() == 0) {
			tlvEntries = new SbtTlv[0];
		} else {
			final byte[] tlvData = decoder.readByteArr(decoder.getRemaining());
			tlvEntries = tlvArrayCodec.decode(tlvData);
		}
		
		// For example, a header stating 2 with bytes holding 3 TLVs fails with "exp: 2, got: 3".
		if(tlvEntries.length != sent) {
			throw new InvalidInputException(""
					+ "number of sent entries mismatch "
					+ "- exp: " + sent 
					+ ", got: " + tlvEntries.length);
		}
		return new SbtUsersReadTlvResponse(tlvEntries, remaining);
	}

	@Override
	@SneakyThrows
	public final void doEncode(final SbtUsersReadTlvResponse obj, 
			                final IByteArrEncoder enc) {
		
		// The sent count is written from the array length, so it agrees with the decoder's check.
		enc.addUInt8(obj.getTlvEntries().length);
		enc.addUInt16(obj.getRemaining(), BYTE_ORDER);
		enc.addByteArr(tlvArrayCodec.encode(obj.getTlvEntries()));
	}
	
	
	

}
