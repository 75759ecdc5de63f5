/*
 * Combines a CsrRfRcState with four counters, txBytes, rxBytes, oobTxBytes and oobRxBytes, each
 * limited to 0 to 65535. The constructor is private, so instances come from Builder, which starts
 * at SETUP with all counters at zero or copies an existing instance. Validation happens twice:
 * each setter checks its value on entry, and the constructor checks all values again when build
 * runs.
 */
package com.valmerel.io.csr.core.model.rf;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class CsrRfRcInfo extends AbstractSimplePojo {

	// Variables ==========================================================

	// === Final ===========================================

	private final CsrRfRcState state;

	/**
	 * All four counters must lie in the unsigned 16-bit range 0 to 65535; a value of 65536 fails
	 * construction.
	 */
	private final int txBytes;

	private final int rxBytes;

	private final int oobTxBytes;

	private final int oobRxBytes;

	// Constructors =======================================================

	private CsrRfRcInfo(final CsrRfRcState state, final int txBytes, final int rxBytes,
			final int oobTxBytes, final int oobRxBytes) throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(state);
		ArgUtils.assertUInt16(txBytes);
		ArgUtils.assertUInt16(rxBytes);
		ArgUtils.assertUInt16(oobTxBytes);
		ArgUtils.assertUInt16(oobRxBytes);
		this.state = state;
		this.txBytes = txBytes;
		this.rxBytes = rxBytes;
		this.oobTxBytes = oobTxBytes;
		this.oobRxBytes = oobRxBytes;
	}

	// Methods ============================================================

	// === Getter & Setter =================================

	public int getOobRxBytes() {
		return this.oobRxBytes;
	}

	public int getOobTxBytes() {
		return this.oobTxBytes;
	}

	public int getRxBytes() {
		return this.rxBytes;
	}

	public CsrRfRcState getState() {
		return this.state;
	}

	public int getTxBytes() {
		return this.txBytes;
	}

	// Nested Types =================================================

	public static class Builder {

		// Variables ==========================================

		private CsrRfRcState state;

		private int txBytes;

		private int rxBytes;

		private int oobTxBytes;

		private int oobRxBytes;

		// Constructors =======================================

		public Builder() {
			// The defaults, SETUP (0x00) and four zero counters, all pass the constructor checks,
			// so build works with no setter calls.
			super();
			this.state = CsrRfRcState.SETUP;
			this.txBytes = 0;
			this.rxBytes = 0;
			this.oobTxBytes = 0;
			this.oobRxBytes = 0;
		}

		public Builder(final CsrRfRcInfo csrRfRcInfo) throws IllegalArgumentException {
			super();
			ArgUtils.assertNotNull(csrRfRcInfo);

			this.state = csrRfRcInfo.getState();
			this.txBytes = csrRfRcInfo.getTxBytes();
			this.rxBytes = csrRfRcInfo.getRxBytes();
			this.oobRxBytes = csrRfRcInfo.getOobRxBytes();
			// The assignment order differs from the field order, but each field still receives its
			// own getter's value.
			this.oobTxBytes = csrRfRcInfo.getOobTxBytes();
		}

		// Methods ============================================

		public CsrRfRcInfo build() {
			// Arguments must follow the constructor order state, tx, rx, oobTx, oobRx; the four
			// are all int, so swapping two of them would still compile.
			return new CsrRfRcInfo(this.state, this.txBytes, this.rxBytes, this.oobTxBytes, this.oobRxBytes);
		}

		/**
		 * Each counter setter validates at once; setOobRxBytes(70000) throws here, before build is
		 * ever called.
		 */
		public Builder setOobRxBytes(final int oobRxBytes) throws IllegalArgumentException {
			ArgUtils.assertUInt16(oobRxBytes);
			this.oobRxBytes = oobRxBytes;
			return this;
		}

		public Builder setOobTxBytes(final int oobTxBytes) throws IllegalArgumentException {
			ArgUtils.assertUInt16(oobTxBytes);
			this.oobTxBytes = oobTxBytes;
			return this;
		}

		public Builder setRxBytes(final int rxBytes) throws IllegalArgumentException {
			ArgUtils.assertUInt16(rxBytes);
			this.rxBytes = rxBytes;
			return this;
		}

		public Builder setState(final CsrRfRcState state) throws IllegalArgumentException {
			ArgUtils.assertNotNull(state);
			this.state = state;
			return this;
		}

		public Builder setTxBytes(final int txBytes) throws IllegalArgumentException {
			ArgUtils.assertUInt16(txBytes);
			this.txBytes = txBytes;
			return this;
		}
	}
}
