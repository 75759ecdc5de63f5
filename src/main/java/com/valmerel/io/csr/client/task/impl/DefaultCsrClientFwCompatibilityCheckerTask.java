/*
 * Decides whether the connected device accepts a given firmware update. It asks the update command
 * handler for the supported file types, then for the supported firmware IDs, and returns TRUE only
 * when the task's file type and firmware ID each appear in the matching list. A failed check logs
 * a warning with the wanted and supported values and returns FALSE rather than throwing. Command
 * and connection errors from the handler propagate out through call.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientFwUpdateCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCsrClientFwCompatibilityCheckerTask
extends AbstractCsrClientTask<Boolean> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCsrClientFwCompatibilityCheckerTask.class);

    public final CsrFirmwareId firmwareId;

    public final CsrFuFileType fileType;

    public final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler;

    public DefaultCsrClientFwCompatibilityCheckerTask(
            CsrFirmwareId firmwareId, ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler)
    throws IllegalArgumentException {
        // Defaults the file type to IFB_RAW.
        this(firmwareId, CsrFuFileType.IFB_RAW, fwUpdateCmdHandler);
    }

    public DefaultCsrClientFwCompatibilityCheckerTask(
            CsrFirmwareId firmwareId, CsrFuFileType fileType, 
            ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler)
    throws IllegalArgumentException {
        super();
        // All three values are required; rejecting nulls here means execute needs no null checks
        // on them.
        ArgUtils.assertNotNull(firmwareId);
        ArgUtils.assertNotNull(fileType);
        ArgUtils.assertNotNull(fwUpdateCmdHandler);
        this.firmwareId = firmwareId;
        this.fileType = fileType;
        this.fwUpdateCmdHandler = fwUpdateCmdHandler;
    }

    /**
     * Linear search using equals with the task's ID on the left. An empty array gives false, and
     * duplicate entries do no harm.
     */
    private boolean isFirmwareIdSupported(CsrFirmwareId[] ids) {
        for (CsrFirmwareId id : ids) {
            if (this.firmwareId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite its name, this matches the configured fileType, which is IFB_RAW only when the short
     * constructor was used.
     */
    private boolean isIfbRawFileTypeSupported(CsrFuFileType[] fileTypes) {
        for (CsrFuFileType fileType : fileTypes) {
            if (this.fileType.equals(fileType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object execute()
    throws InterruptedException, CsrClientNotConnectedException,
           CsrClientCmdException, CsrClientTaskException {
        LOGGER.info("checking firmware compatibility..");
        
        final ICsrClientFwUpdateCmdHandler handler = this.fwUpdateCmdHandler;
        final CsrFuFileType[] fileTypes = handler.getSupportedFileTypes();
        
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("supported file types: {}", Arrays.toString(fileTypes));
        }
        
        // The file type is checked first, so on a mismatch the firmware ID query is never sent.
        if (!this.isIfbRawFileTypeSupported(fileTypes)) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn(
                        "incompatible device, file type not supported - wanted: {}, supported: {}", 
                        this.fileType, Arrays.toString(fileTypes));
            }
            return Boolean.FALSE;
        }
        
        final CsrFirmwareId[] fwIds = handler.getSupportedFirmwareIds();
        
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("supported fw IDs: {}", Arrays.toString(fwIds));
        }
        
        if (!this.isFirmwareIdSupported(fwIds)) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn(
                        "incompatible device, firmware ID not supported - wanted: {}, supported: {}", 
                        this.firmwareId, Arrays.toString(fwIds));
            }
            return Boolean.FALSE;
        }
        
        LOGGER.info("passed");
        
        return Boolean.TRUE;
    }

}
