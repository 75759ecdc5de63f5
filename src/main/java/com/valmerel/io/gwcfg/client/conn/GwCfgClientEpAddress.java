/*
 * Endpoint address for the GwCfg client layer: it tags an endpoint identity with the fixed type
 * "GwCfg" and renders it for display.
 */
package com.valmerel.io.gwcfg.client.conn;

import com.valmerel.iclc.io.conn.address.impl.AbstractEpAddress;

public class GwCfgClientEpAddress extends AbstractEpAddress<GwCfgClientEpIdentity> {


	public final static String EP_TYPE = "GwCfg";
	
	public GwCfgClientEpAddress(GwCfgClientEpIdentity epIdentity) throws IllegalArgumentException {
		super(EP_TYPE, epIdentity);
	}

	@Override
	public String toDisplayableString() {
		// Display form is the type prefix, a colon, then the inherited details text, e.g. "GwCfg:"
		// followed by that text.
		return EP_TYPE + ":" + details;
	}

}
