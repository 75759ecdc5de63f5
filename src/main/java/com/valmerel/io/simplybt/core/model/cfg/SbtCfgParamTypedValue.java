package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPassageModeSchedule;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;

/**
 * Container for a typed config param value.
 */
public class SbtCfgParamTypedValue extends
		AbstractSimplePojo
{
	
	/* --------------------------------------------------
	 * 'STATIC FACTORY' - METHODS
	 * -------------------------------------------------- */
	
	/**
	 * Creates a new password value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	public static SbtCfgParamTypedValue createPassword(
			String value)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		
		// Encoding happens in SbtCfgValueString.fromString, so a text whose UTF-8 form exceeds 255
		// bytes fails there with IllegalArgumentException; 128 copies of a two-byte character
		// already give 256 bytes.
		return createPassword(SbtCfgValueString.fromString(value));
	}
	
	/**
	 * Creates a new string value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	public static SbtCfgParamTypedValue createString(
			String value)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		
		// The same byte limit as for passwords applies. Only the stored type differs (STRING
		// instead of PASSWORD), and canGetValueAsCfgString must accept both.
		return createString(SbtCfgValueString.fromString(value));
	}
	
	/**
	 * Creates a new password value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	public static SbtCfgParamTypedValue createPassword(
			SbtCfgValueString value)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.PASSWORD, value);
	}
	
	/**
	 * Creates a new string value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	public static SbtCfgParamTypedValue createString(
			SbtCfgValueString value)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.STRING, value);
	}
	
	/**
	 * Creates a new boolean trigger value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 */
	public static SbtCfgParamTypedValue createBooleanTrigger(
			boolean value)
	{
		// BOOLEAN_TRIGGER and BOOLEAN both store a Boolean, so the type codes of both must be
		// listed in canGetValueAsBoolean, or getValueAsBoolean refuses them.
		return new SbtCfgParamTypedValue(SbtCfgParamType.BOOLEAN_TRIGGER, Boolean.valueOf(value));
	}
	
	/**
	 * Creates a new boolean value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 */
	public static SbtCfgParamTypedValue createBooleanValue(
			boolean value)
	{
		return new SbtCfgParamTypedValue(SbtCfgParamType.BOOLEAN, Boolean.valueOf(value));
	}
	
	/**
	 * Creates a new passage mode schedule value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	public static SbtCfgParamTypedValue createPassageModeSchedule(
			SbtTpPassageModeSchedule value)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.PASSAGE_MODE_SCHEDULE, value);
	}
	
	/**
	 * Creates a new time profile value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	public static SbtCfgParamTypedValue createTimeProfile(
			SbtTimeProfile value)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.TIME_PROFILE, value);
	}
	
	/**
	 * Creates a new byte array value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	public static SbtCfgParamTypedValue createUByteArr(
			UBytes value)
	{
		ArgUtils.assertNotNull(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.UBYTE_ARR, value);
	}
	
	/**
	 * Creates a new unsigned int 16 value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	public static SbtCfgParamTypedValue createUInt16(
			int value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt16(value);
		
		// The cast in getValueAsInt expects an Integer for every uint8 and uint16 type; storing a
		// Long here would make that cast throw ClassCastException.
		return new SbtCfgParamTypedValue(SbtCfgParamType.UINT16, Integer.valueOf(value));
	}
	
	/**
	 * Creates a new unsigned int 16 picker value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	public static SbtCfgParamTypedValue createUInt16Picker(
			int value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt16(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.PICKER_UINT16, Integer.valueOf(value));
	}
	
	/**
	 * Creates a new unsigned int 16 step value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	@Deprecated
	public static SbtCfgParamTypedValue createUInt16Step(
			int value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt16(value);
		
		// This still yields a value readable through getValueAsInt, so its type code stays in
		// canGetValueAsInt even though the factory is deprecated.
		return new SbtCfgParamTypedValue(SbtCfgParamType.STEP_UINT16, Integer.valueOf(value));
	}
	
	/**
	 * Creates a new unsigned int 32 value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	public static SbtCfgParamTypedValue createUInt32(
			long value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt32(value);
		
		// uint32 values up to 4294967295 do not fit an int, hence the Long boxing and the separate
		// getValueAsLong path.
		return new SbtCfgParamTypedValue(SbtCfgParamType.UINT32, Long.valueOf(value));
	}
	
	/**
	 * Creates a new unsigned int 32 picker value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	public static SbtCfgParamTypedValue createUInt32Picker(
			long value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt32(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.PICKER_UINT32, Long.valueOf(value));
	}
	
	/**
	 * Creates a new unsigned int 32 step value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	@Deprecated
	public static SbtCfgParamTypedValue createUInt32Step(
			long value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt32(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.STEP_UINT32, Long.valueOf(value));
	}
	
	/**
	 * Creates a new unsigned int 8 value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	public static SbtCfgParamTypedValue createUInt8(
			int value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt8(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.UINT8, Integer.valueOf(value));
	}
	
	/**
	 * Creates a new unsigned int 8 picker value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	public static SbtCfgParamTypedValue createUInt8Picker(
			int value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt8(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.PICKER_UINT8, Integer.valueOf(value));
	}
	
	/**
	 * Creates a new unsigned int 8 step value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if value is out of the type value range
	 */
	@Deprecated
	public static SbtCfgParamTypedValue createUInt8Step(
			int value)
			throws IllegalArgumentException
	{
		ArgUtils.assertUInt8(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.STEP_UINT8, Integer.valueOf(value));
	}
	
	/**
	 * Creates a new VFU profile value container.
	 * 
	 * @param value value
	 * @return SbtCfgParamTypedValue
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	public static SbtCfgParamTypedValue createVfuProfile(
			SbtVfuProfile value)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		
		return new SbtCfgParamTypedValue(SbtCfgParamType.VFU_PROFILE, value);
	}
	
	/* --------------------------------------------------
	 * INNER CLASSES
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * CONSTANTS
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * MEMBERS
	 * -------------------------------------------------- */
	
	private final SbtCfgParamType type;
	
	/**
	 * The runtime class is fixed by the factory that chose the type: Boolean, Integer, Long,
	 * SbtCfgValueString, UBytes or one of the profile and schedule objects. The constructor is
	 * private, so only these factories create instances.
	 */
	private final Object value;
	
	/* --------------------------------------------------
	 * CLASS BLOCKS
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * CONSTRUCTORS
	 * -------------------------------------------------- */
	
	/**
	 * Creates a new param typed value container.
	 * 
	 * @param type type
	 * @param value value
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code>
	 */
	private SbtCfgParamTypedValue(
			SbtCfgParamType type,
			Object value)
			throws IllegalArgumentException
	{
		// Both checks guarantee that getValue never returns null, which keeps the unboxing in
		// getValueAsBoolean, getValueAsInt and getValueAsLong free of NullPointerException.
		ArgUtils.assertNotNull(type);
		ArgUtils.assertNotNull(value);
		
		this.type = type;
		this.value = value;
	}
	
	/* --------------------------------------------------
	 * FINALIZER
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * METHODS
	 * -------------------------------------------------- */
	
	/**
	 * Returns whether the value can be represented as boolean.
	 * 
	 * @return boolean
	 */
	public boolean canGetValueAsBoolean()
	{
		// numeric type values of the boolean types
		switch (this.type.getValue())
		{
			// These codes must be the getValue() numbers of exactly the types whose factories
			// store a Boolean; a code here for any other type turns the cast in getValueAsBoolean
			// into a ClassCastException.
			case 0 :
			{
				return true;
			}
			
			case 13 :
			{
				return true;
			}
			
			default :
			{
				return false;
			}
		}
	}
	
	/**
	 * Returns whether the value can be represented as cfg string.
	 * 
	 * @return boolean
	 */
	public boolean canGetValueAsCfgString()
	{
		// numeric type values of the string types
		switch (this.type.getValue())
		{
			// Only types built from an SbtCfgValueString belong here, since getValueAsCfgString
			// casts without any further check.
			case 5 :
			{
				return true;
			}
			
			case 6 :
			{
				return true;
			}
			
			default :
			{
				return false;
			}
		}
	}
	
	/**
	 * Returns whether the value can be represented as integer.
	 * 
	 * @return boolean
	 */
	public boolean canGetValueAsInt()
	{
		// numeric type values of the uint8 and uint16 types
		switch (this.type.getValue())
		{
			// Six codes for the six Integer-storing factories (plain, picker and step variants of
			// uint8 and uint16); a new Integer-storing type needs a case here too.
			case 1 :
			{
				return true;
			}
			
			case 2 :
			{
				return true;
			}
			
			case 7 :
			{
				return true;
			}
			
			case 8 :
			{
				return true;
			}
			
			case 10 :
			{
				return true;
			}
			
			case 11 :
			{
				return true;
			}
			
			default :
			{
				return false;
			}
		}
	}
	
	/**
	 * Returns whether the value can be represented as long.
	 * 
	 * @return boolean
	 */
	public boolean canGetValueAsLong()
	{
		// numeric type values of the uint32 types
		switch (this.type.getValue())
		{
			// Three codes for the three Long-storing factories; keep this in step with
			// createUInt32, createUInt32Picker and createUInt32Step.
			case 3 :
			{
				return true;
			}
			
			case 9 :
			{
				return true;
			}
			
			case 12 :
			{
				return true;
			}
			
			default :
			{
				return false;
			}
		}
	}
	
	/**
	 * Returns whether the value can be represented as passage mode schedule.
	 * 
	 * @return boolean
	 */
	public boolean canGetValueAsPassageModeSchedule()
	{
		// Unlike the switch-based checks, the single-type checks compare enum constants and so do
		// not depend on numeric type codes.
		return SbtCfgParamType.PASSAGE_MODE_SCHEDULE.equals(this.type);
	}
	
	/**
	 * Returns whether the value can be represented as time profile.
	 * 
	 * @return boolean
	 */
	public boolean canGetValueAsTimeProfile()
	{
		return SbtCfgParamType.TIME_PROFILE.equals(this.type);
	}
	
	/**
	 * Returns whether the value can be represented as byte array.
	 * 
	 * @return boolean
	 */
	public boolean canGetValueAsUBytes()
	{
		return SbtCfgParamType.UBYTE_ARR.equals(this.type);
	}
	
	/**
	 * Returns whether the value can be represented as VFU profile.
	 * 
	 * @return boolean
	 */
	public boolean canGetValueAsVfuProfile()
	{
		return SbtCfgParamType.VFU_PROFILE.equals(this.type);
	}
	
	public SbtCfgParamType getType()
	{
		return this.type;
	}
	
	/**
	 * Returns the held object itself. Its class depends on getType, so callers casting it directly
	 * bypass the compatibility checks of the getValueAs methods.
	 */
	public Object getValue()
	{
		return this.value;
	}
	
	/**
	 * Returns value as boolean.
	 * 
	 * @return boolean
	 * @throws IllegalStateException if value representation as boolean is not supported
	 */
	public boolean getValueAsBoolean()
			throws IllegalStateException
	{
		if (!canGetValueAsBoolean())
		{
			// The can-check runs first, so a wrong type reports an IllegalStateException naming
			// the type instead of a ClassCastException from the cast below.
			throw new IllegalStateException("incompatible type: " + this.type);
		}
		
		return ((Boolean) this.value).booleanValue();
	}
	
	/**
	 * Returns value as string.
	 * 
	 * @return SbtCfgValueString
	 * @throws IllegalStateException if value representation as cfg string is not supported
	 */
	public SbtCfgValueString getValueAsCfgString()
			throws IllegalStateException
	{
		if (!canGetValueAsCfgString())
		{
			throw new IllegalStateException("incompatible type: " + this.type);
		}
		
		return (SbtCfgValueString) this.value;
	}
	
	/**
	 * Returns value as integer.
	 * 
	 * @return int
	 * @throws IllegalStateException if value representation as integer is not supported
	 */
	public int getValueAsInt()
			throws IllegalStateException
	{
		if (!canGetValueAsInt())
		{
			throw new IllegalStateException("incompatible type: " + this.type);
		}
		
		return ((Integer) this.value).intValue();
	}
	
	/**
	 * Returns value as long.
	 * 
	 * @return long
	 * @throws IllegalStateException if value representation as long is not supported
	 */
	public long getValueAsLong()
			throws IllegalStateException
	{
		if (!canGetValueAsLong())
		{
			throw new IllegalStateException("incompatible type: " + this.type);
		}
		
		return ((Long) this.value).longValue();
	}
	
	/**
	 * Returns value as passage mode schedule.
	 * 
	 * @return SbtTpPassageModeSchedule
	 * @throws IllegalStateException if value representation as passage mode schedule is not supported
	 */
	public SbtTpPassageModeSchedule getValueAsPassageModeSchedule()
			throws IllegalStateException
	{
		if (!canGetValueAsPassageModeSchedule())
		{
			throw new IllegalStateException("incompatible type: " + this.type);
		}
		
		return (SbtTpPassageModeSchedule) this.value;
	}
	
	/**
	 * Returns value as time profile.
	 * 
	 * @return SbtTimeProfile
	 * @throws IllegalStateException if value representation as time profile is not supported
	 */
	public SbtTimeProfile getValueAsTimeProfile()
			throws IllegalStateException
	{
		if (!canGetValueAsTimeProfile())
		{
			throw new IllegalStateException("incompatible type: " + this.type);
		}
		
		return (SbtTimeProfile) this.value;
	}
	
	/**
	 * Returns value as byte array.
	 * 
	 * @return UBytes
	 * @throws IllegalStateException if value representation as byte array is not supported
	 */
	public UBytes getValueAsUBytes()
			throws IllegalStateException
	{
		if (!canGetValueAsUBytes())
		{
			throw new IllegalStateException("incompatible type: " + this.type);
		}
		
		return (UBytes) this.value;
	}
	
	/**
	 * Returns value as VFU profile.
	 * 
	 * @return SbtVfuProfile
	 * @throws IllegalStateException if value representation as VFU profile is not supported
	 */
	public SbtVfuProfile getValueAsVfuProfile()
			throws IllegalStateException
	{
		if (!canGetValueAsVfuProfile())
		{
			throw new IllegalStateException("incompatible type: " + this.type);
		}
		
		return (SbtVfuProfile) this.value;
	}
}
