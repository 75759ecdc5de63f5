/*
 * Firmware update commands: queries for supported run modes, firmware IDs and file types,
 * enterMode, then initUpload returning a handle for a file of given type and length, uploadBlock
 * at byte offsets under that handle, and apply on it. The handle ties blocks and apply to one
 * initUpload.
 */
package com.valmerel.io.csr.client.cmd;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuRunMode;

public interface ICsrClientFwUpdateCmdHandler extends ICsrClientCmdHandler {

	public CsrFuRunMode[] getSupportedModes() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public CsrFirmwareId[] getSupportedFirmwareIds() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public CsrFuFileType[] getSupportedFileTypes() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public void enterMode(
			CsrFuRunMode fuMode
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public CsrFuHandle initUpload(
			CsrFuFileType fileType,
			long fileLength
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Offset is a long, like fileLength, and is passed with each block, so blocks carry their own
	 * position.
	 */
	public void uploadBlock(
			CsrFuHandle fuHandle,
			long offset,
			UBytes fileBlock
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public void apply(
			CsrFuHandle fuHandle
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Unlike the command methods it declares neither InterruptedException nor connection or
	 * command exceptions; it maps an APDU size limit to a block size for uploadBlock.
	 */
	public int calcMaxUploadBlockSize(
			int apduMaxSize
		) throws IllegalArgumentException;

}
