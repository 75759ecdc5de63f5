/*
 * Immutable request carrying one firmware upload block: the upload handle, the offset and the
 * block data.
 */
package com.valmerel.io.csr.core.cmd.classes.fwupdate;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;

public class CsrFuUploadBlockRequest extends AbstractSimplePojo
{
	private final CsrFuHandle handle;
	private final long offset;
	/**
	 * The block bytes; in the upload block command they sit alongside 8 bytes of other fields
	 * (PAYLOAD_OVERHEAD_UPLOAD_BLOCK_CMD).
	 */
	private final UBytes data;

	public CsrFuUploadBlockRequest(CsrFuHandle handle, long offset, UBytes data) throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(handle);
		// The offset is a long so that the full unsigned 32-bit range fits.
		ArgUtils.assertUInt32(offset);
		ArgUtils.assertNotNull(data);

		this.handle = handle;
		this.offset = offset;
		this.data = data;
	}

	public UBytes getData()
	{
		return this.data;
	}

	public CsrFuHandle getHandle()
	{
		return this.handle;
	}

	public long getOffset()
	{
		return this.offset;
	}
}
