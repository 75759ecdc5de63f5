/*
 * Exposes Wi-Fi pre-shared key bytes held in pskData, either as a byte array or as a hex string
 * that HexStringUtils builds from those same bytes.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiPsk;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

class GwCfgArgoGwNetWifiPsk implements ArgoGwNetWifiPsk {

	private UBytes pskData;
	
	@Override
	public byte[] getAsByteArr() {
		return pskData.toArray();
	}

	@Override
	public String getAsHexString() {
		return HexStringUtils.ubyteArrToSimpleHexString(pskData.toArray());
	}

}
