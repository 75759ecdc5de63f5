/*
 * Maps server info to and from an array of tag-length-value elements. decode reads each element by
 * its tag, turns its value into a model object with the matching field codec, and fills a builder
 * whose build failures are reported as incomplete input. encode delegates to encodeTlvs, which
 * always writes six elements (payload size, firmware, new user options, capabilities, system
 * state, feature level) and adds the others only when the info reports them as present. createTlv
 * turns each value into bytes under its tag. The field codecs are created once per instance and
 * used in both directions.
 */
package com.valmerel.io.simplybt.core.model.info.codec;

import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdGetFirmwareVersionResponseCodec;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.common.SbtUInt16Codec;
import com.valmerel.io.simplybt.core.common.SbtUInt32Codec;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;
import com.valmerel.io.simplybt.core.model.codec.SbtTimestampCodec;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceCapabilities;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceMacAddressCodec;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceProtocolInfoCodec;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceSystemStateCodec;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceSystemStateExtCodec;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceTypeCodec;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.tp.codec.SbtTimeProfileCodec;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigInfo;
import com.valmerel.io.simplybt.core.model.tz.codec.SbtTzConfigInfoTlvCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;
import com.valmerel.io.simplybt.core.model.vfu.codec.SbtVfuProfileCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * @see SbtInfoServerTlvCodecConstants
 */
public class SbtInfoServerTlvCodec implements ISbtModelTlvArrCodec<SbtInfoServer>
{
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;	
	
	/**
	 * uInt16Codec carries every model that is packed into a 16-bit number: payload size, system
	 * state, device type, protocol info and extended system state.
	 */
	public final SbtUInt16Codec uInt16Codec = new SbtUInt16Codec();
	/**
	 * uInt32Codec carries only the capability value.
	 */
	public final SbtUInt32Codec uInt32Codec = new SbtUInt32Codec();
	/**
	 * Splits a nested TLV list out of one element's value, and packs one back. It is used only for
	 * the timezone config info, in both directions.
	 */
	public final SbtTlvArrayCodec tlvArrayCodec = new SbtTlvArrayCodec();	
	public final SbtDeviceTypeCodec deviceTypeCodec = new SbtDeviceTypeCodec();
	public final SbtFeatureLevelCodec featureLevelCodec = new SbtFeatureLevelCodec();
	public final SbtCmdGetFirmwareVersionResponseCodec firmwareVersionCodec = new SbtCmdGetFirmwareVersionResponseCodec();
	public final SbtDeviceMacAddressCodec macAddressCodec = new SbtDeviceMacAddressCodec();
	public final SbtNewUserDefaultOptionsCodec newUserDefaultOptionsCodec = new SbtNewUserDefaultOptionsCodec();	
	public final SbtDeviceProtocolInfoCodec protocolInfoCodec = new SbtDeviceProtocolInfoCodec();
	public final SbtDeviceSystemStateCodec systemStateCodec = new SbtDeviceSystemStateCodec();
	public final SbtDeviceSystemStateExtCodec systemStateExtCodec = new SbtDeviceSystemStateExtCodec();
	public final SbtTimeProfileCodec timeProfileCodec = new SbtTimeProfileCodec();
	public final SbtVfuProfileCodec vfuProfileCodec = new SbtVfuProfileCodec();
	public final SbtTimestampCodec timestampCodec = new SbtTimestampCodec();
	/**
	 * Turns the nested timezone TLV list into its model and back.
	 */
	public final SbtTzConfigInfoTlvCodec tzConfigInfoTlvCodec = new SbtTzConfigInfoTlvCodec();
	
	@Override
	public SbtInfoServer decode(SbtTlv[] tlvArr) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(tlvArr);
		
		SbtInfoServer.Builder infoBuilder = new SbtInfoServer.Builder();
		
		for (int i = 0; i < tlvArr.length; i++)
		{
			
			SbtTlv currentTlv = tlvArr[i];
			// Null elements fail before the try block, so the message carries the index only.
			if (currentTlv == null)
			{
				throw new InvalidInputException("'null' elemement at index: " + i);
			}
			
			try
			{

				UBytes tlvValue = currentTlv.getValue();
				int tlvTag = currentTlv.getTag();
				
				// The switch handles each element on its own, regardless of its position in the
				// array.
				switch (tlvTag)
				{				
					
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_MAX_PAYLOAD_SIZE:
					{
						Integer maxPayloadSize = uInt16Codec.decode(tlvValue);
						infoBuilder.setMaxPayloadSize(maxPayloadSize);
					}
						break;
						
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_FW_INFO:
					{
						infoBuilder.setFirmwareInfo(firmwareVersionCodec.decode(tlvValue));
					}
						break;
										
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_NEW_USER_DEFAULT_OPTIONS:
					{
						SbtUserOptions userOptions = newUserDefaultOptionsCodec.decode(tlvValue);
						infoBuilder.setNewUserDefaultOptions(userOptions);
					}
						break;					
						
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_DEVICE_CAPABILITIES:
					{
						// Capabilities are a 32-bit unsigned number, hence the Long, which is then
						// wrapped in the capability model.
						Long capVal = uInt32Codec.decode(tlvValue);
						SbtDeviceCapabilities caps = new SbtDeviceCapabilities(capVal);
						infoBuilder.setDeviceCapabilities(caps);
					}
						break;
					
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_SYSTEM_STATE:
						applySystemState(infoBuilder, tlvValue);
						break;				
														
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_FEATURE_LEVEL:
					{
						SbtFeatureLevel fl = featureLevelCodec.decode(tlvValue);
						infoBuilder.setFeatureLevel(fl);
					}
						break;
					
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_DEVICE_TYPE:
					{
						// The catch covers both the 16-bit read and the type lookup. An
						// InvalidInputException from either one leaves the device type unset
						// instead of failing the decode. Other exceptions still reach the outer
						// handler.
						try
						{
							Integer typeInt = uInt16Codec.decode(tlvValue);
							ESbtDeviceType type = deviceTypeCodec.decode(typeInt);
							infoBuilder.setDeviceType(type);
						}
						catch (InvalidInputException e)
						{
							// Unknown device types are ignored
						}
						
					}
						break;
					
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_PROTOCOL_INFO:
						applyProtocolInfo(infoBuilder, tlvValue);
						break;
						
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_SYSTEM_STATE_EXT:
						applySystemStateExt(infoBuilder, tlvValue);
						break;
						
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_NEW_USER_DEFAULT_VFUPROFILE:
					{
						infoBuilder.setNewUserDefaultVfuProfile(vfuProfileCodec.decode(tlvValue));
					}
						break;
					
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_NEW_USER_DEFAULT_TIMEPROFILE:
					{
						infoBuilder.setNewUserDefaultTimeProfile(timeProfileCodec.decode(tlvValue));
					}
						break;
					
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_MAC_ADDRESS:
					{
						SbtDeviceMacAddress macAddress = macAddressCodec.decode(tlvValue);
						infoBuilder.setMacAddress(macAddress);
					}
						break;
						
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_TIMESTAMP:
					{
						SbtTimestamp timestamp = timestampCodec.decode(tlvValue);
						infoBuilder.setTimestamp(timestamp);
					}
						break;
						
					case SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_TZ_CONFIG_INFO:
					{
						// This value is itself an encoded TLV array. It is first split into
						// elements, and those elements are then decoded as timezone config info.
						SbtTlv[] tlvs = tlvArrayCodec.decode(tlvValue);
						SbtTzConfigInfo cfgInfo = tzConfigInfoTlvCodec.decode(tlvs);
						infoBuilder.setTzConfigInfo(cfgInfo);
					}
						break;
					
					// Unknown tags are skipped without error.
					default:
						break;
				}
			}
			catch (CodecException | RuntimeException e)
			{
				// Rewraps any failure with the tag in hex and the element index. This also covers
				// errors from the nested timezone decoding.
				throw new InvalidInputException("failed to decode element, tag: " + HexStringUtils.uint8ToHexString(currentTlv.getTag()) + ", index: "
						+ i, e);
			}
		}
		
		SbtInfoServer info;
		try
		{
			// An IllegalStateException from the builder is reported as
			// IncompleteInputDataException, with the builder's message appended.
			info = infoBuilder.build();
		}
		catch (IllegalStateException e)
		{
			throw new IncompleteInputDataException("incomplete TLV - " + e.getMessage(), e);
		}
		return info;
	}
	
	@Override
	public SbtTlv[] encode(SbtInfoServer data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);
		
		SbtTlv[] tlvArr;
		try
		{
			tlvArr = encodeTlvs(data);
		}
		catch (RuntimeException e)
		{
			// Runtime failures while building the elements become a CodecException whose message
			// names no tag.
			throw new CodecException("internal encoding error", e);
		}
		
		return tlvArr;
	}
	
	/**
	 * Reads the value as a 16-bit number and converts it to protocol info before storing it on the
	 * builder. applySystemState and applySystemStateExt follow the same read-then-map pattern.
	 */
	public void applyProtocolInfo(SbtInfoServer.Builder infoBuilder, UBytes tlvValue) throws CodecException
	{
		
		Integer protInfoVal = uInt16Codec.decode(tlvValue);
		SbtDeviceProtocolInfo protInfo = protocolInfoCodec.decode(protInfoVal);
		infoBuilder.setProtocolInfo(protInfo);
		
	}
	
	/**
	 * Same pattern as applyProtocolInfo, applied to the device system state; decode calls it for
	 * the system state tag.
	 */
	public void applySystemState(SbtInfoServer.Builder infoBuilder, UBytes tlvValue) throws CodecException
	{
		Integer systemStateVal = uInt16Codec.decode(tlvValue);
		SbtDeviceSystemState systemState = systemStateCodec.decode(systemStateVal);
		infoBuilder.setSystemState(systemState);
	}
	
	/**
	 * Same pattern, applied to the extended system state. encodeTlvs writes this field back only
	 * when it is present.
	 */
	public void applySystemStateExt(SbtInfoServer.Builder infoBuilder, UBytes tlvValue) throws CodecException
	{
		
		Integer stateExtValue = uInt16Codec.decode(tlvValue);
		SbtDeviceSystemStateExt systemStateExt = systemStateExtCodec.decode(stateExtValue);
		infoBuilder.setSystemStateExt(systemStateExt);
	}
	
	/**
	 * @throws InvalidInputException
	 */
	public SbtTlv[] encodeTlvs(SbtInfoServer info) throws InvalidInputException
	{
		
		// Elements are appended in a fixed order that differs from tag order. The six
		// unconditional ones come first, then timezone config, timestamp, time profile, vfu
		// profile, MAC address, device type, protocol info and extended system state.
		List<SbtTlv> tmpTlv = new ArrayList<SbtTlv>();
		
		// Max payload size
		Integer maxPayloadSize = info.getMaxPayloadSize();
		// The payload size is written as two bytes. If the 16-bit codec rejects the value,
		// createTlv reports it as an InvalidInputException that names the tag.
		tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_MAX_PAYLOAD_SIZE, uInt16Codec, maxPayloadSize));
		
		// FW version
		tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_FW_INFO, firmwareVersionCodec, info.getFirmwareInfo()));
		
		// New user default options
		SbtUserOptions newUserOpts = info.getNewUserDefaultOptions();
		tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_NEW_USER_DEFAULT_OPTIONS, newUserDefaultOptionsCodec, newUserOpts));
		
		// Capabilities
		SbtDeviceCapabilities caps = info.getDeviceCapabilities();
		// The capability model is reduced to its Long value and written as four bytes.
		Long capsValue = caps.getValue();
		tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_DEVICE_CAPABILITIES, uInt32Codec, capsValue));
		
		// system state
		SbtDeviceSystemState systemState = info.getSystemState();
		Integer systemStateEnc;
		try
		{
			// System state takes two steps: the model becomes a number here, and createTlv then
			// writes that number as two bytes.
			systemStateEnc = systemStateCodec.encode(systemState);
		}
		catch (CodecException e)
		{
			// Tag numbers in encode messages are decimal. The system state tag gives "failed to
			// encode tag: 5", and the timezone config tag 0x0011 gives 17.
			throw new InvalidInputException("failed to encode tag: "
					+ SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_SYSTEM_STATE, e);
		}
		tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_SYSTEM_STATE, uInt16Codec, systemStateEnc));
		
		// Feature level
		SbtFeatureLevel featureLevel = info.getFeatureLevel();
		tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_FEATURE_LEVEL, featureLevelCodec, featureLevel));
		
		// tz config info
		if (info.hasTzConfigInfo())
		{
			SbtTzConfigInfo cfgInfo = info.getTzConfigInfo();

			SbtTlv[] tzTlv;
			
			try
			{
				// First encodes the timezone info into its own element array.
				tzTlv = tzConfigInfoTlvCodec.encode(cfgInfo);
			}
			catch (CodecException e)
			{
				throw new InvalidInputException("failed to encode tag: " + SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_TZ_CONFIG_INFO, e);
			}
			
			// tlvArrayCodec packs that whole array into the value of one outer element, mirroring
			// the nested decode.
			tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_TZ_CONFIG_INFO, tlvArrayCodec, tzTlv));
		}
		
		// timestamp
		if (info.hasTimestamp())
		{
			SbtTimestamp ts = info.getTimestamp();
			tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_TIMESTAMP, timestampCodec, ts));
		}
					
		// default time profile
		if (info.hasNewUserDefaultTimeProfile())
		{
			tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_NEW_USER_DEFAULT_TIMEPROFILE, timeProfileCodec, info.getNewUserDefaultTimeProfile()));
		}
		
		// default vfu profile
		if (info.hasNewUserDefaultVfuProfile())
		{
			tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_NEW_USER_DEFAULT_VFUPROFILE, vfuProfileCodec, info.getNewUserDefaultVfuProfile()));
		}
		
		// mac address
		if (info.hasMacAddress())
		{
			SbtDeviceMacAddress addr = info.getMacAddress();
			tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_MAC_ADDRESS, macAddressCodec, addr));
		}
		
		// device type
		if (info.hasDeviceType())
		{
			ESbtDeviceType type = info.getDeviceType();
			
			Integer encodedType;
			// Unlike the other numeric mappings, this catch also takes RuntimeException, so any
			// failure here is reported with the device type tag, 7.
			try
			{
				encodedType = deviceTypeCodec.encode(type);
			}
			catch (CodecException | RuntimeException e)
			{
				throw new InvalidInputException("failed to encode tag: "
						+ SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_DEVICE_TYPE, e);
			}
			
			tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_DEVICE_TYPE, uInt16Codec, encodedType));
		}
		
		// protocol info
		if (info.hasProtocolInfo())
		{
			SbtDeviceProtocolInfo prtInfo = info.getProtocolInfo();
			
			Integer encodedPrtInfo;
			try
			{
				encodedPrtInfo = protocolInfoCodec.encode(prtInfo);
			}
			catch (CodecException e)
			{
				throw new InvalidInputException(
						"failed to encode tag: " + SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_PROTOCOL_INFO, e);
			}
			
			tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_PROTOCOL_INFO, uInt16Codec, encodedPrtInfo));
		}
		
		// system state ext
		if (info.hasSystemStateExt())
		{
			SbtDeviceSystemStateExt systemStateExt = info.getSystemStateExt();
			
			Integer encodedSystemState;
			try
			{
				encodedSystemState = systemStateExtCodec.encode(systemStateExt);
			}
			catch (CodecException e)
			{
				throw new InvalidInputException("failed to encode tag: "
						+ SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_SYSTEM_STATE_EXT, e);
			}
			
			tmpTlv.add(createTlv(SbtInfoServerTlvCodecConstants.TAG_ID_SERVER_SYSTEM_STATE_EXT, uInt16Codec, encodedSystemState));
		}
		
		// toArray fills the presized array, which has the same length as the list.
		SbtTlv[] out = new SbtTlv[tmpTlv.size()];
		out = tmpTlv.toArray(out);
		
		return out;
	}
	
	/**
	 * @throws InvalidInputException
	 */
	public SbtTlv createTlv(int tagId, ISimpleDataEncoder codec, Object value) throws InvalidInputException
	{
		
		UBytes valueBytes;
		try
		{
			// The value is passed untyped through a raw encoder. Each call must therefore pair the
			// tag with a codec that accepts that value's type, and a mismatch is not caught at
			// compile time.
			valueBytes = UBytes.createUnsafe(codec.encode(value));
		}
		catch (CodecException e)
		{
			// Only CodecException is mapped here. When called via encode, a runtime failure
			// propagates and is wrapped there instead.
			throw new InvalidInputException("failed to encode tag: " + tagId, e);
		}
		
		SbtTlv tlv = new SbtTlv(tagId, valueBytes);
		return tlv;
	}
}
