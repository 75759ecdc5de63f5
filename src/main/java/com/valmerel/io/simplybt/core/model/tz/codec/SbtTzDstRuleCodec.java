/*
 * Packs a DST rule into a fixed block of 11 bytes: one unsigned byte of DST offset minutes, then a
 * start date rule and an end date rule of five bytes each. Each date rule is one byte holding the
 * rule operand in its high nibble and the weekday in its low nibble, followed by month, day, hour
 * and minute bytes. The static helpers read or write one date rule on a decoder or encoder
 * supplied by the caller and move it on by five bytes. doDecode and doEncode call them for the
 * start rule first and the end rule second, and that order must match on both sides. @SneakyThrows
 * lets the helpers throw the checked InvalidInputException without declaring it.
 */
package com.valmerel.io.simplybt.core.model.tz.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.IntConstants;
import com.valmerel.io.simplybt.core.model.tz.SbtTzDstDateRule;
import com.valmerel.io.simplybt.core.model.tz.SbtTzDstRule;
import com.valmerel.io.simplybt.core.model.tz.SbtTzRuleOperand;
import com.valmerel.io.simplybt.core.model.tz.SbtTzSimpleWeekday;

import lombok.SneakyThrows;

/**
 * Codec for {@link SbtTzDstRule} objects.
 */
public class SbtTzDstRuleCodec extends AbstractFixedSizeDataCodec<SbtTzDstRule> {

	/**
	 * One offset byte plus two date rules of five bytes each: 1 + 2 * 5 = 11.
	 */
	public static final int ENC_DATA_SIZE = java.lang.Byte.BYTES + 2 * 5;

	// -------------------------------------------------------------------------

	@SneakyThrows
	public static SbtTzDstDateRule decodeDstDateRule(final IByteArrDecoder decoder) {

		ArgUtils.assertNotNull(decoder);

		final SbtTzDstDateRule.Builder builder = new SbtTzDstDateRule.Builder();

		// WD_OP

		final int wdOp = decoder.readUInt8();

		// The byte is split into nibbles. For example 0x35 (53) gives operand 3 and weekday 5.
		final int operandValue = (wdOp >> 4) & 0xf;
		final int wdValue = wdOp & 0xf;
		try {
			// If either constructor throws a RuntimeException for a nibble value, it is reported
			// as InvalidInputException carrying the whole raw byte.
			builder.setRuleOperand(new SbtTzRuleOperand(operandValue));
			builder.setWeekday(new SbtTzSimpleWeekday(wdValue));
		} catch (final RuntimeException rte) {
			throw new InvalidInputException("unexpected WD_OP value: " + wdOp, rte);
		}

		// Month

		builder.setMonth(decoder.readUInt8());

		// Day

		builder.setDay(decoder.readUInt8());

		// Hour

		builder.setWallClockHour(decoder.readUInt8());

		// Minute

		builder.setWallClockMinutes(decoder.readUInt8());

		// The month, day, hour and minute bytes (0 to 255) go to the builder with no range check
		// here.
		return builder.build();
	}

	@SneakyThrows
	public static void encodeDstDateRule(final SbtTzDstDateRule dstDateRule,
										  final IByteArrEncoder encoder) {

		ArgUtils.assertNotNull(dstDateRule);
		ArgUtils.assertNotNull(encoder);

		// WD_OP

		final SbtTzSimpleWeekday wd = dstDateRule.getWeekday();

		final int wdValue = wd.getValue();
		// The weekday has to fit the low nibble (0 to 15). A value of 16 would spill into the
		// operand bits.
		if (!IntConstants.isUInt4(wdValue)) {
			throw new InvalidInputException("unexpected wd value - " + wdValue + ", " + wd);
		}

		final SbtTzRuleOperand op = dstDateRule.getRuleOperand();

		final int opValue = op.getValue();
		// The operand has to fit the high nibble for the same reason.
		if (!IntConstants.isUInt4(opValue)) {
			throw new InvalidInputException("unexpected op value - " + opValue + ", " + op);
		}

		// This mirrors the decode split: operand 3 and weekday 5 give 0x35 (53).
		final int wdOp = (opValue << 4) | wdValue;

		encoder.addUInt8(wdOp);

		// Month

		encoder.addUInt8(dstDateRule.getMonth());

		// Day

		encoder.addUInt8(dstDateRule.getDay());

		// Hour

		encoder.addUInt8(dstDateRule.getWallClockHour());

		// Minute

		encoder.addUInt8(dstDateRule.getWallClockMinutes());
	}

	// -------------------------------------------------------------------------

	public SbtTzDstRuleCodec() {

		// The base class is given the fixed block size of 11 bytes.
		super(ENC_DATA_SIZE);
	}

	// -------------------------------------------------------------------------

	@Override
	public final SbtTzDstRule doDecode(final IByteArrDecoder decoder) {

		// Fields are read in wire order: the offset byte, then the start rule, then the end rule.
		final SbtTzDstRule.Builder builder = new SbtTzDstRule.Builder();

		// DST Offset (min)

		builder.setDstOffsetMinutes(decoder.readUInt8());

		// DST Start/End Date rules

		builder.setDstStartDateRule(decodeDstDateRule(decoder));
		// The end rule is read second because the decoder is positioned after the five start-rule
		// bytes.
		builder.setDstEndDateRule(decodeDstDateRule(decoder));

		// ---

		return builder.build();
	}

	/**
	 * Writes fields in the same order that doDecode reads them.
	 */
	@Override
	public final void doEncode(final SbtTzDstRule dstRule, final IByteArrEncoder encoder) {

		// DST Offset (min)

		encoder.addUInt8(dstRule.getDstOffsetMinutes());

		// DST Start/End Date rules

		encodeDstDateRule(dstRule.getDstStartDateRule(), encoder);
		// The end rule follows the start rule, matching the read order in doDecode.
		encodeDstDateRule(dstRule.getDstEndDateRule(), encoder);
	}
}
