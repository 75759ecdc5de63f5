/*
 * Configuration parameter exception whose cause must be a SbtClientCmdException, so a failed
 * command is reported together with the parameter key it concerned; both constructors pass
 * straight to the parent, which builds the "key: ..." message.
 */
package com.valmerel.io.simplybt.client.cfg.exception;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;

public class SbtClientCfgParamCmdException extends SbtClientCfgParamException{
	
	private static final long serialVersionUID = 1L;
	

	public SbtClientCfgParamCmdException(
			SbtCfgParamKey paramKey, String message, SbtClientCmdException cause){
		super(paramKey, message, cause);
	}
	
	public SbtClientCfgParamCmdException(
			SbtCfgParamKey paramKey, SbtClientCmdException cause){
		super(paramKey, cause);
	}

}
