/*
 * Wraps a signed one-byte RSSI value. 0x7F (127) is reserved as the marker for no valid reading,
 * which isValid tests and INVALID holds. CsrRfBleNbrInfo.Builder uses INVALID as its default.
 * toString prints decimal, so -60 shows as "-60".
 */
package com.valmerel.io.csr.core.model.rf;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class CsrRfRssi extends AbstractSimplePojo implements Comparable<CsrRfRssi> {

	// Constants ==========================================================

	public static final int VALUE_INVALID = 0x7F;

	public static final CsrRfRssi INVALID = new CsrRfRssi(VALUE_INVALID);

	// Variables ==========================================================

	// === Final ===========================================

	private final int value;

	// Constructors =======================================================

	public CsrRfRssi(final int value) throws IllegalArgumentException {
		super();
		// The value must fit a signed byte, so 128 is rejected.
		ArgUtils.assertInt8(value);
		this.value = value;
	}

	// Methods ============================================================

	// === Getter & Setter =================================

	public int getValue() {
		return this.value;
	}

	public boolean isValid() {
		// Only exactly 127 counts as invalid; -128 and every other signed byte value count as
		// valid.
		return (this.value != VALUE_INVALID);
	}

	// Override: Object ===================================================

	@Override
	public String toString() {
		return Integer.toString(this.value);
	}

	// Override: Comparable<CsrRfRssi> ====================================

	@Override
	public int compareTo(final CsrRfRssi other) {
		if (other == null) {
			return 1;
		}
		if (this.value == other.value) {
			return 0;
		}
		// The comparison is signed, so -90 compared with -40 returns -1, and INVALID (127) sorts
		// above every valid reading.
		return (this.value <= other.value) ? -1 : 1;
	}
}
