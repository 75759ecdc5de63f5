/*
 * Turns a typed config parameter entry into a raw entry made of the key plus value bytes. The
 * public encode checks its argument and wraps any unchecked failure from encodeEntry in a
 * CodecException. encodeEntry picks a byte layout from the value's numeric type id. It writes
 * primitive values through a fresh byte encoder on each call and hands the three structured types
 * to the fixed-size codecs held in the final fields. A type id outside the handled cases is
 * rejected with InvalidInputException.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataEncoderSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPassageModeSchedule;
import com.valmerel.io.simplybt.core.model.tp.codec.SbtTimeProfileCodec;
import com.valmerel.io.simplybt.core.model.tp.codec.SbtTpPassageModeScheduleCodec;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;
import com.valmerel.io.simplybt.core.model.vfu.codec.SbtVfuProfileCodec;

public class SbtCfgParamEntryEncoder
extends AbstractSimpleDataEncoderSupport
implements ISbtCfgParamEntryEncoder {
	
	/**
	 * Byte order for the 16- and 32-bit cases, taken from the shared constants that the read
	 * response codec also uses.
	 */
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	/**
	 * Codecs for type ids 14, 15 and 16 respectively; they are set once in the constructor and are
	 * non-null after it.
	 */
	public final IFixedSizeDataCodec<SbtTimeProfile> timeProfileCodec;
	public final IFixedSizeDataCodec<SbtTpPassageModeSchedule> passageModeScheduleCodec;
	public final IFixedSizeDataCodec<SbtVfuProfile> vfuProfileCodec;
		
	/**
	 * Default wiring with the concrete time profile, passage mode schedule and VFU profile codecs.
	 */
	public SbtCfgParamEntryEncoder() {
		this(
				new SbtTimeProfileCodec(),
				new SbtTpPassageModeScheduleCodec(),
				new SbtVfuProfileCodec()
				);
	}
	
	public SbtCfgParamEntryEncoder(
			final IFixedSizeDataCodec<SbtTimeProfile> timeProfileCodec,
			final IFixedSizeDataCodec<SbtTpPassageModeSchedule> passageModeScheduleCodec,
			final IFixedSizeDataCodec<SbtVfuProfile> vfuProfileCodec
			) throws IllegalArgumentException {
		
		// Each codec is checked up front, so a missing one fails at construction rather than on
		// the first entry of that type.
		ArgUtils.assertNotNull(timeProfileCodec);
		ArgUtils.assertNotNull(passageModeScheduleCodec);
		ArgUtils.assertNotNull(vfuProfileCodec);
		
		this.timeProfileCodec = timeProfileCodec;
		this.passageModeScheduleCodec = passageModeScheduleCodec;
		this.vfuProfileCodec = vfuProfileCodec;
	}

	@Override
	public SbtCfgParamRawEntry encode(final SbtCfgParamEntry entry)
			throws IllegalArgumentException, CodecException  {
		
		ArgUtils.assertNotNull(entry);
		
		// Unchecked errors from value accessors or sub-codecs reach callers as a CodecException
		// that keeps the original as its cause.
		try {
			return encodeEntry(entry);
		} catch (final RuntimeException e) {
			throw new CodecException("internal encoding error", e);
		}
	}
	
	/**
	 * Encodes the typed value of the entry according to its type id;
	 * an unsupported type id is rejected.
	 */
	public final SbtCfgParamRawEntry encodeEntry(final SbtCfgParamEntry entry) throws CodecException {
		final SbtCfgParamTypedValue value = entry.getValue();
		final UBytes encValue;
		
		// Ids that share a byte width share a branch: 1, 7 and 10 write one byte, 2, 8 and 11
		// write two, and 3, 9 and 12 write four, so each width appears once in each of the read
		// response codec's range, range-with-step and picker groups.
		switch (value.getType().getValue()) {
		case 0:
		case 13:
			// single boolean
			final IByteArrEncoder enc0 = createEncoder();
			enc0.addBool(value.getValueAsBoolean());
			encValue = enc0.getUBytesArr();
			break;
			
		case 1:
		case 7:
		case 10:
			// 8 bit value
			final IByteArrEncoder enc1 = createEncoder();
			enc1.addUInt8(value.getValueAsInt());
			encValue = enc1.getUBytesArr();
			break;
			
		case 2:
		case 8:
		case 11:
			// 16 bit value
			final IByteArrEncoder enc2 = createEncoder();
			enc2.addUInt16(value.getValueAsInt(), BYTE_ORDER);
			encValue = enc2.getUBytesArr();
			break;
			
		case 3:
		case 9:
		case 12:
			// 32 bit value
			final IByteArrEncoder enc4 = createEncoder();
			// The value is read as a long because an unsigned 32-bit number, up to 4294967295,
			// does not fit in an int.
			enc4.addUInt32(value.getValueAsLong(), BYTE_ORDER);
			encValue = enc4.getUBytesArr();
			break;
			
		case 5:
		case 6:
			// String types 5 and 6 need no encoder; the stored string bytes become the raw value
			// as they are.
			encValue = value.getValueAsCfgString().getData();
			break;
			
		case 14:
			final SbtTimeProfile tp = value.getValueAsTimeProfile();
			// The fixed-size codec returns a byte array, which is wrapped into UBytes for the raw
			// entry.
			encValue = UBytes.createUnsafe(timeProfileCodec.encode(tp));
			break;
			
		case 15:
			final SbtTpPassageModeSchedule pms = value.getValueAsPassageModeSchedule();
			encValue = UBytes.createUnsafe(passageModeScheduleCodec.encode(pms));
			break;
			
		case 16:
			final SbtVfuProfile vp = value.getValueAsVfuProfile();
			encValue = UBytes.createUnsafe(vfuProfileCodec.encode(vp));
			break;
			
		default:
			// null marks an unhandled id, so the single check below raises the error for every
			// such type.
			encValue = null;
			break;
		}
		
		if (encValue == null) {
			throw new InvalidInputException("unsupported entry value type: " + entry.getValue().getType());
		}
		
		// The key is carried over unchanged; only the value is turned into bytes.
		return new SbtCfgParamRawEntry(entry.getKey(), encValue);
	}
}
