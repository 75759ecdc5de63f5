package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Pojo representing a params read response.
 */
public class SbtCfgParamsReadResponse extends
		AbstractComplexPojo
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
	
	private final SbtCfgParamInfo[] paramInfos;
	
	private final int remaining;
	
	private final int unsupported;
	
	/* --------------------------------------------------
	 * CLASS BLOCKS
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * CONSTRUCTORS
	 * -------------------------------------------------- */
	
	/**
	 * Creates a new params read response with the specified values.
	 * 
	 * @param paramInfos param infos
	 * @param remaining remaining params
	 * @throws IllegalArgumentException if any of the integer arguments are out of their value range or the array is <code>null</code>
	 */
	public SbtCfgParamsReadResponse(
			SbtCfgParamInfo[] paramInfos,
			int remaining)
			throws IllegalArgumentException
	{
		// Delegates with unsupported = 0. The three-argument form takes unsupported before
		// remaining; both are ints, so swapped arguments compile without complaint.
		this(paramInfos, 0, remaining);
	}
	
	/**
	 * Creates a new params read response with the specified values.
	 * 
	 * @param paramInfos param infos
	 * @param unsupported unsupported params count
	 * @param remaining remaining params
	 * @throws IllegalArgumentException if any of the integer arguments are out of their value range or the array is <code>null</code>
	 */
	public SbtCfgParamsReadResponse(
			SbtCfgParamInfo[] paramInfos,
			int unsupported,
			int remaining)
			throws IllegalArgumentException
	{
		// remaining is bounded to 0..65535, while unsupported only has to pass assertUInt.
		ArgUtils.assertUInt16(remaining);
		ArgUtils.assertUInt(unsupported);
		ArgUtils.assertArrayNotNull(paramInfos);
		
		this.remaining = remaining;
		this.unsupported = unsupported;
		// The array is copied here and again in getParamInfos, so callers cannot swap entries held
		// by this response. The SbtCfgParamInfo objects themselves are shared.
		this.paramInfos = paramInfos.clone();
	}
	
	/* --------------------------------------------------
	 * FINALIZER
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * METHODS
	 * -------------------------------------------------- */
	
	public SbtCfgParamInfo getParamInfo(
			int index)
			throws IndexOutOfBoundsException
	{
		// Reads the internal array directly, without a copy. The index must be in
		// 0..getParamInfosCount()-1, or ArrayIndexOutOfBoundsException follows.
		return this.paramInfos[index];
	}
	
	public SbtCfgParamInfo[] getParamInfos()
	{
		return this.paramInfos.clone();
	}
	
	public int getParamInfosCount()
	{
		return this.paramInfos.length;
	}
	
	public int getRemaining()
	{
		return this.remaining;
	}
	
	public int getTransferred()
	{
		// Unsupported params count as transferred too: 4 infos with 2 unsupported give 6.
		return this.unsupported + this.paramInfos.length;
	}
	
	public int getUnsupported()
	{
		return this.unsupported;
	}
}
