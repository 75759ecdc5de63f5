/*
 * Read-only SDK view of the gateway's backend information. Name and version are forwarded to the
 * wrapped gateway-config entity on each call, with no conversion or caching here.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysBackendInfo;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysBackendInfo;

class GwCfgArgoGwSysBackendInfo extends AbstractArgoModelForeignEntityWrapper<GwCfgSysBackendInfo> implements ArgoGwSysBackendInfo {

	public GwCfgArgoGwSysBackendInfo(GwCfgSysBackendInfo foreignEntity) {
		super(foreignEntity);
	}

	@Override
	public String getName() {
		return foreignEntity.getName();
	}

	@Override
	public String getVersion() {
		return foreignEntity.getVersion();
	}

}
