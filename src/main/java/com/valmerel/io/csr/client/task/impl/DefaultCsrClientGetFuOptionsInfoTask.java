/*
 * Collects the device's firmware update capabilities with three handler queries (supported
 * firmware IDs, file types and run modes) and bundles the answers into a CsrFuDeviceOptionsInfo.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientFwUpdateCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuDeviceOptionsInfo;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuRunMode;

public class DefaultCsrClientGetFuOptionsInfoTask 
extends AbstractCsrClientTask<CsrFuDeviceOptionsInfo> {

    public final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler;

    public DefaultCsrClientGetFuOptionsInfoTask(
            ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler)
    throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(fwUpdateCmdHandler);
        this.fwUpdateCmdHandler = fwUpdateCmdHandler;
    }

    @Override
    public final Object execute()
    throws InterruptedException, CsrClientNotConnectedException,
           CsrClientCmdException, CsrClientTaskException {
        final ICsrClientFwUpdateCmdHandler handler = this.fwUpdateCmdHandler;
        // Progress is reported after each query as 1/3, 2/3 and 3/3. There are no cancel checks
        // between queries, so a cancel only takes effect if it is set before call starts. Any
        // failing query aborts the task without a partial result.
        final CsrFirmwareId[] fwIds = handler.getSupportedFirmwareIds();
        this.fireTaskProgress(1, 3);
        final CsrFuFileType[] fileTypes = handler.getSupportedFileTypes();
        this.fireTaskProgress(2, 3);
        final CsrFuRunMode[] runModes = handler.getSupportedModes();
        this.fireTaskProgress(3, 3);
        return new CsrFuDeviceOptionsInfo(fwIds, fileTypes, runModes);
    }

}
