/*
 * Signals that a configuration parameter key could not be found. With only a key, the detail
 * message is just "key: " plus that key.
 */
package com.valmerel.io.simplybt.client.cfg.exception;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;

public class SbtClientCfgParamNotFoundException extends SbtClientCfgParamException {

	private static final long serialVersionUID = 1L;
	
	public SbtClientCfgParamNotFoundException(
			SbtCfgParamKey key) {
		super(key, null, null);
	}

	public SbtClientCfgParamNotFoundException(SbtCfgParamKey key,
			Throwable cause) {
		super(key, cause);
	}

}
