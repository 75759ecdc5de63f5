/*
 * Unsigned 16-bit UUID value in 0..65535, bounded by MIN and MAX, printed as hex and ordered
 * numerically.
 */
package com.valmerel.io.csr.core.model.common;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrUuid16 extends AbstractSimplePojo implements Comparable<CsrUuid16> {

	public static final CsrUuid16 MIN = new CsrUuid16(0);
	public static final CsrUuid16 MAX = new CsrUuid16(65535);

	private final int value;

	public CsrUuid16(int pValue) throws IllegalArgumentException {
		
		super();
		
		// Values outside 0..65535, such as 65536 or -1, are rejected.
		ArgUtils.assertUInt16(pValue);
		this.value = pValue;
		
	}

	@Override
	public String toString() {
		return HexStringUtils.uint16ToHexString(this.value);
	}

	public int getValue() {
		return value;
	}

	@Override
	public int compareTo(CsrUuid16 pOther) {
		// Null sorts first. Equal values return 0 before the check below, so the <= there acts as
		// a strict less-than.
		if (pOther == null) 
			return 1;
		if (this.value == pOther.value) {
			return 0;
		}
		return (this.value <= pOther.value) ? -1 : 1; 
	}

}
