package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * Pojo representing a raw params read response.
 */
public class SbtCfgParamsRawReadResponse extends
		AbstractSimplePojo
{
	
	/* --------------------------------------------------
	 * 'STATIC FACTORY' - METHODS
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * INNER CLASSES
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * CONSTANTS
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * MEMBERS
	 * -------------------------------------------------- */
	
	private final int sent;
	
	private final int remaining;
	
	private final UBytes infoData;
	
	/* --------------------------------------------------
	 * CLASS BLOCKS
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * CONSTRUCTORS
	 * -------------------------------------------------- */
	
	/**
	 * Creates a new raw params read response with the specified values.
	 * 
	 * @param sent sent params
	 * @param remaining remaining params
	 * @param infoData encoded param info bytes
	 * @throws IllegalArgumentException if any of the integer arguments are out of their value range or the data is <code>null</code>
	 */
	public SbtCfgParamsRawReadResponse(
			int sent,
			int remaining,
			UBytes infoData)
			throws IllegalArgumentException
	{
		// sent and remaining must each lie in 0..65535; a value such as 70000 or -1 fails with
		// IllegalArgumentException.
		ArgUtils.assertUInt16(sent);
		ArgUtils.assertUInt16(remaining);
		ArgUtils.assertNotNull(infoData);
		
		this.sent = sent;
		this.remaining = remaining;
		// infoData is kept by reference, not copied, and getInfoData returns that same object.
		this.infoData = infoData;
	}
	
	/* --------------------------------------------------
	 * FINALIZER
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * METHODS
	 * -------------------------------------------------- */
	
	public UBytes getInfoData()
	{
		return this.infoData;
	}
	
	public int getRemaining()
	{
		return this.remaining;
	}
	
	public int getSent()
	{
		return this.sent;
	}
}
