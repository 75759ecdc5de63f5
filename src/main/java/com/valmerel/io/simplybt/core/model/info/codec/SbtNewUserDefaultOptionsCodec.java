/*
 * Packs the four default user option flags into one byte and unpacks them, using the bit positions
 * given by the four index constants. Decoding reads an unsigned byte and tests each index.
 * Encoding starts from zero and sets the bit of each enabled option before writing the byte.
 */
package com.valmerel.io.simplybt.core.model.info.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;

/**
 * Codec to encode / decode default user options.
 * 
 * <p>All elements of {@link SbtUserOptions} are encoded in a 1 byte wide bitmap.</p>
 * 
 * <p>Bitset field mappings:<br>
 *  Bit 0 - vip enabled<br>
 *  Bit 1 - vip+ enabled<br>
 *  Bit 2 - toggle passage mode enabled<br>
 *  Bit 3 - overwrite privacy mode enabled<br>
 * </p>
 * 
 */
public final class SbtNewUserDefaultOptionsCodec extends AbstractFixedSizeDataCodec<SbtUserOptions>
{
	
	/**
	 * The options take one byte, and the base class is built with this size.
	 */
	public static final int ENC_DATA_SIZE = 1;	
	
	/**
	 * Each index is a bit position within that byte. Each must differ from the other three, since
	 * decode and encode both rely on these constants.
	 */
	public static final int FLAG_INDEX_DEFAULT_VIP_ENABLED = 0;
	public static final int FLAG_INDEX_DEFAULT_VIP_PLUS_ENABLED = 1;
	public static final int FLAG_INDEX_DEFAULT_TOGGLE_PASSAGE_MODE_ENABLED = 2;
	public static final int FLAG_INDEX_DEFAULT_OVERWRITE_PRIVACY_ENABLED = 3;
	
	public SbtNewUserDefaultOptionsCodec()
	{
		super(ENC_DATA_SIZE);
	}

	@Override
	public SbtUserOptions doDecode(IByteArrDecoder decoder)
	{
		// Only bits 0 to 3 are tested and bits 4 to 7 are ignored, so a byte like 0xF1 decodes the
		// same as 0x01.
		int optionsByte = decoder.readUInt8();
		
		SbtUserOptions.Builder optionsBuilder = new SbtUserOptions.Builder();
		
		optionsBuilder.setOverwritePrivacyEnabled(BitUtils.isBitSet(optionsByte, FLAG_INDEX_DEFAULT_OVERWRITE_PRIVACY_ENABLED));
		optionsBuilder.setTogglePassageModeEnabled(BitUtils.isBitSet(optionsByte, FLAG_INDEX_DEFAULT_TOGGLE_PASSAGE_MODE_ENABLED));
		optionsBuilder.setVipEnabled(BitUtils.isBitSet(optionsByte, FLAG_INDEX_DEFAULT_VIP_ENABLED));
		optionsBuilder.setVipPlusEnabled(BitUtils.isBitSet(optionsByte, FLAG_INDEX_DEFAULT_VIP_PLUS_ENABLED));
		
		return optionsBuilder.build();
	}

	@Override
	public void doEncode(SbtUserOptions data, IByteArrEncoder encoder)
	{
		// Starting at zero keeps disabled options clear. For example, vip and toggle passage mode
		// enabled set bits 0 and 2, giving 0x05.
		int optionsByte = 0;
		
		if (data.isOverwritePrivacyEnabled())
		{
			optionsByte = BitUtils.setBit(optionsByte, FLAG_INDEX_DEFAULT_OVERWRITE_PRIVACY_ENABLED);
		}
		
		if (data.isTogglePassageModeEnabled())
		{
			optionsByte = BitUtils.setBit(optionsByte, FLAG_INDEX_DEFAULT_TOGGLE_PASSAGE_MODE_ENABLED);
		}
		
		if (data.isVipEnabled())
		{
			optionsByte = BitUtils.setBit(optionsByte, FLAG_INDEX_DEFAULT_VIP_ENABLED);
		}
		
		if (data.isVipPlusEnabled())
		{
			optionsByte = BitUtils.setBit(optionsByte, FLAG_INDEX_DEFAULT_VIP_PLUS_ENABLED);
		}
		
		// Bits 4 to 7 are always zero in the written byte.
		encoder.addUInt8(optionsByte);
	}
	
}
