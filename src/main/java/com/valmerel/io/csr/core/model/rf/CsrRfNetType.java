/*
 * Wraps a one-byte network type code. BLE_5 with value 0x01 is the only predefined instance, but
 * any value from 0 to 255 is accepted. Instances order by numeric value with null sorting first,
 * and toString prints the value in hex.
 */
package com.valmerel.io.csr.core.model.rf;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrRfNetType extends AbstractSimplePojo implements Comparable<CsrRfNetType> {

	// Constants ==========================================================

	public static final int VALUE_BLE_5 = 0x01;

	public static final CsrRfNetType BLE_5 = new CsrRfNetType(VALUE_BLE_5);

	// Variables ==========================================================

	// === Final ===========================================

	private final int value;

	// Constructors =======================================================

	public CsrRfNetType(final int value) throws IllegalArgumentException {
		super();
		// Values outside 0 to 255, such as 256 or -1, are rejected with IllegalArgumentException.
		ArgUtils.assertUInt8(value);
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
		return HexStringUtils.uint8ToHexString(this.value);
	}

	// Override: Comparable<CsrRfNetType> =================================

	@Override
	public int compareTo(final CsrRfNetType other) {
		// null is treated as smaller than any instance, so compareTo(null) returns 1 instead of
		// throwing.
		if (other == null) {
			return 1;
		}
		if (this.value == other.value) {
			return 0;
		}
		// The values differ at this point, so <= acts as <; comparing 0x01 with 0x02 returns -1.
		return (this.value <= other.value) ? -1 : 1;
	}
}
