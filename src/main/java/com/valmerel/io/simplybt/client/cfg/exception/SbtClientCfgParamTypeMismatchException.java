/*
 * Signals that a parameter's stored value was not of the expected type; the handler raises it when
 * the typed value accessor throws IllegalStateException.
 */
package com.valmerel.io.simplybt.client.cfg.exception;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;

public class SbtClientCfgParamTypeMismatchException extends SbtClientCfgParamException{

	private static final long serialVersionUID = 1L;
	
	public SbtClientCfgParamTypeMismatchException(
			SbtCfgParamKey key) {
		super(key, null, null);
	}

	public SbtClientCfgParamTypeMismatchException(SbtCfgParamKey key,
			Throwable cause) {
		super(key, cause);
	}

}
