/*
 * Uploads an IFB_RAW firmware image to the device and applies it. It sizes blocks from the
 * device's maximum payload, opens an upload handle, sends the image block by block at increasing
 * offsets, calls apply, and optionally resets the device. Cancellation is checked before each
 * block and before apply, not after. Progress counts bytes plus a fixed final share, and the
 * firmware's info is returned on success.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.ICsrClientFwUpdateCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdTimeoutException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFirmwareInfo;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCsrClientIfbRawFwUpdateTask
extends AbstractCsrClientTask<CsrFuFirmwareInfo> {

    /**
     * Extra progress units on top of the byte count, so progress does not reach max until apply,
     * and any reset, has returned.
     */
    public static final int VERIFY_WORK_PROGRESS = 100;

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCsrClientIfbRawFwUpdateTask.class);

    /**
     * Mutable and read once during execute; set it before call to have the device reset after
     * apply.
     */
    public boolean resetAfterApply;

    public final CsrFuIfbRawFirmware firmware;

    public final ICsrClientSystemCmdHandler systemCmdHandler;

    public final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler;

    public DefaultCsrClientIfbRawFwUpdateTask(CsrFuIfbRawFirmware firmware, 
            ICsrClientSystemCmdHandler systemCmdHandler, 
            ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler)
    throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(firmware);
        ArgUtils.assertNotNull(systemCmdHandler);
        ArgUtils.assertNotNull(fwUpdateCmdHandler);
        
        this.resetAfterApply = false;
        this.firmware = firmware;
        this.systemCmdHandler = systemCmdHandler;
        this.fwUpdateCmdHandler = fwUpdateCmdHandler;
    }

    @Override
    public final Object execute()
    throws InterruptedException, CsrClientNotConnectedException,
           CsrClientCmdException, CsrClientTaskException {
        int progress = 0;
        final CsrFuIfbRawFirmware firmware = this.firmware;
        final AbstractBytes fwdata = firmware.getData();
        final IByteArrDecoder decoder = new DefaultByteArrDecoder(fwdata);
        // Example: a 1000-byte image gives max 1100. With 256-byte blocks, progress goes 256, 512,
        // 768 and 1000, then 1100 after apply.
        final int max = fwdata.length()+VERIFY_WORK_PROGRESS;
        final ICsrClientSystemCmdHandler systemCmdHandler = this.systemCmdHandler;
        final int maxPayloadSize = systemCmdHandler.getMaxPayloadSize();
        LOGGER.debug("got max pl size: {}", maxPayloadSize);
        final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler = this.fwUpdateCmdHandler;
        // The handler turns the payload limit into a data block size, so the block size depends on
        // what the connected device reports.
        final int maxUploadBlockSize = fwUpdateCmdHandler.calcMaxUploadBlockSize(maxPayloadSize);
        LOGGER.debug("calc max fw block size: {}", maxUploadBlockSize);
        LOGGER.info("initUpload(IFB_RAW, {})", decoder.getRemaining());
        // The full image length is announced up front. An empty image skips the loop and goes
        // straight to apply with length zero.
        final CsrFuHandle uploadHandle = fwUpdateCmdHandler.initUpload(CsrFuFileType.IFB_RAW, decoder.getRemaining());
        LOGGER.info("upload handle: {}", uploadHandle);
        int offset = 0;
        int remaining = decoder.getRemaining();
        
        while (remaining>0) {
            this.throwIfCanceled();
            
            // The last block is cut to whatever remains. Offset and progress advance by the same
            // size, so offset always equals the bytes sent.
            final int uploadBlockSize = Math.min(maxUploadBlockSize, decoder.getRemaining());
            final UBytes block = decoder.readUBytes(uploadBlockSize);
            LOGGER.info("uploadBlock(..), size: {}", block.length());
            fwUpdateCmdHandler.uploadBlock(uploadHandle, offset, block);
            offset+=uploadBlockSize;
            progress+=uploadBlockSize;
            remaining = decoder.getRemaining();
            this.fireTaskProgress(progress, max);
            LOGGER.info("ok, remaining bytes: {}", remaining);
        }
        
        // Last point where cancel is honored; once apply is sent, the task runs to completion.
        this.throwIfCanceled();
        LOGGER.info("apply(..)");
        fwUpdateCmdHandler.apply(uploadHandle);
        
        if (this.resetAfterApply) {
            LOGGER.info("reset(..)");
            
            // A timeout from reset is logged and ignored. Other reset failures propagate, and the
            // task fails even though apply has already succeeded.
            try {
                systemCmdHandler.reset();
            }
            catch (CsrClientCmdTimeoutException e) {
                LOGGER.info("reset(..) failed with timeout, ignoring");
            }
        }
        
        progress += VERIFY_WORK_PROGRESS;
        this.fireTaskProgress(progress, max);
        LOGGER.info("done");
        return firmware.getInfo();
    }

    public ICsrClientFwUpdateCmdHandler getFwUpdateCmdHandler() {
        return this.fwUpdateCmdHandler;
    }

    public CsrFuIfbRawFirmware getIfbRawFirmware() {
        return this.firmware;
    }

    public ICsrClientSystemCmdHandler getSystemCmdHandler() {
        return this.systemCmdHandler;
    }

    public boolean isResetAfterApply() {
        return this.resetAfterApply;
    }

    public void setResetAfterApply(boolean resetAfterApply) {
        this.resetAfterApply = resetAfterApply;
    }

}
