/*
 * Signals that writing a configuration parameter was refused. It accepts message, cause or both,
 * and the parent puts the parameter key before any message.
 */
package com.valmerel.io.simplybt.client.cfg.exception;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;

public class SbtClientCfgParamWriteNotPermittedException extends SbtClientCfgParamException{

	private static final long serialVersionUID = 1L;
	
	public SbtClientCfgParamWriteNotPermittedException(
			SbtCfgParamKey key, String message, Throwable cause) {
		super(key, message, cause);
	}

	public SbtClientCfgParamWriteNotPermittedException(
			SbtCfgParamKey key, String message) {
		super(key, message);
	}

	public SbtClientCfgParamWriteNotPermittedException(SbtCfgParamKey key,
			Throwable cause) {
		super(key, cause);
	}
}
