/*
 * A list-block response whose entries are MAC addresses. Range checks, null checks and array
 * copying all come from the generic base.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.io.csr.core.model.common.CsrMacAddress;

public class CsrRfBleNbrAddrLbResponse extends AbstractCsrRfLbResponse<CsrMacAddress>{

	public CsrRfBleNbrAddrLbResponse(int totalAvailable, CsrMacAddress[] addrList) throws IllegalArgumentException{
		super(totalAvailable, addrList);
	}
}
