/*
 * Wraps a raw advertising payload held as UBytes, limited to 0 to DATA_SIZE_MAX bytes and never
 * null. NONE wraps the empty payload and serves as the default advertisement elsewhere.
 */
package com.valmerel.io.csr.core.model.rf;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class CsrRfBleAdv extends AbstractSimplePojo {

	// Constants ==========================================================

	public static final CsrRfBleAdv NONE = new CsrRfBleAdv(UBytes.EMPTY);

	// Constants: Configuration ===========================================

	public static final int DATA_SIZE_MAX = 0xFF;

	// Variables ==========================================================

	// === Final ===========================================

	private final UBytes data;

	// Constructors =======================================================

	public CsrRfBleAdv(final UBytes data) throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(data);
		// Restricts the payload length to the range 0 to DATA_SIZE_MAX, so a 256-byte payload is
		// rejected with IllegalArgumentException.
		ArgUtils.assertInRange(data.length(), 0, DATA_SIZE_MAX);
		this.data = data;
	}

	// Methods ============================================================

	// === Getter & Setter =================================

	public UBytes getData() {
		return this.data;
	}

}
