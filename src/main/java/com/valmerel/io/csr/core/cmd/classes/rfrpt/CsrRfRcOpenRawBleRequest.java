/*
 * Immutable request that pairs a MAC address with the CsrRfRcBleCfg channel configuration used to
 * open a raw BLE channel. The constructor rejects null for either argument, and both fields are
 * final, so the getters return the checked values.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.rf.CsrRfRcBleCfg;

public class CsrRfRcOpenRawBleRequest extends AbstractSimplePojo{

	private final CsrMacAddress address;
	private final CsrRfRcBleCfg channelCfg;

	public CsrRfRcOpenRawBleRequest(CsrMacAddress address, CsrRfRcBleCfg channelCfg) throws IllegalArgumentException{
		ArgUtils.assertNotNull(address);
		ArgUtils.assertNotNull(channelCfg);

		this.address = address;
		this.channelCfg = channelCfg;
	}

	public CsrMacAddress getAddress(){
		return this.address;
	}

	public CsrRfRcBleCfg getChannelCfg(){
		return this.channelCfg;
	}
}
