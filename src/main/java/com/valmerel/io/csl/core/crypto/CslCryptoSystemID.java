/*
 * Wraps a crypto system identifier as an int that the constructor checks lies in 0..0xFFFF.
 * Predefined instances cover the base id and the standard systems. compareTo orders by numeric
 * value and places null before any instance.
 */
package com.valmerel.io.csl.core.crypto;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * CSL crypto system id.
 *
 */
public class CslCryptoSystemID extends AbstractSimplePojo implements Comparable<CslCryptoSystemID> {

	// ----------------------------------------------------------------------------------------------------------------
	// constants
	public static final int MIN_VALUE = 0x0000;
	public static final int MAX_VALUE = 0xFFFF;

	// base
	public static final CslCryptoSystemID BASE = new CslCryptoSystemID(0x7FFF);
	
	// standard
	public static final CslCryptoSystemID UNENCYRPTED = new CslCryptoSystemID(0x0000);
	public static final CslCryptoSystemID AES128 = new CslCryptoSystemID(0x0010);
	public static final CslCryptoSystemID AES128_ECDH224R1_KD56C = new CslCryptoSystemID(0x0011);


	// ----------------------------------------------------------------------------------------------------------------
	// members
	private final int value;

	/**
	 * Constructor.
	 *
	 * @param value the value
	 * 
	 * @throws IllegalArgumentException in case of invalid arguments.
	 * @see CslCryptoSystemID.
	 */
	public CslCryptoSystemID(int value) throws IllegalArgumentException {
		// init members
		ArgUtils.assertInRange(value, MIN_VALUE, MAX_VALUE);
		this.value = value;
	}

	// ----------------------------------------------------------------------------------------------------------------
	// helpers

	@Override
	public int compareTo(CslCryptoSystemID other) {
		// A null argument ranks below every instance, so this returns 1 instead of throwing.
		if (other == null) {
			return 1;
		}

		if (this.value == other.value) {
			return 0;
		} else if (this.value <= other.value) {
			return -1;
		} else {
			return 1;
		}
	}

	// ----------------------------------------------------------------------------------------------------------------
	// get/set
	public int getValue() {
		return this.value;
	}
}
