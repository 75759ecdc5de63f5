/*
 * Converts a block of BLE neighbor information entries to and from bytes: a two-byte unsigned
 * total-available count, then entries of whatever length the injected per-entry codec produces.
 * Decoding hands the shared decoder to that codec repeatedly until no bytes remain, so each entry
 * must consume exactly its own bytes. Any exception from the nested codec, checked or not, passes
 * out unchanged through the rethrow helper.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfBleNbrInfoLbResponse;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.rf.CsrRfBleNbrInfo;
import com.valmerel.io.csr.core.model.rf.codec.ICsrRfBleNbrInfoCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Default {@link CsrRfBleNbrInfoLbResponse} data codec.
 *
 */
public class DefaultCsrRfBleNbrInfoLbResponseCodec extends AbstractStrictDataCodec<CsrRfBleNbrInfoLbResponse> {
	
	/**
	 * Minimal encoded data size (bytes number).
	 */
	public static final int MIN_ENC_DATA_SIZE = 2;
	
	/**
	 * Byte order.
	 */
	public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	private final ICsrRfBleNbrInfoCodec bleNICodec;
	
	/**
	 * Constructor.
	 * @param bleNICodec BLE NI codec. Must not be <code>null</code>.
	 * @throws IllegalArgumentException if <code>bleNICodec</code> is <code>null</code>.
	 */
	public DefaultCsrRfBleNbrInfoLbResponseCodec(final ICsrRfBleNbrInfoCodec bleNICodec) 
		throws IllegalArgumentException
	{
		// Rejects a null codec here so decode and encode never meet a missing delegate.
		ArgUtils.assertNotNull(bleNICodec);
		this.bleNICodec = bleNICodec;
	}
	
	@Override
	public final CsrRfBleNbrInfoLbResponse doDecode(final IByteArrDecoder dec) {
		try {
			AbstractSimpleDataDecoderSupport.requireRemaining(dec, MIN_ENC_DATA_SIZE);
			
			final int totalAvailable = dec.readUInt16(BYTE_ORDER);

			final List<CsrRfBleNbrInfo> nis = new ArrayList<>();
			// Each nested decode advances the shared decoder; zero remaining bytes after the
			// header gives an empty entry array.
			while (dec.getRemaining() > 0) {
				nis.add(bleNICodec.decode(dec));
			}
			
			return new CsrRfBleNbrInfoLbResponse(
				totalAvailable,
				nis.toArray(new CsrRfBleNbrInfo[nis.size()])
			);
		} catch (Throwable thrown) {
			// Propagates the original throwable without wrapping it.
			throw rethrow(thrown);
		}
	}

	@Override
	public final void doEncode(final CsrRfBleNbrInfoLbResponse resp, final IByteArrEncoder enc) {
		try {
			
			enc.addUInt16(resp.getTotalAvailable(), BYTE_ORDER);
			final CsrRfBleNbrInfo[] nis = resp.getEntities();
			for (int i = 0; i < nis.length; i++) {
				// Each entry is encoded separately to a byte array and appended in array order,
				// matching the decode loop.
				enc.addByteArr(bleNICodec.encode(nis[i]));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rethrows any throwable (also checked ones of the nested codec) without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// At the call sites T is inferred as RuntimeException, so checked throwables pass the
		// compiler unchecked; the return type only lets callers write throw and end the path.
		throw (T) thrown;
	}
}
