/*
 * Groups a CsrMacAddress, a last-seen CsrTimestamp, a CsrRfRssi and a CsrRfBleAdv into one value.
 * The constructor is private, so instances come only from Builder, which either starts from
 * placeholder values or copies an existing instance so that a caller can change single fields. All
 * four fields are non-null: the Builder setters reject null on entry and the constructor checks
 * again when build runs.
 */
package com.valmerel.io.csr.core.model.rf;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;

public class CsrRfBleNbrInfo extends AbstractSimplePojo {

	// Variables ==========================================================

	// === Final ===========================================

	private final CsrRfBleAdv bleAdv;

	private final CsrMacAddress address;

	private final CsrRfRssi rssi;

	private final CsrTimestamp lastSeenTS;

	// Constructors =======================================================

	private CsrRfBleNbrInfo(final CsrMacAddress address, final CsrTimestamp lastSeenTS, final CsrRfRssi rssi,
			final CsrRfBleAdv bleAdv) throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(address);
		ArgUtils.assertNotNull(lastSeenTS);
		ArgUtils.assertNotNull(rssi);
		ArgUtils.assertNotNull(bleAdv);

		this.address = address;
		this.lastSeenTS = lastSeenTS;
		this.rssi = rssi;
		this.bleAdv = bleAdv;
	}

	// Methods ============================================================

	// === Getter & Setter =================================

	public CsrMacAddress getAddress() {
		return this.address;
	}

	public CsrRfBleAdv getBleAdv() {
		return this.bleAdv;
	}

	public CsrTimestamp getLastSeenTS() {
		return this.lastSeenTS;
	}

	public CsrRfRssi getRssi() {
		return this.rssi;
	}

	// Nested Types =================================================

	public static class Builder {

		// Variables ======================================

		private CsrMacAddress address;

		private CsrTimestamp lastSeenTS;

		private CsrRfRssi rssi;

		private CsrRfBleAdv bleAdv;

		// Constructors ===================================

		public Builder() {
			super();
			this.address = CsrMacAddress.INVALID;
			this.lastSeenTS = CsrTimestamp.SPECIAL_TS_1;
			this.rssi = CsrRfRssi.INVALID;
			this.bleAdv = CsrRfBleAdv.NONE;
		}

		/**
		 * Copies every field from an existing instance, so a caller can change one value, such as
		 * the RSSI, and build a new object while the original stays unchanged.
		 */
		public Builder(final CsrRfBleNbrInfo csrRfBleNbrInfo) throws IllegalArgumentException {
			super();
			ArgUtils.assertNotNull(csrRfBleNbrInfo);

			this.address = csrRfBleNbrInfo.getAddress();
			this.lastSeenTS = csrRfBleNbrInfo.getLastSeenTS();
			this.rssi = csrRfBleNbrInfo.getRssi();
			this.bleAdv = csrRfBleNbrInfo.getBleAdv();
		}

		// Methods ========================================

		public CsrRfBleNbrInfo build() {
			// Can be called repeatedly; each call creates a new instance that shares the same
			// field object references.
			return new CsrRfBleNbrInfo(this.address, this.lastSeenTS, this.rssi, this.bleAdv);
		}

		/**
		 * Setters reject null immediately and return this, so calls can be chained, and the null
		 * check inside build never fails for values set here.
		 */
		public Builder setAddress(final CsrMacAddress address) throws IllegalArgumentException {
			ArgUtils.assertNotNull(address);
			this.address = address;
			return this;
		}

		public Builder setBleAdv(final CsrRfBleAdv bleAdv) throws IllegalArgumentException {
			ArgUtils.assertNotNull(bleAdv);
			this.bleAdv = bleAdv;
			return this;
		}

		public Builder setLastSeenTS(final CsrTimestamp lastSeenTS) throws IllegalArgumentException {
			ArgUtils.assertNotNull(lastSeenTS);
			this.lastSeenTS = lastSeenTS;
			return this;
		}

		public Builder setRssi(final CsrRfRssi rssi) throws IllegalArgumentException {
			ArgUtils.assertNotNull(rssi);
			this.rssi = rssi;
			return this;
		}
	}
}
