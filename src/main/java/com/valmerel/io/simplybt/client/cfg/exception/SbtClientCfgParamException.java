/*
 * Base exception for configuration parameter failures: it keeps the parameter key and puts it at
 * the front of the detail message. Every constructor ends in the three-argument one, which builds
 * the message before handing it and the cause to SbtClientIoException.
 */
package com.valmerel.io.simplybt.client.cfg.exception;

import com.valmerel.io.simplybt.client.exception.SbtClientIoException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;

public class SbtClientCfgParamException extends SbtClientIoException{

	private static final long serialVersionUID = 1L;
	
	private final SbtCfgParamKey paramKey;
	
	
	public SbtClientCfgParamException(SbtCfgParamKey paramKey, Throwable cause) {
		this(paramKey, null, cause);
	}
	
	public SbtClientCfgParamException(SbtCfgParamKey paramKey, String message) {
		this(paramKey, message, null);
	}
	
	/**
	 * Static because it runs inside the super(...) call, before the instance exists; key K with
	 * message "bad" gives "key: K - bad", and a null message gives just "key: K".
	 */
	public static String createDetailedMessage(SbtCfgParamKey key, String message){
		try{
			final StringBuilder sb = new StringBuilder();
			
			sb.append("key: ");
			sb.append(key);
			
			if(message != null){
				sb.append(" - ");
				sb.append(message);
			}
			return sb.toString();
		}
		catch(RuntimeException ignored){
		}
		
		return message;
	}
	
	public SbtClientCfgParamException(
			SbtCfgParamKey paramKey, String message, Throwable cause){
		super(createDetailedMessage(paramKey, message), cause);
		this.paramKey = paramKey;
	}

	public SbtCfgParamKey getParamKey(){
		return paramKey;
	}
}
