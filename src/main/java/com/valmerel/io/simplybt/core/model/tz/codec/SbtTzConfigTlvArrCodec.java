/*
 * Converts a time zone configuration, made of a name, a UTC offset in minutes and an optional DST
 * rule, to and from tag-length-value entries. Decoding rejects null elements, keeps the last value
 * for each of the three known tags and ignores the rest. It then requires the name and the offset,
 * reads the offset as a two-byte integer in the shared byte order, and passes any DST rule bytes
 * to the injected rule codec. Encoding emits name, offset and, only when a rule is present, the
 * DST rule entry, in that order, so the result has two or three entries.
 */
package com.valmerel.io.simplybt.core.model.tz.codec;

import static com.valmerel.io.simplybt.core.model.tz.codec.SbtTzTlvCodecConstants.TAG_ID_DST_RULE;
import static com.valmerel.io.simplybt.core.model.tz.codec.SbtTzTlvCodecConstants.TAG_ID_NAME;
import static com.valmerel.io.simplybt.core.model.tz.codec.SbtTzTlvCodecConstants.TAG_ID_UTC_OFFSET;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrCodec;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfig;
import com.valmerel.io.simplybt.core.model.tz.SbtTzDstRule;

import java.nio.charset.Charset;

/**
 * Codec for {@link SbtTzConfig} objects.
 */
public class SbtTzConfigTlvArrCodec extends AbstractSimpleDataCodecSupport
                                    implements ISbtModelTlvArrCodec<SbtTzConfig> {

	/**
	 * Taken from the common codec constants so that the offset bytes use the same byte order as
	 * the rest of the protocol.
	 */
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	private static final Charset CHARSET = Charset.forName("UTF-8");

	// --------------------------------------------------------------------------

	public final ISimpleDataCodec dstRuleCodec;

	// --------------------------------------------------------------------------

	public SbtTzConfigTlvArrCodec() {
		// Defaults to SbtTzDstRuleCodec, whose fixed layout is 11 bytes.
		this (new SbtTzDstRuleCodec());
	}

	/**
	 * The field has the raw codec type, so decode casts the result to SbtTzDstRule.
	 */
	public SbtTzConfigTlvArrCodec(final ISimpleDataCodec<SbtTzDstRule> dstRuleCodec)
			throws IllegalArgumentException {

		ArgUtils.assertNotNull(dstRuleCodec);
		this.dstRuleCodec = dstRuleCodec;
	}

	// -------------------------------------------------------------------------

	@Override
	public SbtTzConfig decode(final SbtTlv[] tlvArr)
			throws IllegalArgumentException, CodecException {

		ArgUtils.assertNotNull(tlvArr);

		// mandatory

		UBytes nameBytes = null;
		// Null means the tag was not seen. For the mandatory tags this becomes an
		// IncompleteInputDataException; for the DST rule it means the config has no rule.
		UBytes utcOffsetBytes = null;

		// optional

		UBytes dstRuleBytes = null;

		// ---

		final int l = tlvArr.length;
		// A later entry with the same tag overwrites the earlier one.
		for (int i = 0; i < l; i++) {
			final SbtTlv tlv = tlvArr[i];
			// The message carries the position, for example "'null' elemement at index: 2" for the
			// third element.
			if (tlv == null) {
				throw new InvalidInputException("'null' elemement at index: " + i);
			}

			final int tag = tlv.getTag();
			switch (tag) {
				case TAG_ID_NAME:
					nameBytes = tlv.getValue();
					break;
				case TAG_ID_UTC_OFFSET:
					utcOffsetBytes = tlv.getValue();
					break;
				case TAG_ID_DST_RULE:
					dstRuleBytes = tlv.getValue();
					break;
				default:
					// ignore other
					break;
			}
		}

		// The name is checked before the offset, so when both are absent the reported tag is 1.
		if (nameBytes == null) {
			throw new IncompleteInputDataException("mandatory tag missing: " + TAG_ID_NAME);
		}

		final String zoneName = new String(nameBytes.toArray(), CHARSET);

		if (utcOffsetBytes == null) {
			throw new IncompleteInputDataException("mandatory tag missing: " + TAG_ID_UTC_OFFSET);
		}

		ArgUtils.assertNotNull(utcOffsetBytes);
		final int utcOffsetObjSize = utcOffsetBytes.length();
		// The offset must be exactly two bytes; a one-byte or four-byte value is rejected before
		// any decoding.
		if (utcOffsetObjSize != 2) {
			throw new InvalidInputException(
					"invalid utc offset data size - exp: 2 - got: " + utcOffsetObjSize);
		}

		final int utcOffsetMinutes;
		// Read as a signed 16-bit value, so offsets west of UTC such as -300 minutes (UTC-5) come
		// back negative.
		utcOffsetMinutes = createDecoder(utcOffsetBytes).readInt16(BYTE_ORDER);

		// ---

		SbtTzDstRule dstRule = null;

		// When the rule entry is absent, the rule stays null and the config is built without one.
		if (dstRuleBytes != null) {
			try {
				dstRule = (SbtTzDstRule) dstRuleCodec.decode(dstRuleBytes);
			} catch (final CodecException ce) {
				// Any codec failure on the rule bytes is rethrown as InvalidInputException, with
				// the original exception kept as the cause.
				throw new InvalidInputException("invalid dst rule data", ce);
			}
		}

		// ---

		return new SbtTzConfig(zoneName, utcOffsetMinutes, dstRule);
	}

	@Override
	public SbtTlv[] encode(final SbtTzConfig tzConfig)
			throws IllegalArgumentException, CodecException {

		ArgUtils.assertNotNull(tzConfig);

		// mandatory

		final byte[] nameBytes = tzConfig.getZoneName().getBytes(CHARSET);

		final SbtTlv nameTlv =
			new SbtTlv(TAG_ID_NAME, UBytes.createUnsafe(nameBytes));

		// The model holds the offset as an int, which can exceed the two bytes available on the
		// wire.
		final int utcOffsetMinutes = tzConfig.getUtcOffsetMinutes();
		final byte[] utcOffsetBytes;
		// Any RuntimeException the encoder throws, treated here as an offset that does not fit 16
		// bits (for example 40000), becomes an InvalidInputException naming the value.
		try {
			final IByteArrEncoder encoder = createEncoder();
			encoder.addInt16(utcOffsetMinutes, BYTE_ORDER);
			utcOffsetBytes = encoder.getBytes();
		} catch (final RuntimeException rte) {
			throw new InvalidInputException("utc offset out of range: " + utcOffsetMinutes, rte);
		}

		final SbtTlv utcOffsetTlv =
			new SbtTlv(TAG_ID_UTC_OFFSET, UBytes.createUnsafe(utcOffsetBytes));

		// optional

		final SbtTzDstRule dstRule = tzConfig.getDstRule();
		// Without a rule the DST entry is left out entirely rather than written empty.
		if (dstRule == null) {
			return new SbtTlv[] {
				nameTlv,
				utcOffsetTlv
			};
		}

		// Exceptions from the rule codec propagate unwrapped here, unlike in decode.
		final byte[] dstRuleBytes = dstRuleCodec.encode(dstRule);
		final SbtTlv dstRuleTlv = new SbtTlv(TAG_ID_DST_RULE, UBytes.createUnsafe(dstRuleBytes));

		// ---

		return new SbtTlv[] {
			nameTlv,
			utcOffsetTlv,
			dstRuleTlv };
	}
}
