/*
 * Reads the device's firmware IDs through the system command handler, fetches the info string for
 * each one, and returns them as a CsrDeviceFirmwareInfo with the first listed ID as the active
 * one. An empty ID list yields null and no progress events.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;
import com.valmerel.io.csr.core.model.device.CsrDeviceFirmwareInfo;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;

import java.util.HashMap;

public class DefaultCsrClientGetFwInfoTask 
extends AbstractCsrClientTask<CsrDeviceFirmwareInfo> {

    public final ICsrClientSystemCmdHandler systemCmdHandler;

    public DefaultCsrClientGetFwInfoTask(
            ICsrClientSystemCmdHandler systemCmdHandler)
    throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(systemCmdHandler);
        this.systemCmdHandler = systemCmdHandler;
    }

    @Override
    public final Object execute()
    throws InterruptedException, CsrClientNotConnectedException,
           CsrClientCmdException, CsrClientTaskException {
        final ICsrClientSystemCmdHandler handler = this.systemCmdHandler;
        final CsrFirmwareId[] fwIds = handler.getFirmwareIds();
        final CsrDeviceFirmwareInfo result;
        
        if (fwIds.length == 0) {
            result = null;
        }
        else {
            // The active ID is simply the first element, so the result depends on the order the
            // handler returns.
            final CsrFirmwareId activeFwId = fwIds[0];
            int progress = 0;
            // The count is one step before the loop plus one per ID. With two IDs the events are
            // 1/3, then 2/3 and 3/3, each sent before its info query, so the last step is reported
            // before the last query completes.
            final int max = fwIds.length+1;
            this.fireTaskProgress(++progress, max);
            final HashMap<CsrFirmwareId, String> fwInfoMap = new HashMap<>();
            
            for (final CsrFirmwareId fwId : fwIds) {
                this.fireTaskProgress(++progress, max);
                final String fwInfo = handler.getFirmwareInfo(fwId);
                // A repeated ID overwrites its earlier map entry, though each repeat still costs a
                // query and a progress step.
                fwInfoMap.put(fwId, fwInfo);
            }
            
            result = new CsrDeviceFirmwareInfo(activeFwId, fwInfoMap);
        }
        
        return result;
    }

}
