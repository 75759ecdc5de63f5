/*
 * Decodes and encodes the firmware download info model as a container TLV with tag 0x90, whose
 * value is itself an encoded array of sub-TLVs. decode checks the outer tag, splits the value with
 * the array codec and passes the sub-TLVs to decodeSubTlvs. decodeSubTlvs sends each sub-TLV to
 * the firmware info codec or the download type codec by its tag, and it requires both to be
 * present. encode runs the same codecs the other way, firmware info first and then download type,
 * and wraps the array bytes in a new outer TLV. The three helper codecs are created once per
 * instance and reused on every call.
 */
package com.valmerel.io.simplybt.core.model.device.codec.tlv;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldType;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;

/**
 * SbtDeviceFwDwnldInfo model TLV codec.
 * @see SbtDeviceFwDwnldInfo
 */
public class SbtDeviceFwDwnldInfoTlvCodec
implements ISbtModelTlvCodec<SbtDeviceFwDwnldInfo> {

	/** Tag (id) of this TLV class. */
	public static final int TAG_ID = SbtDeviceFwDwnldTlvCodecConstants.TAG_ID_FW_DOWNLOAD_INFO;

	/** used to encode/decode array of TLVs */
	public final SbtTlvArrayCodec arrayCodec;
	
	public final SbtDeviceFirmwareInfoTlvCodec firmwareInfoCodec;
	
	public final SbtDeviceFwDwnldTypeTlvCodec dwnldTypeCodec;

	/**
	 * Creates instance of the class
	 */
	public SbtDeviceFwDwnldInfoTlvCodec() {
		this.arrayCodec = new SbtTlvArrayCodec();
		this.firmwareInfoCodec = new SbtDeviceFirmwareInfoTlvCodec();
		this.dwnldTypeCodec = new SbtDeviceFwDwnldTypeTlvCodec();
	}
	
	@Override
	public SbtDeviceFwDwnldInfo decode(SbtTlv tlv) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(tlv);

		// check tag id
		if(TAG_ID != tlv.getTag())
			throw new InvalidInputException("unsupported tag: " + HexStringUtils.uint8ToHexString(tlv.getTag()));
		
		// TLV(s) array
		SbtTlv[] subTlvArray;
		
		// The tag check stays outside the try, so a wrong tag is reported directly. Anything
		// thrown inside is rewrapped with an "invalid value - " prefix, including the
		// missing-field errors from decodeSubTlvs.
		try {
			subTlvArray = arrayCodec.decode(tlv.getValue());
			return decodeSubTlvs(subTlvArray);
		} catch (CodecException | RuntimeException e) {
			throw new InvalidInputException("invalid value - " + e.getMessage(), e);
		}
	}
	
	@Override
	public SbtTlv encode(SbtDeviceFwDwnldInfo model) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(model);
		
		try {
			// encode model 'fields' to sub-TLVs
			SbtTlv[] subTlvArray = {
					firmwareInfoCodec.encode(model.getFirmwareInfo()),
					dwnldTypeCodec.encode(model.getDwnldType())
			};
			
			// encode TLVs array
			final UBytes value = UBytes.create(arrayCodec.encode(subTlvArray));
			
			// encode outer (container) TLV, using model's tag ID
			return new SbtTlv(TAG_ID, value);
		}
		catch(RuntimeException re) { // catching unchecked exceptions: very bad sign
			// Only unchecked exceptions are rewrapped here. A CodecException from a sub-codec
			// passes through unchanged.
			throw new CodecException("internal encoding error", re);
		}
	}
	
	/* Decodes sub-TLVs */
	public final SbtDeviceFwDwnldInfo decodeSubTlvs(SbtTlv[] subTlvArray) throws InvalidInputException {
		SbtDeviceFirmwareInfo firmwareInfo = null;
		SbtDeviceFwDwnldType dwnldType = null;
		
		for(int i=0; i<subTlvArray.length; i++) {
			SbtTlv tlv = subTlvArray[i];

			try {
				// A tag other than 1 or 2 matches no case and is skipped. If a tag appears more
				// than once, the last occurrence overwrites the earlier ones.
				switch(tlv.getTag()) { // switch by tag iD
				case SbtDeviceFirmwareInfoTlvCodec.TAG_ID:
					firmwareInfo = firmwareInfoCodec.decode(tlv);
					break;
				case SbtDeviceFwDwnldTypeTlvCodec.TAG_ID:
					dwnldType = dwnldTypeCodec.decode(tlv);
					break;
				}
			}
			catch (CodecException | RuntimeException e) {
				throw new InvalidInputException("failed to decode element, tag: " + HexStringUtils.uint8ToHexString(tlv.getTag()) + ", index: " + i, e);
			}
		}

		// check mandatory sub-TLVs
		if(null == firmwareInfo)
			throw new InvalidInputException("mandatory sub-TLV missing: " + SbtDeviceFirmwareInfoTlvCodec.TAG_ID);
		
		// Both fields are required even when every element decoded without error. For example, an
		// array that holds only a tag 1 sub-TLV fails here.
		if(null == dwnldType)
			throw new InvalidInputException("mandatory sub-TLV missing: " + SbtDeviceFwDwnldTypeTlvCodec.TAG_ID);

		return new SbtDeviceFwDwnldInfo(firmwareInfo, dwnldType);
	}
	
	@Override
	public boolean canDecode(SbtTlv tlv) throws IllegalArgumentException {
		ArgUtils.assertNotNull(tlv);
		// Only the tag is compared, so a TLV that passes this check can still fail in decode
		// because of its value.
		return (TAG_ID == tlv.getTag());
	}
}
