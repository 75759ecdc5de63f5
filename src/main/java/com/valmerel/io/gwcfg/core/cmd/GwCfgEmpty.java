/*
 * Singleton marker type standing for an absent request or response payload.
 */
package com.valmerel.io.gwcfg.core.cmd;

public final class GwCfgEmpty {
	
	public static final GwCfgEmpty INSTANCE = new GwCfgEmpty();
	
	private GwCfgEmpty() {/* NOP */}
	
	@Override
	public String toString() {
		return "GwCfgEmpty";
	}

}
