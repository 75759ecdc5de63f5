package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Pojo representing param value range.
 */
public class SbtCfgParamValueRange extends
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

	private final SbtCfgParamTypedValue minValue;

	private final SbtCfgParamTypedValue maxValue;

	/* --------------------------------------------------
	 * CLASS BLOCKS
	 * -------------------------------------------------- */

	/* --------------------------------------------------
	 * CONSTRUCTORS
	 * -------------------------------------------------- */

	/**
	 * Creates a new param value range with the specified min and max value.
	 * 
	 * @param minValue min value
	 * @param maxValue max value
	 * @throws IllegalArgumentException if any of the arguments are <code>null</code> or the type of the respective min/max value differ
	 */
	public SbtCfgParamValueRange(
			SbtCfgParamTypedValue minValue,
			SbtCfgParamTypedValue maxValue)
			throws IllegalArgumentException
	{
		// Null ends fail here, before the type comparison would throw NullPointerException.
		ArgUtils.assertNotNull(minValue);
		ArgUtils.assertNotNull(maxValue);

		// Both ends must share one type; getType relies on this and reads it from minValue alone.
		if (!minValue.getType().equals(maxValue.getType()))
		{
			throw new IllegalArgumentException("value type mismatch");
		}

		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/* --------------------------------------------------
	 * FINALIZER
	 * -------------------------------------------------- */

	/* --------------------------------------------------
	 * METHODS
	 * -------------------------------------------------- */

	public SbtCfgParamTypedValue getMaxValue()
	{
		return this.maxValue;
	}

	public SbtCfgParamTypedValue getMinValue()
	{
		return this.minValue;
	}

	public SbtCfgParamType getType()
	{
		// This equals maxValue.getType() because of the constructor's check.
		return this.minValue.getType();
	}
}
