package com.valmerel.io.gwcfg.core.cmd;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonObjectCodec;

public interface IGwCfgCmdSpec<I, O> {
	
	public String getCmdName();
	
	/**
	 * Call only when hasRequestPayload is true; the default spec throws IllegalStateException
	 * otherwise.
	 */
	public IGwCfgJsonObjectCodec<I> getRequestPayloadCodec() throws IllegalStateException;
	
	public ISimpleCodec<O, Object> getResponsePayloadCodec() throws IllegalStateException;
	
	public boolean hasRequestPayload();
	
	public boolean hasResponsePayload();
	
	public boolean isAuthenticationRequired();
	
	public String toShortString();

}
