package com.valmerel.io.csr.core.cmd.classes.rfrpt.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcOpenRawBleRequest;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.rf.CsrRfRcBleCfg;
import com.valmerel.io.csr.core.model.rf.codec.DefaultCsrRfRcBleCfgCodec;

/**
 * Default {@link CsrRfRcOpenRawBleRequest} data codec.
 * As {@link CsrRfRcBleCfg} is fixed size type, codec of this type is also of fixed size. This type encoded size is
 * predefined constant.
 *
 */
public class DefaultCsrRfRcOpenRawBleRequestCodec extends AbstractFixedSizeDataCodec<CsrRfRcOpenRawBleRequest> {

	/**
	 * Encoded data size (bytes number).
	 * The constant value is the sum of encoded sizes of {@link CsrRfRcOpenRawBleRequest} fields.
	 */
	public static final int ENC_DATA_SIZE = 30;
	
	// ////////////////////////////////////////////////////////////////////////
	
	private final IFixedSizeDataCodec<CsrRfRcBleCfg> bleCfgCodec;
	
	/**
	 * Constructor.
	 */
	public DefaultCsrRfRcOpenRawBleRequestCodec() {
		// 30 is the 6 bytes of the MAC address plus the encoded size of the BLE configuration, so
		// the configuration codec must encode to 24 bytes for this constant to hold.
		super(ENC_DATA_SIZE);
		// A fixed-size codec is needed because the request size is a constant.
		this.bleCfgCodec = new DefaultCsrRfRcBleCfgCodec();
	}
	
	@Override
	public final CsrRfRcOpenRawBleRequest doDecode(final IByteArrDecoder dec) {
		try {
			// Field 1: MAC address.
			final UBytes addrData = dec.readUBytes(6);
			final CsrMacAddress address = new CsrMacAddress(addrData);
			
			// Field 2: BLE configuration.
			final byte[] bcfgData = dec.readByteArr(this.bleCfgCodec.getEncodedSize());
			// The configuration is decoded from its own sliced array, so the nested codec sees
			// exactly its bytes.
			final CsrRfRcBleCfg chnCfg = this.bleCfgCodec.decode(bcfgData);
			
			return new CsrRfRcOpenRawBleRequest(address, chnCfg);
		} catch (Throwable thrown) {
			// Checked exceptions from the nested codec pass through unchanged.
			throw rethrow(thrown);
		}
	}

	@Override
	public final void doEncode(final CsrRfRcOpenRawBleRequest csrData, final IByteArrEncoder enc) {
		try {
			// The configuration is encoded before anything is written, so a failure in its codec
			// leaves enc untouched. On the wire it still follows the address.
			
			// Encode field 2: BLE configuration.
			final byte[] bcfgData = this.bleCfgCodec.encode(csrData.getChannelCfg());
			
			// Field 1: MAC address.
			enc.addByteArr(csrData.getAddress().getData());
			
			// Field 2: BLE configuration.
			enc.addByteArr(bcfgData);
		} catch (Throwable thrown) {
			// Checked exceptions from the nested codec pass through unchanged.
			throw rethrow(thrown);
		}
	}

	/**
	 * Rethrows any throwable (also checked ones of the nested codec) without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
