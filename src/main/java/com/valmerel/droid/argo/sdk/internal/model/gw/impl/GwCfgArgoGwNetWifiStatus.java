/*
 * Wraps a gateway-config Wi-Fi status so the SDK can read the WPA state, the details of the
 * connected network and the RSNA 4-way handshake failure count. The WPA state and network info
 * arrive already converted to SDK types, and only the failure count is read from the wrapped
 * entity.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiNetworkInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiStatus;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiWpaState;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiStatus;

class GwCfgArgoGwNetWifiStatus extends AbstractArgoModelForeignEntityWrapper<GwCfgNetWifiStatus> implements ArgoGwNetWifiStatus {

	private final ArgoGwNetWifiWpaState wpaState;

	/**
	 * May be null: hasNetworkInfo reports whether it was given, and getNetworkInfo returns it
	 * without checking.
	 */
	private final ArgoGwNetWifiNetworkInfo networkInfo;
	
	public GwCfgArgoGwNetWifiStatus(
			GwCfgNetWifiStatus gwCfgNetWifiStatus, ArgoGwNetWifiWpaState wpaState, ArgoGwNetWifiNetworkInfo networkInfo) {
		super(gwCfgNetWifiStatus);
		
		// The WPA state is mandatory, unlike networkInfo.
		ArgUtils.assertNotNull(wpaState);
		this.wpaState = wpaState;
		this.networkInfo = networkInfo;
	}

	@Override
	public ArgoGwNetWifiNetworkInfo getNetworkInfo() {
		return networkInfo;
	}

	@Override
	public int getRsna4WayHsFailures() {
		return foreignEntity.getRsna4WayHsFailures();
	}

	@Override
	public ArgoGwNetWifiWpaState getWpaState() {
		return wpaState;
	}

	@Override
	public boolean hasNetworkInfo() {
		return networkInfo != null;
	}

}
