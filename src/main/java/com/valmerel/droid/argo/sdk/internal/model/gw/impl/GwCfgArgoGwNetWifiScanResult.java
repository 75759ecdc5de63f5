/*
 * Presents one Wi-Fi scan entry from the gateway-config model through the SDK interface. Band,
 * capabilities, signal strength and SSID are forwarded from the wrapped entity, the BSSID comes
 * pre-converted from the caller, and the two band checks are derived from the band string.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetMacAddress;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiScanResult;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiScanResult;

class GwCfgArgoGwNetWifiScanResult extends AbstractArgoModelForeignEntityWrapper<GwCfgNetWifiScanResult> implements ArgoGwNetWifiScanResult {

	private final ArgoGwNetMacAddress bssid;

	public GwCfgArgoGwNetWifiScanResult(
			GwCfgNetWifiScanResult foreignEntity, ArgoGwNetMacAddress bssid) {
		super(foreignEntity);
		this.bssid = bssid;
	}

	@Override
	public String getBand() {
		return foreignEntity.getBand();
	}

	@Override
	public ArgoGwNetMacAddress getBssid() {
		return bssid;
	}

	@Override
	public String getCapabilities() {
		return foreignEntity.getCapabilities();
	}

	@Override
	public int getSignalStrength() {
		return foreignEntity.getSignalStrength();
	}

	@Override
	public String getSsid() {
		return foreignEntity.getSsid();
	}

	/**
	 * Exact, case-sensitive match on the band string: a null band or any other spelling such as
	 * "2.4GHz" yields false, and isBand5Ghz works the same way with "5G".
	 */
	@Override
	public boolean isBand24Ghz() {
		return "2.4G".equals(getBand());
	}

	@Override
	public boolean isBand5Ghz() {
		return "5G".equals(getBand());
	}

}
