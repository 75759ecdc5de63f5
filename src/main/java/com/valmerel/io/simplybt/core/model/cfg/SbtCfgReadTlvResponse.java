package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Pojo representing a read TLV response.
 */
public class SbtCfgReadTlvResponse extends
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
	
	private final SbtTlv[] tlvEntries;
	
	private final int remaining;
	
	/* --------------------------------------------------
	 * CLASS BLOCKS
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * CONSTRUCTORS
	 * -------------------------------------------------- */
	
	/**
	 * Creates a new read TLV response.
	 * 
	 * @param tlvEntries tlv entries
	 * @param remaining remaining tlv entries
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code> or the specified <code>remaining</code> is out of range
	 */
	public SbtCfgReadTlvResponse(
			SbtTlv[] tlvEntries,
			int remaining)
			throws IllegalArgumentException
	{
		// remaining must lie in 0..65535.
		ArgUtils.assertUInt16(remaining);
		ArgUtils.assertArrayNotNull(tlvEntries);
		
		this.remaining = remaining;
		// Shallow copy: later changes to the caller's array do not reach this response, but the
		// SbtTlv elements are shared. getTlvEntries copies again for the same reason.
		this.tlvEntries = tlvEntries.clone();
	}
	
	/* --------------------------------------------------
	 * FINALIZER
	 * -------------------------------------------------- */
	
	/* --------------------------------------------------
	 * METHODS
	 * -------------------------------------------------- */
	
	public int getRemaining()
	{
		return this.remaining;
	}
	
	public SbtTlv[] getTlvEntries()
	{
		return this.tlvEntries.clone();
	}
	
	public int getTlvEntriesCount()
	{
		// Reads the length without the copy that getTlvEntries makes.
		return this.tlvEntries.length;
	}
}
