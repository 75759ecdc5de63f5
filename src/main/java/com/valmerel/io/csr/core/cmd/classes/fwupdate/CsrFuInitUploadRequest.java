/*
 * Immutable request that opens a firmware file upload, holding the file type and the total file
 * size.
 */
package com.valmerel.io.csr.core.cmd.classes.fwupdate;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;

public class CsrFuInitUploadRequest extends AbstractSimplePojo
{
	private final CsrFuFileType fileType;
	private final long fileSize;

	public CsrFuInitUploadRequest(CsrFuFileType fileType, long fileSize) throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(fileType);
		// The size is a long so that unsigned 32-bit values up to 4294967295 fit; it is checked by
		// assertUInt32.
		ArgUtils.assertUInt32(fileSize);

		this.fileSize = fileSize;
		this.fileType = fileType;
	}

	public long getFileSize()
	{
		return this.fileSize;
	}

	public CsrFuFileType getFileType()
	{
		return this.fileType;
	}
}
