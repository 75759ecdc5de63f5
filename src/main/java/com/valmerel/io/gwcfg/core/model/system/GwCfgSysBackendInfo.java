package com.valmerel.io.gwcfg.core.model.system;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

/**
 * Name and version of the backend software a gateway runs.
 */
public class GwCfgSysBackendInfo extends AbstractSimplePojo {

	private final String name;

	private final String version;

	public GwCfgSysBackendInfo(final String name, final String version) {
		this.name = name;
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}
}
