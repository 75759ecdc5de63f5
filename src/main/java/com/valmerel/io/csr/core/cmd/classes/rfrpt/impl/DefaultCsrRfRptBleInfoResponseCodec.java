package com.valmerel.io.csr.core.cmd.classes.rfrpt.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRptBleInfoResponse;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;

/**
 * Default {@link CsrRfRptBleInfoResponse} data codec.
 *
 */
public class DefaultCsrRfRptBleInfoResponseCodec extends AbstractFixedSizeDataCodec<CsrRfRptBleInfoResponse> {

	/**
	 * Encoded data full size (bytes number).
	 * CSR data contain following fields:
	 * 1. Address (MAC address, 6 bytes).
	 * 2. Scanning (boolean).
	 * 3. Advertising (boolean).
	 * 4. Maximal connections number (UInt8).
	 * 5. Active connections number (UInt8).
	 */
	public static final int ENC_DATA_SIZE = 10;
	
	/**
	 * Constructor.
	 */
	public DefaultCsrRfRptBleInfoResponseCodec() {
		// 10 = 6 address bytes + 1 scanning + 1 advertising + 1 max connections + 1 active
		// connections.
		super(ENC_DATA_SIZE);
	}
	
	@Override
	public final CsrRfRptBleInfoResponse doDecode(final IByteArrDecoder dec) {
		
		// Field 1: address (MAC address).
		final UBytes addrData = dec.readUBytes(6);
		// The address takes exactly the first 6 bytes; the field offsets below depend on that.
		final CsrMacAddress address = new CsrMacAddress(addrData);
		
		// Field 2: scanning.
		final boolean scanning = dec.readBool();
		
		// Field 3: advertising.
		final boolean advertising = dec.readBool();
		
		// Field 4: maximal connections.
		final int maxConns = dec.readUInt8();
		
		// Field 5: active connections.
		final int activeConns = dec.readUInt8();
		
		// The values are set in the same order they are read from the wire.
		return new CsrRfRptBleInfoResponse.Builder()
			.setAddress(address)
			.setScanning(scanning)
			.setAdvertising(advertising)
			.setMaxConns(maxConns)
			.setActiveConns(activeConns)
		.build();
	}

	@Override
	public final void doEncode(final CsrRfRptBleInfoResponse pdu, final IByteArrEncoder enc) {
		
		// Write order must mirror doDecode. Both connection counts must fit in 0..255 to be
		// written as UInt8.
		
		// Field 1: address (MAC address).
		enc.addByteArr(pdu.getAddress().getData());
		
		// Field 2: scanning.
		enc.addBool(pdu.isScanning());
		
		// Field 3: advertising.
		enc.addBool(pdu.isAdvertising());
		
		// Field 4: maximal connections.
		enc.addUInt8(pdu.getMaxConns());
		
		// Field 5: active connections.
		enc.addUInt8(pdu.getActiveConns());
	}
}
