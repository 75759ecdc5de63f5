/*
 * Immutable request pairing a channel handle with the bytes to send. Both must be non-null at
 * construction and stay fixed afterwards.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;

public class CsrRfRcTransceiveRequest extends AbstractSimplePojo{

	private final CsrRfRcHandle handle;

	private final UBytes sdata;

	public CsrRfRcTransceiveRequest(CsrRfRcHandle handle, UBytes sdata) throws IllegalArgumentException{
		ArgUtils.assertNotNull(handle);
		ArgUtils.assertNotNull(sdata);

		this.handle = handle;
		this.sdata = sdata;
	}

	/**
	 * Returns the field named sdata, which is the same UBytes passed to the constructor as sdata.
	 */
	public UBytes getData(){
		return this.sdata;
	}

	public CsrRfRcHandle getHandle(){
		return this.handle;
	}
}
