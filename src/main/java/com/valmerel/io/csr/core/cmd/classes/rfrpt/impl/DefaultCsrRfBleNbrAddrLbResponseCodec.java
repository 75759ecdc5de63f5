/*
 * Converts a block of BLE neighbor MAC addresses to and from bytes: a two-byte unsigned
 * total-available count, then 6-byte addresses back to back with no entry count, so the entry
 * count follows from the payload length.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfBleNbrAddrLbResponse;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Default {@link CsrRfBleNbrAddrLbResponse} data codec.
 *
 */
public class DefaultCsrRfBleNbrAddrLbResponseCodec extends AbstractStrictDataCodec<CsrRfBleNbrAddrLbResponse> {

	/**
	 * Minimal encoded data size (bytes number).
	 */
	public static final int MIN_ENC_DATA_SIZE = 2;
	
	/**
	 * Default byte order.
	 */
	public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	/**
	 * Constructor.
	 */
	public DefaultCsrRfBleNbrAddrLbResponseCodec() {
	}
	
	@Override
	public final CsrRfBleNbrAddrLbResponse doDecode(final IByteArrDecoder dec) {
		
		// Fails before any read when the 2 header bytes are missing.
		AbstractSimpleDataDecoderSupport.requireRemaining(dec, MIN_ENC_DATA_SIZE);
		
		final int totalAvailable = dec.readUInt16(BYTE_ORDER);

		// Each MAC address is encoded on 6 bytes.
		final List<CsrMacAddress> addrs = new ArrayList<>();
		// Takes addresses while a whole 6-byte one remains; for example 14 bytes give the header
		// plus two addresses, and 1 to 5 leftover bytes stop the loop unread.
		while (dec.getRemaining() >= 6) {
			final UBytes addrData = dec.readUBytes(6);
			addrs.add(new CsrMacAddress(addrData));
		}
		
		return new CsrRfBleNbrAddrLbResponse(
			totalAvailable,
			addrs.toArray(new CsrMacAddress[addrs.size()])
		);
	}

	@Override
	public final void doEncode(final CsrRfBleNbrAddrLbResponse resp, final IByteArrEncoder enc) {
		
		
		// Mirrors decode: the count, then each address in array order; an empty array yields only
		// the 2 header bytes.
		enc.addUInt16(resp.getTotalAvailable(), BYTE_ORDER);
		final CsrMacAddress[] addrs = resp.getEntities();
		for (int i = 0; i < addrs.length; i++) {
			enc.addByteArr(addrs[i].getData());
		}
	}
}
