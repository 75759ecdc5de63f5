/*
 * Registers a fingerprint user on the device from stored template data, and returns the user as
 * the device then reports it. executeTask runs a fixed sequence on the FL4 master command handler:
 * a start command with the user, one data command per template data block, an end command, and a
 * read of the user. The I/O handler's model adapter wraps the read result into an ArgoUser. A
 * command status value of 83 from the start and end commands is mapped to two distinct failure
 * codes; other failures pass out unchanged.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDetails;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserDataExt;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

class SbtArgoTaskUserAddFp extends AbstractSbtArgoDeviceIoTask<ArgoUser> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_4;

    private final SbtUser sbtFpUser;
    private final SbtFpTemplateUserDataExt sbtFtuDataExt;

    public SbtArgoTaskUserAddFp(IArgoSbtDeviceIoHandler ioHandler,
                                SbtUser sbtFpUser, SbtFpTemplateUserDataExt sbtFtuDataExt) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtFpUser);
        ArgUtils.assertNotNull(sbtFtuDataExt);

        this.sbtFpUser = sbtFpUser;
        this.sbtFtuDataExt = sbtFtuDataExt;
    }

    @Override
    public final ArgoUser executeTask() {
        try {
            final IArgoSbtDeviceIoHandler sbtIoHandler = this.ioHandler;
            final ISbtClientFl4MasterCmdHandler sbtMasterCmdHandlerFl4 = sbtIoHandler.getFl4MasterCmdHandler();

            // The id is read once and reused, so every data block, the end command and the final
            // read address the same user as the start command.
            final SbtUserId sbtUserId = this.sbtFpUser.getId();
            try {
                sbtMasterCmdHandlerFl4.addFingerprintUserWithTemplateStart(this.sbtFpUser);
            } catch (final SbtClientCmdFailureException e) {
                // A command status value of 83 on the start step becomes
                // CMD_EC_USER_FP_ID_ALREADY_REGISTERED; any other status rethrows the original
                // failure exception.
                if (e.getCmdStatus().getValue() == 83) {
                    throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_USER_FP_ID_ALREADY_REGISTERED, e.getMessage(), e);
                } else {
                    throw e;
                }
            }

            final SbtFpTemplateDetails[] sbtFpDetailsArr = this.sbtFtuDataExt.getDetailsArr();
            // Each template detail is split into data blocks and sent in order. With an empty
            // details array no data is sent, and the end command still runs.
            for (final SbtFpTemplateDetails sbtFpDetails : sbtFpDetailsArr) {
                final SbtFpTemplateDataBlock[] sbtFpDataBlockArr = sbtFpDetails.toDataBlocks();
                for (final SbtFpTemplateDataBlock sbtFpDataBlock : sbtFpDataBlockArr) {
                    sbtMasterCmdHandlerFl4.addFingerprintUserWithTemplateData(sbtUserId, sbtFpDataBlock);
                }
            }

            try {
                sbtMasterCmdHandlerFl4.addFingerprintUserWithTemplateEnd(sbtUserId);
            } catch (final SbtClientCmdFailureException e) {
                // The same status value 83 maps differently here: on the end step it becomes
                // CMD_EC_USER_FP_TEMPLATE_SIMILAR.
                if (e.getCmdStatus().getValue() == 83) {
                    throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_USER_FP_TEMPLATE_SIMILAR, e.getMessage(), e);
                } else {
                    throw e;
                }
            }

            // The user is read back after the end command, so the returned ArgoUser reflects the
            // device's stored record rather than the input sbtFpUser.
            final SbtUser sbtUser = sbtMasterCmdHandlerFl4.readUser(sbtUserId);
            final ArgoUser argoUser = sbtIoHandler.getUserModelAdapter().wrapUser(sbtUser);
            return argoUser;
        } catch (Throwable thrown) {
            // An ArgoDeviceIoException raised in the inner catch blocks is also caught here and
            // leaves unchanged through rethrow.
            throw rethrow(thrown);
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

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
