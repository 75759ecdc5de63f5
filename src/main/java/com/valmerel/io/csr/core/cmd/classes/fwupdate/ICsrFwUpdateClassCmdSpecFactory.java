/*
 * Each method returns a command spec whose type arguments fix the request and response payload
 * types, with CsrEmpty for a side that carries nothing. The upload steps link through CsrFuHandle:
 * the init-upload spec answers with a handle, and the apply spec takes one as its request. The
 * mode specs pair up the same way, since the enter-mode spec takes one CsrFuRunMode of the kind
 * the supported-modes spec returns.
 */
package com.valmerel.io.csr.core.cmd.classes.fwupdate;

import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuRunMode;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Command specs of the CSR firmware update class (file types, firmware ids, upload, apply, run modes).
 */
public interface ICsrFwUpdateClassCmdSpecFactory extends ICsrCmdSpecFactory {

    ICsrCmdSpec<CsrEmpty, CsrFuFileType[]> createGetSupportedFileTypesCmdSpec();

    ICsrCmdSpec<CsrEmpty, CsrFirmwareId[]> createGetSupportedFirmwareIdsCmdSpec();

    ICsrCmdSpec<CsrFuInitUploadRequest, CsrFuHandle> createInitUploadCmdSpec();

    ICsrCmdSpec<CsrFuUploadBlockRequest, CsrEmpty> createUploadBlockCmdSpec();

    ICsrCmdSpec<CsrFuHandle, CsrEmpty> createApplyCmdSpec();

    ICsrCmdSpec<CsrEmpty, CsrFuRunMode[]> createGetSupportedModesCmdSpec();

    ICsrCmdSpec<CsrFuRunMode, CsrEmpty> createEnterModeCmdSpec();

}
