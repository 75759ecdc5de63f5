/*
 * Holds one 128-bit GATT service UUID and four 16-bit characteristic UUIDs named for receive,
 * transmit and their OOB counterparts. DEFAULT is built through Builder from the DEFAULT_*
 * constants, so those constants must be declared above it. Static fields initialize from top to
 * bottom, and moving DEFAULT higher would hand null values to the constructor's null checks and
 * fail class initialization. All five fields are required to be non-null, and Builder can start
 * either from the defaults or from an existing configuration to derive a variant.
 */
package com.valmerel.io.csr.core.model.rf;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.common.CsrUuid128;
import com.valmerel.io.csr.core.model.common.CsrUuid16;

public class CsrRfRcBleCfg extends AbstractSimplePojo {

	// Constants ==========================================================

	public static final CsrUuid128 DEFAULT_GATT_SERVICE_UUID = CsrUuid128.fromString("00001000-d102-11e1-9b23-00025b00a6a6");

	/**
	 * The four default characteristic UUIDs are 0x0001 to 0x0004, one distinct value per role:
	 * receive, transmit, OOB receive and OOB transmit.
	 */
	public static final CsrUuid16 DEFAULT_GATT_CH_UUID_RX = new CsrUuid16(0x0001);

	public static final CsrUuid16 DEFAULT_GATT_CH_UUID_TX = new CsrUuid16(0x0002);

	public static final CsrUuid16 DEFAULT_GATT_CH_UUID_OOB_RX = new CsrUuid16(0x0003);

	public static final CsrUuid16 DEFAULT_GATT_CH_UUID_OOB_TX = new CsrUuid16(0x0004);

	/**
	 * Must stay after every DEFAULT_* field, because Builder() reads them while this class is
	 * still initializing and would otherwise see null.
	 */
	public static final CsrRfRcBleCfg DEFAULT = new Builder().build();

	// Variables ==========================================================

	// === Final ===========================================

	private final CsrUuid128 gattServiceUuid;

	private final CsrUuid16 gattChUuidRx;

	private final CsrUuid16 gattChUuidTx;

	private final CsrUuid16 gattChUuidOobRx;

	private final CsrUuid16 gattChUuidOobTx;

	// Constructors =======================================================

	public CsrRfRcBleCfg(final CsrUuid128 gattServiceUuid, final CsrUuid16 gattChUuidRx, final CsrUuid16 gattChUuidTx,
			final CsrUuid16 gattChUuidOobRx, final CsrUuid16 gattChUuidOobTx) {
		super();
		ArgUtils.assertNotNull(gattServiceUuid);
		ArgUtils.assertNotNull(gattChUuidRx);
		ArgUtils.assertNotNull(gattChUuidTx);
		ArgUtils.assertNotNull(gattChUuidOobRx);
		ArgUtils.assertNotNull(gattChUuidOobTx);
		this.gattServiceUuid = gattServiceUuid;
		this.gattChUuidRx = gattChUuidRx;
		this.gattChUuidTx = gattChUuidTx;
		this.gattChUuidOobRx = gattChUuidOobRx;
		this.gattChUuidOobTx = gattChUuidOobTx;
	}

	// Methods ============================================================

	// === Getter & Setter =================================

	public CsrUuid16 getGattChUuidOobRx() {
		return this.gattChUuidOobRx;
	}

	public CsrUuid16 getGattChUuidOobTx() {
		return this.gattChUuidOobTx;
	}

	public CsrUuid16 getGattChUuidRx() {
		return this.gattChUuidRx;
	}

	public CsrUuid16 getGattChUuidTx() {
		return this.gattChUuidTx;
	}

	public CsrUuid128 getGattServiceUuid() {
		return this.gattServiceUuid;
	}

	// Nested Types =================================================

	public static class Builder {

		// Variables ==========================================

		private CsrUuid128 gattServiceUuid;

		private CsrUuid16 gattChUuidRx;

		private CsrUuid16 gattChUuidTx;

		private CsrUuid16 gattChUuidOobRx;

		private CsrUuid16 gattChUuidOobTx;

		// Constructors =======================================

		public Builder() {
			super();
			this.gattServiceUuid = DEFAULT_GATT_SERVICE_UUID;
			this.gattChUuidRx = DEFAULT_GATT_CH_UUID_RX;
			this.gattChUuidTx = DEFAULT_GATT_CH_UUID_TX;
			this.gattChUuidOobRx = DEFAULT_GATT_CH_UUID_OOB_RX;
			this.gattChUuidOobTx = DEFAULT_GATT_CH_UUID_OOB_TX;
		}

		/**
		 * Copies all five UUIDs from an existing configuration, so a variant can differ from it in
		 * a single field.
		 */
		public Builder(final CsrRfRcBleCfg rcBleCfg) throws IllegalArgumentException {
			super();
			ArgUtils.assertNotNull(rcBleCfg);

			this.gattServiceUuid = rcBleCfg.getGattServiceUuid();
			this.gattChUuidRx = rcBleCfg.getGattChUuidRx();
			this.gattChUuidTx = rcBleCfg.getGattChUuidTx();
			this.gattChUuidOobRx = rcBleCfg.getGattChUuidOobRx();
			this.gattChUuidOobTx = rcBleCfg.getGattChUuidOobTx();
		}

		// Methods ============================================

		public CsrRfRcBleCfg build() {
			// The constructor repeats the null checks, so build cannot produce a configuration
			// with a missing UUID.
			return new CsrRfRcBleCfg(this.gattServiceUuid, this.gattChUuidRx, this.gattChUuidTx, this.gattChUuidOobRx,
					this.gattChUuidOobTx);
		}

		/**
		 * Each setter rejects null on entry and returns this for chaining, so a bad value fails at
		 * the call that supplies it rather than later in build.
		 */
		public Builder setGattChUuidOobRx(final CsrUuid16 gattChUuidOobRx) throws IllegalArgumentException {
			ArgUtils.assertNotNull(gattChUuidOobRx);
			this.gattChUuidOobRx = gattChUuidOobRx;
			return this;
		}

		public Builder setGattChUuidOobTx(final CsrUuid16 gattChUuidOobTx) throws IllegalArgumentException {
			ArgUtils.assertNotNull(gattChUuidOobTx);
			this.gattChUuidOobTx = gattChUuidOobTx;
			return this;
		}

		public Builder setGattChUuidRx(final CsrUuid16 gattChUuidRx) throws IllegalArgumentException {
			ArgUtils.assertNotNull(gattChUuidRx);
			this.gattChUuidRx = gattChUuidRx;
			return this;
		}

		public Builder setGattChUuidTx(final CsrUuid16 gattChUuidTx) throws IllegalArgumentException {
			ArgUtils.assertNotNull(gattChUuidTx);
			this.gattChUuidTx = gattChUuidTx;
			return this;
		}

		public Builder setGattServiceUuid(final CsrUuid128 gattServiceUuid) throws IllegalArgumentException {
			ArgUtils.assertNotNull(gattServiceUuid);
			this.gattServiceUuid = gattServiceUuid;
			return this;
		}
	}
}
