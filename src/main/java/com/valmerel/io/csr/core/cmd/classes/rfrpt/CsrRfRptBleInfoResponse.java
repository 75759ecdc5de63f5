/*
 * Carries a device's BLE status: its address, whether it is scanning and advertising, and its
 * maximum and active connection counts. Instances come either from the public constructor or from
 * the nested Builder, whose setters validate each value when it is set and return the builder for
 * chaining. Both paths end in the private constructor, which repeats the null check and the
 * unsigned 8-bit checks.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;

public class CsrRfRptBleInfoResponse extends AbstractSimplePojo{

	public static class Builder{

		/**
		 * These defaults let build() succeed even if no setter is called: the address starts as
		 * CsrMacAddress.INVALID, both flags as false and both counts as zero.
		 */
		private CsrMacAddress address = CsrMacAddress.INVALID;
		private boolean scanning = false;
		private boolean advertising = false;
		private int maxConns = 0;
		private int activeConns = 0;

		public CsrRfRptBleInfoResponse build(){
			return new CsrRfRptBleInfoResponse(this.address, this.scanning, this.advertising, this.maxConns, this.activeConns, 0);
		}

		/**
		 * Fails fast on out-of-range input, leaving the builder's previous value unchanged.
		 */
		public Builder setActiveConns(int activeConns) throws IllegalArgumentException{
			ArgUtils.assertUInt8(activeConns);

			this.activeConns = activeConns;
			return this;
		}

		public Builder setAddress(CsrMacAddress address) throws IllegalArgumentException{
			ArgUtils.assertNotNull(address);

			this.address = address;
			return this;
		}

		public Builder setAdvertising(boolean advertising){
			this.advertising = advertising;
			return this;
		}

		public Builder setMaxConns(int maxConns) throws IllegalArgumentException{
			ArgUtils.assertUInt8(maxConns);

			this.maxConns = maxConns;
			return this;
		}

		public Builder setScanning(boolean scanning){
			this.scanning = scanning;
			return this;
		}
	}

	private final CsrMacAddress address;
	private final boolean scanning;
	private final boolean advertising;
	private final int maxConns;
	private final int activeConns;

	public CsrRfRptBleInfoResponse(CsrMacAddress address, boolean scanning, boolean advertising, int maxConns, int activeConns, int bufSize){
		this(address, scanning, advertising, maxConns, activeConns);
	}

	/**
	 * maxConns and activeConns must each lie in 0–255. For example, 256 is rejected with
	 * IllegalArgumentException.
	 */
	private CsrRfRptBleInfoResponse(CsrMacAddress address, boolean scanning, boolean advertising, int maxConns, int activeConns) throws IllegalArgumentException{
		super();

		ArgUtils.assertNotNull(address);
		ArgUtils.assertUInt8(maxConns);
		ArgUtils.assertUInt8(activeConns);

		this.address = address;
		this.scanning = scanning;
		this.advertising = advertising;
		this.maxConns = maxConns;
		this.activeConns = activeConns;
	}

	public int getActiveConns(){
		return this.activeConns;
	}

	public CsrMacAddress getAddress(){
		return this.address;
	}

	public int getMaxConns(){
		return this.maxConns;
	}

	public boolean isAdvertising(){
		return this.advertising;
	}

	public boolean isScanning(){
		return this.scanning;
	}
}
