/*
 * Reads all fingerprint templates stored on the device for one fingerprint-type user and returns
 * them as one SDK model object. executeTask fetches the user's template record, then calls
 * doReadTemplateData for each template info in array order. That helper requests the template
 * bytes block by block at advancing offsets until the declared size is covered. Cancellation is
 * checked before each template and before each block request, so a cancel takes effect between
 * device commands. The task needs master mode and feature level FL_4.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserDataExt;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDetails;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateId;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateInfo;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserData;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserDataExt;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

import java.util.ArrayList;

import lombok.SneakyThrows;

class SbtArgoTaskFpReadTemplate extends AbstractSbtArgoDeviceIoTask<ArgoFpTemplateUserDataExt> {

    public static final boolean MASTER_MODE_REQUIRED;

    public static final SbtFeatureLevel FEATURE_LEVEL_MIN;

    private final SbtUserId sbtFpUserId;

    public SbtArgoTaskFpReadTemplate(IArgoSbtDeviceIoHandler ioHandler, SbtUserId sbtFpUserId) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtFpUserId);
        this.sbtFpUserId = sbtFpUserId;

        // Any other user type is rejected here, so the template read commands are only sent for
        // fingerprint users.
        if (!SbtUserType.FINGERPRINT.equals(sbtFpUserId.getType())) {
            throw new IllegalArgumentException("invalid userID: " + sbtFpUserId);
        }
    }

    /**
     * Builds one template's details from its blocks; the sbtFpUserId parameter shadows the field,
     * and executeTask passes the field itself.
     */
    private SbtFpTemplateDetails doReadTemplateData(final SbtUserId sbtFpUserId, final SbtFpTemplateInfo tplInfo)
        throws IllegalArgumentException, InterruptedException, ArgoDeviceIoException, SbtClientCmdException,
        SbtClientNotConnectedException {

        ArgUtils.assertNotNull(sbtFpUserId);
        ArgUtils.assertNotNull(tplInfo);

        final ISbtClientFl4MasterCmdHandler fl4MasterCmdHandler = ioHandler.getFl4MasterCmdHandler();
        final SbtFpTemplateId tplId = tplInfo.getTemplateId();
        final int totalDataSize = tplInfo.getDataSize();
        // Grows by each returned block's length. If a 300-byte template comes back as blocks of
        // 128, 128 and 44 bytes, requests go to offsets 0, 128 and 256, and the loop stops once
        // the offset reaches 300. A data size of 0 skips the loop and builds from an empty list.
        int readOffset = 0;

        final ArrayList<SbtFpTemplateDataBlock> tplDataBlocks = new ArrayList<>();
        while (readOffset < totalDataSize) {
            try {
                checkCanceled();
                final SbtFpTemplateDataBlock block = //
                    fl4MasterCmdHandler.readFingerprintTemplateDataBlock(sbtFpUserId, tplId, readOffset)
                        .getFpTemplateDataBlock();

                tplDataBlocks.add(block);

                final int blockDataSize = block.getDataBlock().length();
                // An empty block would leave readOffset unchanged and repeat the same request
                // forever, so the read is aborted instead.
                if (blockDataSize == 0) {
                    throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_USER_FP_TEMPLATE_READ_FAILED,
                        "aborted, got empty template block - id:" + tplId + ", offset: " + readOffset);
                }
                readOffset += blockDataSize;
            } catch (final SbtClientCmdFailureException e) {
                // Only command failures are translated here, into a template read failure naming
                // the template ID; the other declared exceptions propagate to the caller as they
                // are.
                throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_USER_FP_TEMPLATE_READ_FAILED,
                    "failed to read template: " + tplId.getValue(), e);
            }
        }

        return SbtFpTemplateDetails.createFromDataBlocks(tplInfo, tplDataBlocks);
    }

    @Override
    @SneakyThrows
    public final Object executeTask() {
        final IArgoSbtDeviceIoHandler ioHandler = this.ioHandler;
        final SbtFpTemplateUserData tplUserData = ioHandler.getFl4MasterCmdHandler().readUser(sbtFpUserId)
            .getFpTemplateUserData();

        // A user record with no template data is reported as not found rather than as an empty
        // result.
        if (tplUserData == null) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_USER_FP_TEMPLATE_NOT_FOUND,
                "no template assigned to user");
        } else {
            final SbtFpTemplateUserDataExt.Builder tplUserDetailsBuilder = new SbtFpTemplateUserDataExt.Builder();
            tplUserDetailsBuilder.setTemplateType(tplUserData.getTemplateType());

            // An empty info array yields a result carrying only the template type and no details.
            for (final SbtFpTemplateInfo tplInfo : tplUserData.getInfoArr()) {
                checkCanceled();

                tplUserDetailsBuilder.addDetails(doReadTemplateData(sbtFpUserId, tplInfo));
            }

            final SbtFpTemplateUserDataExt tplUserDataExt = tplUserDetailsBuilder.build();
            // The core-level result is turned into the SDK model type by the handler's fingerprint
            // model adapter.
            return ioHandler.getFingerprintModelAdapter().wrapFpTemplateUserDataExt(tplUserDataExt);
        }
    }

    @Override
    public final SbtFeatureLevel getRequiredFeatureLevel() {
        return FEATURE_LEVEL_MIN;
    }

    @Override
    public final boolean requiresMasterMode() {
        return MASTER_MODE_REQUIRED;
    }

    static {
        MASTER_MODE_REQUIRED = true;
        FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_4;
    }

}
