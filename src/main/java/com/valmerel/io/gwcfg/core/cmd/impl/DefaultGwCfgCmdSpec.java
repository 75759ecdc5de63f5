/*
 * Stores a non-empty command name, an authentication flag and two optional codecs in final fields.
 * A null codec means that side carries no payload: hasRequestPayload or hasResponsePayload returns
 * false, and the matching codec getter throws IllegalStateException. Callers therefore test the
 * has-method before fetching a codec.
 */
package com.valmerel.io.gwcfg.core.cmd.impl;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpec;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonObjectCodec;

public class DefaultGwCfgCmdSpec<I, O> extends AbstractSimplePojo implements IGwCfgCmdSpec<I, O> {
	
	// ======================================================================
	// Members
	// ======================================================================
	
	private final String cmdName;
	private final boolean authenticationRequired;
	/**
	 * Null when the command sends no request payload.
	 */
	private final IGwCfgJsonObjectCodec<I> requestPayloadCodec;
	/**
	 * Null when the command returns no response payload.
	 */
	private final ISimpleCodec<O, Object> responsePayloadCodec;
	
	// ======================================================================
	// Construction
	// ======================================================================
	
	public DefaultGwCfgCmdSpec(final String cmdName, 
			                   final boolean authenticationRequired, 
			                   final IGwCfgJsonObjectCodec<I> requestPayloadCodec, 
			                   final ISimpleCodec<O, Object> responsePayloadCodec) throws IllegalArgumentException {
		// The name is checked before any field is set, so an empty name fails construction; the
		// flag and both codecs are taken as given, null included.
		ArgUtils.assertStringNotEmpty(cmdName);
		this.cmdName = cmdName;
		
		this.authenticationRequired = authenticationRequired;
		this.requestPayloadCodec = requestPayloadCodec;
		this.responsePayloadCodec = responsePayloadCodec;
	}

	// ======================================================================
	// Implementation of IGwCfgCmdSpec
	// ======================================================================
	
	@Override
	public String getCmdName() {
		return this.cmdName;
	}
	
	@Override
	public IGwCfgJsonObjectCodec<I> getRequestPayloadCodec() throws IllegalStateException {
		// Read into a local and checked here, so a missing codec fails at this call with
		// IllegalStateException and not later in the caller with a NullPointerException.
		IGwCfgJsonObjectCodec<I> result = this.requestPayloadCodec;
		if (result == null) {
			throw new IllegalStateException("not available");
		}
		return result;
	}

	@Override
	public ISimpleCodec<O, Object> getResponsePayloadCodec() throws IllegalStateException {
		// Same rule as the request codec: a null response codec, as for logout or reboot, throws
		// here.
		ISimpleCodec<O, Object> result = this.responsePayloadCodec;
		if (result == null) {
			throw new IllegalStateException("not available");
		}
		return result;
	}
	
	@Override
	public boolean hasRequestPayload() {
		// Derived only from codec presence, with no separate flag, so the has-method and the
		// getter cannot disagree.
		return this.requestPayloadCodec != null;
	}
	
	@Override
	public boolean hasResponsePayload() {
		return this.responsePayloadCodec != null;
	}
	
	@Override
	public boolean isAuthenticationRequired() {
		return this.authenticationRequired;
	}

	@Override
	public String toShortString() {
		// Gives only the runtime simple class name and the command name, for example
		// [class=DefaultGwCfgCmdSpec, cmdName=auth.login], and leaves out the codecs and the auth
		// flag.
		StringBuilder sb = new StringBuilder();
		sb.append("[class=");
		sb.append(this.getClass().getSimpleName());
		sb.append(", cmdName=");
		sb.append(this.cmdName);
		sb.append("]");
		return sb.toString();
	}

}
