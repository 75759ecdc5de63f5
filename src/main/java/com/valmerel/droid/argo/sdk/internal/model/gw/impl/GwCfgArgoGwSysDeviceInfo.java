/*
 * Read-only SDK view of the gateway's system device information. Hostname, hardware model, image
 * and kernel version are each forwarded unchanged to the wrapped gateway-config entity on every
 * call, so the values are whatever that entity currently holds.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysDeviceInfo;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysDeviceInfo;

class GwCfgArgoGwSysDeviceInfo extends AbstractArgoModelForeignEntityWrapper<GwCfgSysDeviceInfo> implements ArgoGwSysDeviceInfo {

	public GwCfgArgoGwSysDeviceInfo(
			GwCfgSysDeviceInfo foreignEntity) {
		super(foreignEntity);
	}

	@Override
	public String getHostname() {
		return foreignEntity.getHostname();
	}

	@Override
	public String getHwModel() {
		return foreignEntity.getHwModel();
	}

	@Override
	public String getImage() {
		return foreignEntity.getImage();
	}

	@Override
	public String getKernelVersion() {
		return foreignEntity.getKernelVersion();
	}

}
