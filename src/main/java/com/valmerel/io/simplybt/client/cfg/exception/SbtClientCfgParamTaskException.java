/*
 * Configuration parameter exception whose cause must be a SbtClientTaskException, so a failed task
 * is tied to the parameter key it concerned; both constructors defer message building to the
 * parent.
 */
package com.valmerel.io.simplybt.client.cfg.exception;

import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;

public class SbtClientCfgParamTaskException extends SbtClientCfgParamException{
	
	private static final long serialVersionUID = 1L;
	

	public SbtClientCfgParamTaskException(
			SbtCfgParamKey paramKey, String message, SbtClientTaskException cause){
		super(paramKey, message, cause);
	}
	
	public SbtClientCfgParamTaskException(
			SbtCfgParamKey paramKey, SbtClientTaskException cause){
		super(paramKey, cause);
	}

}
