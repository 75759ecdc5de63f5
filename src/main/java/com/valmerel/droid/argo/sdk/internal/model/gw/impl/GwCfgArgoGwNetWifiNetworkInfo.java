/*
 * Adapts a gateway-config Wi-Fi network record to the SDK's ArgoGwNetWifiNetworkInfo interface.
 * SSID and Wi-Fi generation are read from the wrapped entity on each call, while the BSSID is
 * supplied already converted when the object is constructed.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetMacAddress;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiNetworkInfo;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiNetworkInfo;

class GwCfgArgoGwNetWifiNetworkInfo extends AbstractArgoModelForeignEntityWrapper<GwCfgNetWifiNetworkInfo> implements ArgoGwNetWifiNetworkInfo {

	/**
	 * Held separately because it is an SDK MAC-address type rather than a value read from the
	 * wrapped entity.
	 */
	private final ArgoGwNetMacAddress bssid;

	public GwCfgArgoGwNetWifiNetworkInfo(
			GwCfgNetWifiNetworkInfo foreignEntity, ArgoGwNetMacAddress bssid) {
		super(foreignEntity);
		this.bssid = bssid;
	}

	@Override
	public ArgoGwNetMacAddress getBssid() {
		return bssid;
	}

	@Override
	public String getSsid() {
		return foreignEntity.getSsid();
	}

	@Override
	public int getWifiGen() {
		return foreignEntity.getWifiGen();
	}

}
