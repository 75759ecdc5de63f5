/*
 * Signals that a value offered for a configuration parameter was rejected. The key always leads
 * the message through the parent class, and any of message and cause may be supplied.
 */
package com.valmerel.io.simplybt.client.cfg.exception;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;

public class SbtClientCfgParamInvalidValueException extends SbtClientCfgParamException{

	private static final long serialVersionUID = 1L;
	
	public SbtClientCfgParamInvalidValueException(
			SbtCfgParamKey key, String message, Throwable cause) {
		super(key, message, cause);
	}

	public SbtClientCfgParamInvalidValueException(
			SbtCfgParamKey key, String message) {
		super(key, message);
	}

	public SbtClientCfgParamInvalidValueException(SbtCfgParamKey key,
			Throwable cause) {
		super(key, cause);
	}
}
