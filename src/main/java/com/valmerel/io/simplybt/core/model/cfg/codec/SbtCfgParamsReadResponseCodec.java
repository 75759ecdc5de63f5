/*
 * Converts between a raw config parameter read response (a sent count, a remaining count and one
 * block of packed entry bytes) and an array of parameter info objects. decodeResponse reads as
 * many entries as the raw response reports sent, calling decodeInfo on one shared decoder so each
 * entry starts where the previous one ended. encodeResponse does the reverse, calling encodeInfo
 * on one shared encoder. Both choose the value layout from the type id and get the per-type value
 * codec from the injected provider. Unchecked failures are wrapped in CodecException, and
 * per-entry failures are reported with the entry index.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamFlags;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamGroup;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamPickerValues;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamValueRange;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodecProvider;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.impl.DefaultSbtCfgParamTypedValueCodecProvider;

/**
 * Encodes and decodes SBT config parameter read response.
 * Every entry is
 * <pre>
 * |____16____|___8____|__8__|__8_|__8_|__var__|
 *    PARAM_ID  GROUP_ID FLAGS TYPE SIZE  VALUES
 * 
 * where every single value has SIZE bytes and VALUES has form
 * 1) for value types without range:
 *    CUR
 * 
 * 2) for value types with range:
 *    CUR MIN MAX
 * 
 * 3) for value types with range and step:
 *    CUR MIN MAX STEP
 * 
 * 4) for value types with picker values:
 *    CUR COUNT(8 bit) PICKER_VALUES(COUNT values)
 * </pre>
 */
public class SbtCfgParamsReadResponseCodec
extends AbstractSimpleDataCodecSupport
implements ISbtCfgParamsReadResponseDecoder,
	ISimpleCodec<SbtCfgParamsReadResponse, SbtCfgParamsRawReadResponse> {
	
	/**
	 * Byte order of the 16-bit PARAM_ID field.
	 */
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
	/**
	 * Six header bytes: 2 for PARAM_ID and 1 each for GROUP_ID, FLAGS, TYPE and SIZE, so no entry
	 * can be shorter than this.
	 */
	private static final int MIN_ENC_ENTRY_SIZE = 6;
	
	/**
	 * Supplies the value codec for each parameter type; it is used both to parse value byte slices
	 * and to produce them.
	 */
	public final ISbtCfgParamTypedValueCodecProvider typedValueCodecProvider;
	
	public SbtCfgParamsReadResponseCodec() {
		this(new DefaultSbtCfgParamTypedValueCodecProvider());
	}
	
	public SbtCfgParamsReadResponseCodec(
			final ISbtCfgParamTypedValueCodecProvider typedValueCodecProvider
			) throws IllegalArgumentException {
		ArgUtils.assertNotNull(typedValueCodecProvider);
		this.typedValueCodecProvider = typedValueCodecProvider;
	}
	
	@Override
	public SbtCfgParamsReadResponse decode(final SbtCfgParamsRawReadResponse response)
	throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(response);
		// Unchecked errors from decodeResponse reach callers as a CodecException that keeps the
		// original as its cause.
		try {
			return decodeResponse(response);
		} catch (final RuntimeException e) {
			throw new CodecException("internal decoding error", e);
		}
	}
	
	@Override
	public SbtCfgParamsRawReadResponse encode(final  SbtCfgParamsReadResponse response)
	throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(response);
		try {
			return encodeResponse(response);
		} catch (final RuntimeException e) {
			throw new CodecException("internal encoding error", e);
		}
	}
	
	public final SbtCfgParamsReadResponse decodeResponse(final SbtCfgParamsRawReadResponse rawData)
	throws CodecException {
		// The array size comes from the sent count, not from the data length. If the data holds
		// fewer entries, decoding fails at the first missing index, and any bytes after the last
		// counted entry are not read.
		final SbtCfgParamInfo [] array =
				new SbtCfgParamInfo[rawData.getSent()];
		
		final IByteArrDecoder dec0 = createDecoder(rawData.getInfoData());
		
		for (int i = 0, size = array.length; i < size; ++i) {
			try {
				array[i] = decodeInfo(dec0);
			} catch (final IncompleteInputException e) {
				throw new InvalidInputException("incomplete entry at index: " + i + " - " + e.getMessage(), e);
			} catch (final RuntimeException | CodecException e) {
				throw new InvalidInputException("failed to decode entry at index: " + i + " - " + e.getMessage(), e);
			}
		}
		
		// The remaining count is passed through from the raw response unchanged.
		return new SbtCfgParamsReadResponse(array, 0, rawData.getRemaining());
	}
	
	public final SbtCfgParamInfo decodeInfo(final IByteArrDecoder decoder) throws CodecException {
		// All six header bytes, including SIZE, are checked before any read.
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_ENTRY_SIZE);
		
		final SbtCfgParamInfo.Builder builder = new SbtCfgParamInfo.Builder();
		
		final int id = decoder.readUInt16(BYTE_ORDER);
		builder.setKey(new SbtCfgParamKey(id));
		
		final int group = decoder.readUInt8();
		builder.setGroup(new SbtCfgParamGroup(group));
		
		final int flags = decoder.readUInt8();
		builder.setFlags(new SbtCfgParamFlags(flags));
		
		final int type = decoder.readUInt8();
		// The type is kept both as a raw int for the switch and as a wrapper object for looking up
		// the value codec.
		final SbtCfgParamType cfgParamType = new SbtCfgParamType(type);
		
		boolean ok = true;
		final ISbtCfgParamTypedValueCodecProvider tvCodecProvider = typedValueCodecProvider;
		// Each case reads SIZE once, then takes every value slice at that same length, checking
		// the remaining bytes before each slice.
		switch (type) {
		case 0:
		case 4:
		case 5:
		case 6:
		case 13:
		case 14:
		case 15:
		case 16:
			// current value only
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
			// SIZE is read as an unsigned byte, so a value slice is 0 to 255 bytes long.
			final int len1 = decoder.readUInt8();
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len1);
			final byte[] value1 = decoder.readByteArr(len1);
			
			final ISimpleDecoder dec1 = tvCodecProvider.getTypedValueCodec(cfgParamType);
			try {
				// Value codec errors become InvalidInputException; the cast relies on the
				// provider's codec yielding SbtCfgParamTypedValue.
				builder.setCurrentValue((SbtCfgParamTypedValue) dec1.decode(value1));
			} catch (final CodecException e) {
				throw new InvalidInputException("failed to decode value", e);
			}
			break;
			
		// Example: type 2 with SIZE 2 takes 6 header bytes plus 3 slices of 2 bytes (CUR, MIN,
		// MAX), 12 bytes in all.
		case 1:
		case 2:
		case 3:
			// current value and range
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
			final int len2 = decoder.readUInt8();
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len2);
			final byte[] value2 = decoder.readByteArr(len2);
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len2);
			final byte[] min2 = decoder.readByteArr(len2);
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len2);
			final byte[] max2 = decoder.readByteArr(len2);
			
			
			final ISimpleDecoder dec2 = tvCodecProvider.getTypedValueCodec(cfgParamType);
			try {
				builder.setCurrentValue((SbtCfgParamTypedValue) dec2.decode(value2));
				
				// MIN and MAX are decoded with the same codec, and have the same length, as the
				// current value.
				final SbtCfgParamTypedValue minv2 = (SbtCfgParamTypedValue) dec2.decode(min2); 
				final SbtCfgParamTypedValue maxv2 = (SbtCfgParamTypedValue) dec2.decode(max2);
				builder.setValueRange(new SbtCfgParamValueRange(minv2, maxv2));
			} catch (final CodecException e) {
				throw new InvalidInputException("failed to decode value", e);
			}
			break;
			
		case 7:
		case 8:
		case 9:
			// current value, range and step
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
			final int len3 = decoder.readUInt8();
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len3);
			final byte[] value3 = decoder.readByteArr(len3);
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len3);
			final byte[] min3 = decoder.readByteArr(len3);
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len3);
			final byte[] max3 = decoder.readByteArr(len3);
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len3);
			final byte[] step3 = decoder.readByteArr(len3);
			
			final ISimpleDecoder dec3 = tvCodecProvider.getTypedValueCodec(cfgParamType);
			try {
				builder.setCurrentValue((SbtCfgParamTypedValue) dec3.decode(value3));
				
				final SbtCfgParamTypedValue minv3 = (SbtCfgParamTypedValue) dec3.decode(min3); 
				final SbtCfgParamTypedValue maxv3 = (SbtCfgParamTypedValue) dec3.decode(max3);
				builder.setValueRange(new SbtCfgParamValueRange(minv3, maxv3));
				builder.setStepValue((SbtCfgParamTypedValue) dec3.decode(step3));
			} catch (final CodecException e) {
				throw new InvalidInputException("failed to decode value", e);
			}
			break;
			
		case 10:
		case 11:
		case 12:
			// current value and picker values
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
			final int len4 = decoder.readUInt8();
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len4);
			final byte[] value4 = decoder.readByteArr(len4);
			
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
			// COUNT follows the current value; the picker values are then COUNT slices of SIZE
			// bytes each.
			final int count = decoder.readUInt8();
			
			final ISimpleDecoder dec4 = tvCodecProvider.getTypedValueCodec(cfgParamType);
			try {
				final SbtCfgParamTypedValue currentValue = (SbtCfgParamTypedValue) dec4.decode(value4); 
				builder.setCurrentValue(currentValue);
				
				final SbtCfgParamTypedValue [] values = new SbtCfgParamTypedValue[count];
				if (count > 0) {
					// The whole picker block is checked at once. With SIZE 1 and COUNT 3 it needs
					// 3 more bytes, 11 bytes for the entry. A COUNT of 0 skips this check and
					// yields an empty array.
					AbstractSimpleDataDecoderSupport.requireRemaining(decoder, count * len4);
					for (int i = 0; i < count; ++i) {
						final byte[] valueArr = decoder.readByteArr(len4);
						final SbtCfgParamTypedValue value = (SbtCfgParamTypedValue) dec4.decode(valueArr);
						values[i] = value;
					}
				}
				
				// The picker list takes its type from the decoded current value.
				builder.setPickerValues(new SbtCfgParamPickerValues(currentValue.getType(), values));
			} catch (final CodecException e) {
				throw new InvalidInputException("failed to decode value", e);
			}
			break;
			
		default:
			ok = false;
			break;
		}
		
		if (!ok) {
			// An unknown type fails after its header bytes have already been consumed.
			throw new InvalidInputException("unsupported entry value type: " + type);
		}
		
		return builder.build();
	}
	
	/**
	 * sent is set to the number of infos written, and all entries are packed back to back into one
	 * byte block.
	 */
	public final SbtCfgParamsRawReadResponse encodeResponse(final SbtCfgParamsReadResponse resp)
	throws CodecException {
		final SbtCfgParamInfo[] infos = resp.getParamInfos();
		final int sent = infos.length;
		final int remaining = resp.getRemaining();
		
		final IByteArrEncoder encoder = createEncoder();
		
		for (int i = 0; i < infos.length; ++i) {
			try {
				encodeInfo(encoder, infos[i]);
			} catch (final RuntimeException | CodecException e) {
				throw new InvalidInputException("failed to encode entry at index: " + i + " - " + e.getMessage(), e);
			}
		}
		
		final UBytes data = encoder.getUBytesArr();
		return new SbtCfgParamsRawReadResponse(sent, remaining, data);
	}
	
	public final void encodeInfo(final IByteArrEncoder encoder, final SbtCfgParamInfo info)
	throws CodecException {
		// The header is written in the same order decodeInfo reads it.
		encoder.addUInt16(info.getKey().getValue(), BYTE_ORDER);
		encoder.addUInt8(info.getGroup().getValue());
		encoder.addUInt8(info.getFlags().getValue());
		
		// The TYPE byte comes from the current value's type, so a null current value causes a
		// NullPointerException, which encodeResponse reports with the entry index.
		final SbtCfgParamType type = info.getCurrentValue().getType();
		encoder.addUInt8(type.getValue());		
		
		final int valueType = type.getValue();
		boolean ok = true;
		final ISbtCfgParamTypedValueCodecProvider tvCodecProvider = typedValueCodecProvider;
		switch (valueType) {
		case 0:
		case 4:
		case 5:
		case 6:
		case 13:
		case 14:
		case 15:
		case 16:
			
			final SbtCfgParamTypedValue value1 = info.getCurrentValue();
			final ISbtCfgParamTypedValueCodec enc1 = 
				tvCodecProvider.getTypedValueCodec(value1.getType());
			
			final byte[] valueArr = enc1.encode(value1);
			// This length byte is the only thing before the value; decodeInfo reads it back as
			// SIZE.
			encoder.addUInt8(valueArr.length);
			encoder.addByteArr(valueArr);
			
			break;
			
		case 1:
		case 2:
		case 3:
			
			final SbtCfgParamTypedValue curValue =
				info.getCurrentValue();
			
			final SbtCfgParamValueRange range =
				info.getValueRange();
			
			// The range is required here because decodeInfo always reads MIN and MAX for these
			// types.
			if (range == null) {
				throw new InvalidInputException("range missing");
			}
			
			final ISbtCfgParamTypedValueCodec enc2 = 
				tvCodecProvider.getTypedValueCodec(curValue.getType());
			
			try {
				final byte[] curArr = enc2.encode(curValue);
				final byte[] minArr = enc2.encode(range.getMinValue());
				final byte[] maxArr = enc2.encode(range.getMaxValue());
				
				// Only the current value's length is written. The decoder reads MIN and MAX at
				// that same length, so the codec must give all three the same byte count for the
				// entry to decode.
				encoder.addUInt8(curArr.length);
				encoder.addByteArr(curArr);
				encoder.addByteArr(minArr);
				encoder.addByteArr(maxArr);
			} catch (final CodecException e) {
				throw new InvalidInputException("failed to encode value", e);
			}
			
			break;
			
		case 7:
		case 8:
		case 9:
			
			final SbtCfgParamTypedValue curValue3 =
				info.getCurrentValue();
			
			final SbtCfgParamValueRange range3 =
				info.getValueRange();
			
			if (range3 == null) {
				throw new InvalidInputException("range missing");
			}
			
			final SbtCfgParamTypedValue stepValue =
					info.getStepValue();
			
			// The step is required because decodeInfo always reads a STEP slice for types 7 to 9.
			if (stepValue == null) {
				throw new InvalidInputException("step missing");
			}
			
			final ISbtCfgParamTypedValueCodec enc3 = 
				tvCodecProvider.getTypedValueCodec(curValue3.getType());
			
			try {
				final byte[] curArr = enc3.encode(curValue3);
				final byte[] minArr = enc3.encode(range3.getMinValue());
				final byte[] maxArr = enc3.encode(range3.getMaxValue());
				final byte[] stepArr = enc3.encode(stepValue);
				
				// The same single-length rule applies, now to four values including STEP.
				encoder.addUInt8(curArr.length);
				encoder.addByteArr(curArr);
				encoder.addByteArr(minArr);
				encoder.addByteArr(maxArr);
				encoder.addByteArr(stepArr);
			} catch (final CodecException e) {
				throw new InvalidInputException("failed to encode value", e);
			}
			
			break;
			
		case 10:
		case 11:
		case 12:
			
			final SbtCfgParamTypedValue currentValue = info.getCurrentValue();
			final SbtCfgParamPickerValues pickerValues = info.getPickerValues();
			// Picker values are required because decodeInfo always reads COUNT for types 10 to 12.
			if (pickerValues == null) {
				throw new InvalidInputException("pv missing");
			}
			
			final SbtCfgParamTypedValue[] values = pickerValues.getValues();
			
			final ISbtCfgParamTypedValueCodec enc4 = 
					tvCodecProvider.getTypedValueCodec(currentValue.getType());
			
			final byte[] curValArr;
			try {
				curValArr = enc4.encode(currentValue);
				encoder.addUInt8(curValArr.length);
				encoder.addByteArr(curValArr);
				
				// COUNT is the array length written as one byte. Each picker value is written with
				// no length of its own, so each must encode to the current value's length.
				encoder.addUInt8(values.length);
				
				for (int i = 0; i < values.length; ++i) {
					final byte[] valArr = enc4.encode(values[i]);
					encoder.addByteArr(valArr);
				}
				
			} catch (final CodecException e) {
				throw new InvalidInputException("failed to encode value", e);
			}
			
			break;
			
		default:
			ok = false;
			break;
		}
		
		if (!ok) {
			// The message shows the type object taken from the current value.
			throw new InvalidInputException("unsupported entry value type: " + type);
		}
	}
}
