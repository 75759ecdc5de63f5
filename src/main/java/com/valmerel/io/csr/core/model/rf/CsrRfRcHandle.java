/*
 * Wraps an unsigned 16-bit handle value in the range 0 to 65535, checked on construction. No
 * predefined instances exist. Instances order by numeric value with null first, and toString
 * prints the value as 16-bit hex.
 */
package com.valmerel.io.csr.core.model.rf;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrRfRcHandle extends AbstractSimplePojo implements Comparable<CsrRfRcHandle> {

	// Variables ==========================================================

	// === Final ===========================================

	private final int value;

	// Constructors =======================================================

	public CsrRfRcHandle(final int value) throws IllegalArgumentException {
		super();
		// 65536 (0x10000) or any negative value is rejected with IllegalArgumentException.
		ArgUtils.assertUInt16(value);
		this.value = value;
	}

	// Methods ============================================================

	// === Getter & Setter =================================

	public int getValue() {
		return this.value;
	}

	// Override: Object ===================================================

	@Override
	public String toString() {
		return HexStringUtils.uint16ToHexString(this.value);
	}

	// Override: Comparable<CsrRfRcHandle> ================================

	@Override
	public int compareTo(final CsrRfRcHandle other) {
		// null sorts before every handle, so compareTo(null) returns 1.
		if (other == null) {
			return 1;
		}
		if (this.value == other.value) {
			return 0;
		}
		// The values are unequal here; for example, 0x0001 compared with 0x00FF returns -1.
		return (this.value <= other.value) ? -1 : 1;
	}
}
