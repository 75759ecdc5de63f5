/*
 * A list-block response whose entries are CsrRfBleNbrInfo objects. Range checks, null checks and
 * array copying all come from the generic base.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.io.csr.core.model.rf.CsrRfBleNbrInfo;

public class CsrRfBleNbrInfoLbResponse extends AbstractCsrRfLbResponse<CsrRfBleNbrInfo>{

	public CsrRfBleNbrInfoLbResponse(int totalAvailable, CsrRfBleNbrInfo[] nbrInfoList) throws IllegalArgumentException{
		super(totalAvailable, nbrInfoList);
	}
}
