/*
 * Wraps a one-byte state code, with four predefined instances: SETUP 0x00, OPEN 0x01,
 * CLOSED_BY_REMOTE 0x02 and BROKEN 0x03. Any other value from 0 to 255 is also accepted. Instances
 * order by value with null first, and toString prints hex. new CsrRfRcState(1) is a different
 * object from OPEN, so compareTo returning 0 is the shown way to test for the same code.
 */
package com.valmerel.io.csr.core.model.rf;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrRfRcState extends AbstractSimplePojo implements Comparable<CsrRfRcState> {

	// Constants ==========================================================

	public static final int VALUE_SETUP = 0x00;

	/**
	 * CsrRfRcInfo.Builder starts from this state.
	 */
	public static final CsrRfRcState SETUP = new CsrRfRcState(VALUE_SETUP);

	public static final int VALUE_OPEN = 0x01;

	public static final CsrRfRcState OPEN = new CsrRfRcState(VALUE_OPEN);

	public static final int VALUE_CLOSED_BY_REMOTE = 0x02;

	public static final CsrRfRcState CLOSED_BY_REMOTE = new CsrRfRcState(VALUE_CLOSED_BY_REMOTE);

	public static final int VALUE_BROKEN = 0x03;

	public static final CsrRfRcState BROKEN = new CsrRfRcState(VALUE_BROKEN);

	// Variables ==========================================================

	// === Final ===========================================

	private final int value;

	// Constructors =======================================================

	public CsrRfRcState(final int value) throws IllegalArgumentException {
		super();
		// Values outside 0 to 255 are rejected with IllegalArgumentException.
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

	// Override: Comparable<CsrRfRcState> =================================

	@Override
	public int compareTo(final CsrRfRcState other) {
		// null sorts before every state, so compareTo(null) returns 1.
		if (other == null) {
			return 1;
		}
		if (this.value == other.value) {
			return 0;
		}
		// The values differ here; comparing OPEN (1) with BROKEN (3) returns -1.
		return (this.value <= other.value) ? -1 : 1;
	}
}
