/*
 * Wraps the firmware-update command class. Each command method pairs one pre-built spec with a
 * request value (an enum value, a request object or the shared empty value) and passes both to the
 * execution strategy, casting the result to the expected type where there is one. The specs are
 * created once in the constructor and reused on every call. initUpload returns the CsrFuHandle
 * type that uploadBlock and apply take, so the handle is passed from initUpload to those two
 * calls. calcMaxUploadBlockSize is pure arithmetic and sends nothing.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientFwUpdateCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFuInitUploadRequest;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFuUploadBlockRequest;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.ICsrFwUpdateClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuRunMode;

/**
 * CSR firmware update command handler implementation.
 *
 * @see ICsrClientFwUpdateCmdHandler
 *
 */
public class DefaultCsrClientFwUpdateCmdHandler implements ICsrClientFwUpdateCmdHandler {
    // Constants:
    public static final int UPLOAD_BLOCK_OVERHEAD = 8; ///< overhead of upload block command (in bytes)

    // Properties:
    public final ICsrClientCmdExecutionStrategy execStrategy;            ///< command execution strategy

    // Command spec instances:
    public final ICsrCmdSpec getSupportedFileTypesSpec;    ///< command specification
    /**
     * None of the seven specs is reassigned after the constructor, and each command method uses
     * exactly one of them.
     */
    public final ICsrCmdSpec getSupportedFirmwareIdsSpec; ///< command specification
    public final ICsrCmdSpec getSupportedModesSpec;        ///< command specification
    public final ICsrCmdSpec enterModeSpec;                ///< command specification
    public final ICsrCmdSpec initUploadSpec;               ///< command specification
    public final ICsrCmdSpec uploadBlockSpec;              ///< command specification
    public final ICsrCmdSpec applySpec;                    ///< command specification

    /**
     * Constructs a new instance.
     *
     * @param execStrategy      the command execution strategy (not {@code null})
     * @param specFactory       the command specification factory (not {@code null})
     * @throws IllegalArgumentException if any argument is {@code null}
     */
    public DefaultCsrClientFwUpdateCmdHandler(ICsrClientCmdExecutionStrategy execStrategy, ICsrFwUpdateClassCmdSpecFactory specFactory)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(execStrategy);
        ArgUtils.assertNotNull(specFactory);

        this.execStrategy = execStrategy;
        // Specs are created eagerly, so a failing factory method surfaces at construction rather
        // than at the first command, and every spec exists even if its command is never sent.
        this.getSupportedFileTypesSpec    = specFactory.createGetSupportedFileTypesCmdSpec();
        this.getSupportedFirmwareIdsSpec  = specFactory.createGetSupportedFirmwareIdsCmdSpec();
        this.getSupportedModesSpec        = specFactory.createGetSupportedModesCmdSpec();
        this.enterModeSpec                = specFactory.createEnterModeCmdSpec();
        this.initUploadSpec               = specFactory.createInitUploadCmdSpec();
        this.uploadBlockSpec              = specFactory.createUploadBlockCmdSpec();
        this.applySpec                    = specFactory.createApplyCmdSpec();
    }

    // ICsrClientFwUpdateCmdHandler methods:
    @Override
    public void apply(CsrFuHandle fwImageHandle)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(fwImageHandle);
        // The processed result of the apply command is discarded; failure is reported only through
        // the exceptions thrown by the strategy.
        execStrategy.execAndProcessCmd(applySpec, fwImageHandle);
    }

    @Override
    public int calcMaxUploadBlockSize(int communicationUnitSize)
            throws IllegalArgumentException {
        // The lower bound equals the overhead, so the subtraction below cannot go negative. For
        // example, a unit size of 64 gives 64 − 8 = 56 bytes of payload per block.
        ArgUtils.assertInRange(communicationUnitSize, UPLOAD_BLOCK_OVERHEAD, 0xFFFF);

        return communicationUnitSize - UPLOAD_BLOCK_OVERHEAD;
    }

    @Override
    public void enterMode(CsrFuRunMode mode)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(mode);
        execStrategy.execAndProcessCmd(enterModeSpec, mode);
    }

    @Override
    public ICsrClientCmdExecutionStrategy   getCmdExecutionStrategy() {
        return execStrategy;
    }

    @Override
    public CsrFuFileType[] getSupportedFileTypes()
            throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        // CsrEmpty.INSTANCE is sent because this command takes no request data. The cast assumes
        // the spec's processed response is a CsrFuFileType array; any other type would throw
        // ClassCastException.
        return (CsrFuFileType[]) execStrategy.execAndProcessCmd(getSupportedFileTypesSpec, CsrEmpty.INSTANCE);
    }

    @Override
    public CsrFirmwareId[] getSupportedFirmwareIds()
            throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        return (CsrFirmwareId[]) execStrategy.execAndProcessCmd(getSupportedFirmwareIdsSpec, CsrEmpty.INSTANCE);
    }

    @Override
    public CsrFuRunMode[] getSupportedModes()
            throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        // Same pattern as the other query methods: an empty request, with a cast that depends on
        // what the spec produces.
        return (CsrFuRunMode[]) execStrategy.execAndProcessCmd(getSupportedModesSpec, CsrEmpty.INSTANCE);
    }

    @Override
    public CsrFuHandle  initUpload(CsrFuFileType fileType, long fileSize)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        // Unlike apply and enterMode, this method checks no arguments itself; fileType and
        // fileSize go straight into the request object.
        CsrFuInitUploadRequest request = new CsrFuInitUploadRequest(fileType, fileSize);
        // The handle returned here is of the type that uploadBlock and apply expect.
        return (CsrFuHandle) execStrategy.execAndProcessCmd(initUploadSpec, request);
    }

    @Override
    public void  uploadBlock(CsrFuHandle fwImageHandle, long offset, UBytes data)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        // The handle, offset and data are bundled into one request without local checks, and the
        // command's result is discarded. Nothing here limits the length of data to
        // calcMaxUploadBlockSize.
        CsrFuUploadBlockRequest request = new CsrFuUploadBlockRequest(fwImageHandle, offset, data);
        execStrategy.execAndProcessCmd(uploadBlockSpec, request);
    }
}
