/*
 * Builds command specifications for the firmware update command class, pairing each command ID
 * with a timeout level and the request and response codecs that command needs. Codecs come either
 * from the inherited model codec factory or from the request codecs in this package. A null codec
 * marks a command that has no request data or no response data. createCmdSpec maps a raw numeric
 * command ID onto the matching builder method, so callers can reach the same specs either by ID or
 * by a direct call.
 */
package com.valmerel.io.csr.core.cmd.classes.fwupdate.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFuInitUploadRequest;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFuUploadBlockRequest;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFwUpdateClassConstants;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.ICsrFwUpdateClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.impl.AbstractCsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuRunMode;
import com.valmerel.io.csr.core.model.fwupdate.codec.DefaultCsrFuRunModeCodec;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

public class DefaultCsrFwUpdateClassCmdSpecFactory
        extends AbstractCsrCmdSpecFactory
        implements ICsrFwUpdateClassCmdSpecFactory {

    /**
     * The class ID and codec factory are handed to the base class, which provides the codecFactory
     * field and the buildCmdSpec method that every builder here uses.
     */
    public DefaultCsrFwUpdateClassCmdSpecFactory(ICsrModelCodecFactory codecFactory) throws IllegalArgumentException {
        super(CsrFwUpdateClassConstants.CLASS_ID, codecFactory);
    }

    @Override
    public ICsrCmdSpec<CsrEmpty, CsrFuFileType[]> createGetSupportedFileTypesCmdSpec() {

        final var respDataCodec = codecFactory.createFuFileTypeArrayCodec();

        // The request codec is null because the command sends no data, and the response is decoded
        // as an array of file types.
        return buildCmdSpec(CsrFwUpdateClassConstants.CMD_ID_GET_SUPPORTED_FILE_TYPES, ECsrCmdTimeoutLevel.SHORT,
                null, respDataCodec);

    }

    @Override
    public ICsrCmdSpec<CsrEmpty, CsrFirmwareId[]> createGetSupportedFirmwareIdsCmdSpec() {

        final var respDataCodec = codecFactory.createFirmwareIdArrayCodec();

        return buildCmdSpec(CsrFwUpdateClassConstants.CMD_ID_GET_SUPPORTED_FIRMWARE_IDS, ECsrCmdTimeoutLevel.SHORT,
                null, respDataCodec);

    }

    @Override
    public ICsrCmdSpec<CsrFuInitUploadRequest, CsrFuHandle> createInitUploadCmdSpec() {

        final var reqDataCodec = new DefaultCsrFuInitUploadRequestCodec();
        final var respDataCodec = codecFactory.createFuHandleCodec();

        // The handle this command decodes has the same type that is later carried in upload block
        // requests and passed to apply.
        return buildCmdSpec(CsrFwUpdateClassConstants.CMD_ID_INIT_UPLOAD, ECsrCmdTimeoutLevel.VERY_LONG,
                reqDataCodec, respDataCodec);

    }

    @Override
    public ICsrCmdSpec<CsrFuUploadBlockRequest, CsrEmpty> createUploadBlockCmdSpec() {

        final var reqDataCodec = new DefaultCsrFuUploadBlockRequestCodec();

        // The response codec is null, so the response type is CsrEmpty. The request payload is
        // handled by the block codec, whose data runs to the end of the payload.
        return buildCmdSpec(CsrFwUpdateClassConstants.CMD_ID_UPLOAD_BLOCK, ECsrCmdTimeoutLevel.NORMAL,
                reqDataCodec, null);

    }

    @Override
    public ICsrCmdSpec<CsrFuHandle, CsrEmpty> createApplyCmdSpec() {

        final var reqDataCodec = codecFactory.createFuHandleCodec();

        // Apply reuses the handle codec as its request codec, sending the handle that was obtained
        // from init upload.
        return buildCmdSpec(CsrFwUpdateClassConstants.CMD_ID_APPLY, ECsrCmdTimeoutLevel.VERY_LONG,
                reqDataCodec, null);

    }

    @Override
    public ICsrCmdSpec<?, ?> createCmdSpec(CsrCmdId cmdId) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdId);
        // The case labels are raw numbers and must stay in step with the CMD_ID constants used by
        // each builder. For example, an ID of 48 yields the upload block spec, while an unlisted
        // value such as 4 throws IllegalArgumentException.
        return switch (cmdId.getValue()) {
            case 1 -> createGetSupportedModesCmdSpec();
            case 16 -> createEnterModeCmdSpec();
            case 2 -> createGetSupportedFileTypesCmdSpec();
            case 3 -> createGetSupportedFirmwareIdsCmdSpec();
            case 32 -> createInitUploadCmdSpec();
            case 48 -> createUploadBlockCmdSpec();
            case 64 -> createApplyCmdSpec();
            default -> throw new IllegalArgumentException("unsupported command ID: " + cmdId);
        };
    }

    @Override
    public ICsrCmdSpec<CsrEmpty, CsrFuRunMode[]> createGetSupportedModesCmdSpec() {

        final var respDataCodec = codecFactory.createFuRunModeArrayCodec();

        return buildCmdSpec(CsrFwUpdateClassConstants.CMD_ID_GET_SUPPORTED_MODES, ECsrCmdTimeoutLevel.SHORT,
                null, respDataCodec);
    }

    @Override
    public ICsrCmdSpec<CsrFuRunMode, CsrEmpty> createEnterModeCmdSpec() {

        final var reqDataCodec = new DefaultCsrFuRunModeCodec();

        return buildCmdSpec(CsrFwUpdateClassConstants.CMD_ID_ENTER_MODE, ECsrCmdTimeoutLevel.NORMAL,
                reqDataCodec, null);
    }
}
