/*
 * Wraps a single command result of any type: null, a GwCfgCmdError, or an ordinary payload.
 * Callers test isCmdError before calling getResponseResultAsCmdError, which otherwise throws for
 * non-error results.
 */
package com.valmerel.io.gwcfg.core.cmd;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

public class GwCfgCmdResponse extends AbstractSimplePojo {
	
	// ======================================================================
	// Members
	// ======================================================================
	
	private final Object responseResult;
	
	// ======================================================================
	// Construction
	// ======================================================================
	
	public GwCfgCmdResponse() {
		// The no-argument form gives a response with a null result, so hasResponseResult returns
		// false.
		this(null);
	}
	
	public GwCfgCmdResponse(final Object responseResult) {
		this.responseResult = responseResult;
	}
	
	// ======================================================================
	// API
	// ======================================================================
	
	public Object getResponseResult() {
		return this.responseResult;
	}
	
	public GwCfgCmdError getResponseResultAsCmdError() throws IllegalStateException {
		try {
			// A null result casts without error, so this returns null rather than throwing; any
			// other non-error type raises ClassCastException, which is rethrown as
			// IllegalStateException with the cast failure as its cause.
			return (GwCfgCmdError) this.responseResult;
		} catch (ClassCastException e) {
			throw new IllegalStateException("not an error reponse", e);
		}
	}
	
	public boolean hasResponseResult() {
		return this.responseResult != null;
	}
	
	public boolean isCmdError() {
		return responseResult instanceof GwCfgCmdError;
	}

}
