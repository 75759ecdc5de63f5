package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Pojo representing the encoded simply BT cfg value string.
 */
public class SbtCfgValueString extends
		AbstractSimplePojo
{
	
	/* --------------------------------------------------
	 * 'STATIC FACTORY' - METHODS
	 * -------------------------------------------------- */
	
	/**
	 * Creates a new value string by encoding the given string.
	 * 
	 * @param value string value
	 * @return SbtCfgValueString
	 * @throws IllegalArgumentException if specified <code>value</code> is <code>null</code>
	 */
	public static SbtCfgValueString fromString(
			String value)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		
		// Size limits apply to UTF-8 bytes, not characters: "é" counts as 2. More than 255 bytes
		// fails in the constructor.
		final byte[] data = value.getBytes(CHARSET);
		
		return new SbtCfgValueString(UBytes.createUnsafe(data));
	}
	
	/**
	 * Creates a new value string by encoding and padding the given string with {@link #PADDDING_BYTE} up to the <code>targetDataSize</code>.
	 * 
	 * @param value string value
	 * @param targetDataSize target data size
	 * @return SbtCfgValueString
	 * @throws IllegalArgumentException if specified <code>value</code> is <code>null</code>, the specified <code>targetDataSize</code> is invalid or the encoded <code>value</code> string is larger than <code>targetDataSize</code>
	 */
	public static SbtCfgValueString fromStringPadded(
			String value,
			int targetDataSize)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(value);
		// targetDataSize may be 0..255 inclusive; 0 accepts only a value that encodes to no bytes.
		ArgUtils.assertInRange(targetDataSize, 0, DATA_SIZE_MAX);
		
		byte[] data = value.getBytes(CHARSET);
		
		if (data.length > targetDataSize)
		{
			throw new IllegalArgumentException("encoded value string too large - max: " + targetDataSize + ", got: " + data.length);
		}
		else if (data.length < targetDataSize)
		{
			// Pads with trailing spaces up to the byte count: "ab" with targetDataSize 5 gives 2
			// text bytes plus 3 spaces. An exact fit skips padding.
			final byte[] pad = new byte[targetDataSize - data.length];
			
			Arrays.fill(pad, PADDDING_BYTE);
			
			data = ArrayUtils.append(data, pad);
		}
		
		return new SbtCfgValueString(UBytes.createUnsafe(data));
	}
	
	/* --------------------------------------------------
	 * INNER CLASSES
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * CONSTANTS
	 * -------------------------------------------------- */
	
	public final static String CHARSET_NAME = "UTF-8";
	
	/**
	 * Every Java platform must support UTF-8, so this lookup cannot fail during class
	 * initialization.
	 */
	private final static Charset CHARSET = Charset.forName(CHARSET_NAME);
	
	public final static int DATA_SIZE_MAX = 0xFF;
	
	/**
	 * 0x20 (space)
	 */
	public final static byte PADDDING_BYTE = (byte) 0x20;
	
	/**
	 * Empty value string.
	 */
	public final static SbtCfgValueString EMTPY = new SbtCfgValueString(UBytes.EMPTY);
	
	/* --------------------------------------------------
	 * MEMBERS
	 * -------------------------------------------------- */
	
	private final UBytes data;
	
	private final String value;
	
	/* --------------------------------------------------
	 * CLASS BLOCKS
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * CONSTRUCTORS
	 * -------------------------------------------------- */
	
	/**
	 * Creates a new value string from the given encoded data.
	 * 
	 * @param data data
	 * @throws IllegalArgumentException if the data is <code>null</code> or larger than {@link #DATA_SIZE_MAX}
	 */
	public SbtCfgValueString(
			UBytes data)
			throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(data);
		// Length 255 is still accepted; 256 is rejected.
		ArgUtils.assertInRange(data.length(), 0, DATA_SIZE_MAX);
		
		this.data = data;
		
		if (data.length() == 0)
		{
			this.value = "";
		}
		else
		{
			// Decoding keeps padding spaces in value. Malformed UTF-8 bytes decode to replacement
			// characters, so re-encoding getValue need not reproduce data.
			this.value = new String(data.toArray(), CHARSET);
		}
	}
	
	/* --------------------------------------------------
	 * FINALIZER
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * METHODS
	 * -------------------------------------------------- */
	
	public UBytes getData()
	{
		return this.data;
	}
	
	public int getDataSize()
	{
		return this.data.length();
	}
	
	public String getValue()
	{
		return this.value;
	}
}
