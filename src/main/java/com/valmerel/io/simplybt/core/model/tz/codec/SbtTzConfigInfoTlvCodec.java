/*
 * Converts a time zone name and sync mode to and from an array of tag-length-value entries.
 * Decoding scans the array once and keeps the value of the last entry seen for each of the two
 * known tags, skipping any other tag. It then requires both values, reads the name bytes as UTF-8
 * and hands the sync mode bytes to the injected sync mode codec. Encoding reverses this and
 * returns two entries, name first and sync mode second.
 */
package com.valmerel.io.simplybt.core.model.tz.codec;

import static com.valmerel.io.simplybt.core.model.tz.codec.SbtTzTlvCodecConstants.TAG_ID_NAME;
import static com.valmerel.io.simplybt.core.model.tz.codec.SbtTzTlvCodecConstants.TAG_ID_SYNC_MODE;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrCodec;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigInfo;
import com.valmerel.io.simplybt.core.model.tz.SbtTzSyncMode;

import java.nio.charset.Charset;

/**
 * Codec for {@link SbtTzConfigInfo} objects.
 */
public class SbtTzConfigInfoTlvCodec extends AbstractSimpleDataCodecSupport
                                     implements ISbtModelTlvArrCodec<SbtTzConfigInfo> {

	/**
	 * The same charset is used by both decode and encode, so a name written here is read back as
	 * the same string.
	 */
	private static final Charset CHARSET = Charset.forName("UTF-8");

	// --------------------------------------------------------------------------

	public final ISimpleDataCodec syncModeCodec;

	// --------------------------------------------------------------------------

	public SbtTzConfigInfoTlvCodec() {
		// Defaults to the one-byte SbtTzSyncModeCodec.
		this (new SbtTzSyncModeCodec());
	}

	/**
	 * The field is declared with the raw codec type, so decode has to cast its result back to
	 * SbtTzSyncMode.
	 */
	public SbtTzConfigInfoTlvCodec(final ISimpleDataCodec<SbtTzSyncMode> syncModeCodec)
			throws IllegalArgumentException {

		// Rejecting null here lets decode and encode use syncModeCodec without checking it again.
		ArgUtils.assertNotNull(syncModeCodec);
		this.syncModeCodec = syncModeCodec;
	}

	// -------------------------------------------------------------------------

	@Override
	public SbtTzConfigInfo decode(final SbtTlv[] tlvArr)
			throws IllegalArgumentException, CodecException {

		// Only the array reference is checked here, not its elements.
		ArgUtils.assertNotNull(tlvArr);

		// mandatory

		UBytes nameBytes = null;
		// Both stay null until a matching tag is seen, and null later means the mandatory entry
		// was absent.
		UBytes syncModeBytes = null;
		final int l = tlvArr.length;
		// Each match overwrites the earlier value, so for a duplicated tag the last entry wins:
		// entries name "A" then name "B" decode to zone name "B".
		for (int i = 0; i < l; i++) {
			final SbtTlv tlv = tlvArr[i];
			final int tag = tlv.getTag();
			switch (tag) {
				case TAG_ID_NAME:
					nameBytes = tlv.getValue();
					break;
				case TAG_ID_SYNC_MODE:
					syncModeBytes = tlv.getValue();
					break;
				default:
					// ignore other
					break;
			}
		}

		// The name is checked first, so when both entries are missing the error reports tag 1
		// (TAG_ID_NAME).
		if (nameBytes == null) {
			throw new IncompleteInputDataException("mandatory tag missing: " + TAG_ID_NAME);
		}

		// There is no length check, so an empty value decodes to an empty zone name.
		final String zoneName = new String(nameBytes.toArray(), CHARSET);

		if (syncModeBytes == null) {
			throw new IncompleteInputDataException("mandatory tag missing: " + TAG_ID_SYNC_MODE);
		}

		// A CodecException from the sync mode codec propagates here without being wrapped.
		final SbtTzSyncMode syncMode = (SbtTzSyncMode) syncModeCodec.decode(syncModeBytes);

		// ---

		return new SbtTzConfigInfo(zoneName, syncMode);
	}

	@Override
	public SbtTlv[] encode(final SbtTzConfigInfo tzInfo)
			throws IllegalArgumentException, CodecException {

		ArgUtils.assertNotNull(tzInfo);

		// mandatory

		final byte[] nameBytes = tzInfo.getZoneName().getBytes(CHARSET);

		final SbtTlv nameTlv = new SbtTlv(TAG_ID_NAME, UBytes.createUnsafe(nameBytes));

		final SbtTzSyncMode syncMode = tzInfo.getSyncMode();

		final byte[] syncModeBytes = syncModeCodec.encode(syncMode);
		final SbtTlv syncModeTlv = new SbtTlv(TAG_ID_SYNC_MODE, UBytes.createUnsafe(syncModeBytes));

		// ---

		return new SbtTlv[]{ nameTlv, syncModeTlv };
	}
}
