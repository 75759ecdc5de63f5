/*
 * Maps client info to and from an array of tag-length-value elements. Decoding walks the array
 * once, picks a handler for each element by its tag, and feeds a builder that produces the result.
 * Elements with other tags are skipped. Encoding emits only the fields the info reports as
 * present: feature level first, then the timezone configuration as raw bytes. The feature level
 * codec is held as a field and used in both directions.
 */
package com.valmerel.io.simplybt.core.model.info.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.info.SbtInfoClient;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrCodec;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * @see SbtInfoClientTlvCodecConstants
 */
public class SbtInfoClientTlvCodec implements ISbtModelTlvArrCodec<SbtInfoClient>
{
	
	/**
	 * Turns the two-byte feature level value into its model and back, for both decode and encode.
	 */
	public final SbtFeatureLevelCodec featureLevelCodec = new SbtFeatureLevelCodec();
	
	@Override
	public SbtInfoClient decode(SbtTlv[] tlvArr) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(tlvArr);
		
		SbtInfoClient.Builder builder = new SbtInfoClient.Builder();
		
		for (int tlvIndex = 0; tlvIndex < tlvArr.length; tlvIndex++)
		{
			
			SbtTlv currentTlv = tlvArr[tlvIndex];
			// A null element is rejected before the try block, so its error names only the index
			// and not a tag.
			if (currentTlv == null)
			{
				throw new InvalidInputException("'null' elemement at index: " + tlvIndex);
			}
			
			try
			{
				int tag = currentTlv.getTag();
				
				// There is no default branch, so an unrecognised tag falls through and leaves the
				// builder unchanged.
				switch (tag)
				{
					case SbtInfoClientTlvCodecConstants.TAG_ID_CLIENT_FEATURE_LEVEL:
					{
						UBytes value = currentTlv.getValue();
						builder.setFeatureLevel(featureLevelCodec.decode(value));
					}
						break;
					
					case SbtInfoClientTlvCodecConstants.TAG_ID_CLIENT_TZ_CONFIG:
					{
						UBytes value = currentTlv.getValue();
						// an empty value maps to the shared empty config
						builder.setTzConfigData(value.length() == 0 ? SbtTzConfigRawData.EMPTY
								: new SbtTzConfigRawData(value));
					}
						break;
				}
			}
			catch (CodecException | RuntimeException e)
			{
				// Any decoding failure is rewrapped with the element's tag in hex and its index.
				// For example, a bad feature level at position 2 reports the feature level tag in
				// hex and index 2.
				throw new InvalidInputException("failed to decode element, tag: " + HexStringUtils.uint8ToHexString(currentTlv.getTag()) + ", index: "
						+ tlvIndex, e);
			}
			
		}
		
		return builder.build();
	}
	
	@Override
	public SbtTlv[] encode(SbtInfoClient data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);
		
		List<SbtTlv> tmpTlv = new ArrayList<SbtTlv>();
		
		// Runtime failures in either branch become a CodecException. The feature level's own
		// CodecException is first turned into an InvalidInputException.
		try
		{
			
			// Feature level
			if (data.hasFeatureLevel())
			{
				SbtFeatureLevel featureLevel = data.getFeatureLevel();
				
				UBytes value;
				try
				{
					value = UBytes.createUnsafe(featureLevelCodec.encode(featureLevel));
				}
				catch (CodecException e)
				{
					throw new InvalidInputException("failed to encode FL", e);
				}
				
				tmpTlv.add(new SbtTlv(SbtInfoClientTlvCodecConstants.TAG_ID_CLIENT_FEATURE_LEVEL, value));
			}
			
			// Timezone config
			if (data.hasTzConfigRawData())
			{
				SbtTzConfigRawData tzConfigData = data.getTzConfigRawData();
				
				tmpTlv.add(new SbtTlv(SbtInfoClientTlvCodecConstants.TAG_ID_CLIENT_TZ_CONFIG, tzConfigData.getData()));
			}
		}
		catch (RuntimeException e)
		{
			throw new CodecException("internal encoding error", e);
		}
		
		// Both branches give an empty array when no field is present. Otherwise the list order
		// becomes the output order.
		if (tmpTlv.isEmpty())
		{
			return new SbtTlv[0];
		}
		else
		{
			SbtTlv[] out = new SbtTlv[tmpTlv.size()];
			out = tmpTlv.toArray(out);
			return out;
		}
	}
}
