/*
 * Pairs a command name, which must be non-empty, with an optional map of named parameters. The map
 * may be null, and hasCmdParams tells callers which case they hold.
 */
package com.valmerel.io.gwcfg.core.cmd;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Map;

public class GwCfgCmdRequest extends AbstractSimplePojo {
	
	// ======================================================================
	// Members
	// ======================================================================
	
	private final String cmdName;
	/**
	 * May be null; the caller's map is stored by reference, so later changes to it show through
	 * getCmdParams.
	 */
	private final Map<String, Object> cmdParams;
	
	// ======================================================================
	// Construction
	// ======================================================================
	
	public GwCfgCmdRequest(final String cmdName, final Map<String, Object> cmdParams) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(cmdName);
		this.cmdName = cmdName;
		
		this.cmdParams = cmdParams;
	}
	
	// ======================================================================
	// API
	// ======================================================================
	
	public String getCmdName() {
		return this.cmdName;
	}
	
	public Map<String, Object> getCmdParams() {
		return this.cmdParams;
	}
	
	public boolean hasCmdParams() {
		// True for an empty map as well; only a null map counts as having no parameters.
		return this.cmdParams != null;
	}
	
}
