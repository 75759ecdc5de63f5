/*
 * Holds the result of a transceive exchange: a non-null UBytes payload and a boolean flag, read
 * back through getData and hasMore. Both fields are final, so an instance never changes after
 * construction.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class CsrRfRcTransceiveResponse extends AbstractSimplePojo{

	private final boolean more;

	private final UBytes data;

	public CsrRfRcTransceiveResponse(boolean more, UBytes data) throws IllegalArgumentException{
		ArgUtils.assertNotNull(more);
		ArgUtils.assertNotNull(data);

		this.more = more;
		this.data = data;
	}

	public UBytes getData(){
		return this.data;
	}

	public boolean hasMore(){
		return this.more;
	}
}
