/*
 * Erases a set of users through the Fl2 master command handler. It encodes each user ID and the
 * optional leading and trailer signaling into TLVs, lets SbtTlvUtils group them into blocks
 * against the session's maximum payload, then sends one eraseUsersRaw per block. Progress is
 * reported in users, and the result is the number of commands sent.
 */
package com.valmerel.io.simplybt.client.task.impl;

import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.utils.SbtTlvUtils;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import java.util.ArrayList;
import java.util.List;

public class SbtClientFl2EraseUsersTask extends AbstractSbtClientTask<Integer> {

    /**
     * Used by the constructors that take no signaling; the constructors without a trailer argument
     * pass null, so no trailer TLV is built.
     */
    public static final SbtUserActionSignaling DEFAULT_SIGNALING = SbtUserActionSignaling.BURST_ACTION;

    /**
     * Per-instance helper used only to split the TLVs into blocks against maxPayloadSize.
     */
    public final SbtTlvUtils tlvUtils = new SbtTlvUtils();
    public final ISbtClientFl2MasterCmdHandler cmdHandler;
    public final SbtUserId[] userIds;
    public final SbtUserActionSignaling signaling;
    public final SbtUserActionSignaling trailerSignaling;

    public SbtClientFl2EraseUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, List<SbtUserId> userIdList) throws IllegalArgumentException {
        this(cmdHandler, userIdList, DEFAULT_SIGNALING);
    }

    public SbtClientFl2EraseUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, List<SbtUserId> userIdList, SbtUserActionSignaling signaling) throws IllegalArgumentException {
        this(cmdHandler, userIdList, signaling, null);
    }

    public SbtClientFl2EraseUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, List<SbtUserId> userIdList, SbtUserActionSignaling signaling, SbtUserActionSignaling trailerSignaling) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(cmdHandler);
        ArgUtils.assertNotNull(userIdList);
        this.cmdHandler = cmdHandler;
        // Copied into a new array, so later changes to the caller's list do not alter the users to
        // erase.
        this.userIds = userIdList.toArray(new SbtUserId[userIdList.size()]);
        this.signaling = signaling;
        this.trailerSignaling = trailerSignaling;
    }

    public SbtClientFl2EraseUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, SbtUserId[] userIds) throws IllegalArgumentException {
        this(cmdHandler, userIds, DEFAULT_SIGNALING);
    }

    public SbtClientFl2EraseUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, SbtUserId[] userIds, SbtUserActionSignaling signaling) throws IllegalArgumentException {
        this(cmdHandler, userIds, signaling, null);
    }

    public SbtClientFl2EraseUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, SbtUserId[] userIds, SbtUserActionSignaling signaling, SbtUserActionSignaling trailerSignaling) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(cmdHandler);
        ArgUtils.assertArrayNotNull(userIds);
        this.cmdHandler = cmdHandler;
        // Shallow clone: the array belongs to the task, while the SbtUserId objects stay shared
        // with the caller.
        this.userIds = userIds.clone();
        this.signaling = signaling;
        this.trailerSignaling = trailerSignaling;
    }

    @Override
    public final Object doWork() {
        try {
            final SbtUserId[] userIdArr = this.userIds;

            final int userIdCount = userIdArr.length;
            // With no users nothing is sent and no progress fires; the result 0 is the number of
            // commands issued.
            if (userIdCount == 0) {
                return 0;
            }

            final int totalWork = userIdArr.length;
            int progress = 0;

            final ISbtClientFl2MasterCmdHandler cmdHandler = this.cmdHandler;
            final ISbtClientSession session = cmdHandler.getCmdExecutionStrategy().getSession();
            final ISbtClientModelCodecProvider modelCodecProvider = session.getContext().getModelCodecProvider();
            final ISimpleEncoder<SbtUserId, SbtTlv> userIdTlvEncoder = modelCodecProvider.getUserIdTlvCodec();
            final ISimpleEncoder<SbtUserActionSignaling, SbtTlv> userActionSignalingTlvEncoder = modelCodecProvider.getUserActionSignalingTlvEncoder();

            // All user IDs are encoded up front, so an encoding failure is reported as an invalid
            // request for OPCODE_TLV_ERASE_USER_BLOCK before any erase command is sent.
            final ArrayList<SbtTlv> userIdTlvList = new ArrayList<SbtTlv>(userIdArr.length);
            try {
                for (SbtUserId userId : userIdArr) {
                    userIdTlvList.add(userIdTlvEncoder.encode(userId));
                }
            } catch (CodecException exc) {
                throw new SbtClientCmdInvalidRequestException(SbtCmdConstants.OPCODE_TLV_ERASE_USER_BLOCK, exc);
            }

            // A null signaling or trailer produces no TLV and is passed to composeBlocks as null.
            SbtTlv signalingTlv = null;
            SbtTlv trailerSignalingTlv = null;
            final SbtUserActionSignaling signaling = this.signaling;

            try {
                if (signaling != null) {
                    signalingTlv = userActionSignalingTlvEncoder.encode(signaling);
                }
                final SbtUserActionSignaling trailerSignaling = this.trailerSignaling;
                if (trailerSignaling != null) {
                    trailerSignalingTlv = userActionSignalingTlvEncoder.encode(trailerSignaling);
                }
            } catch (CodecException exc) {
                throw new SbtClientCmdInvalidRequestException(SbtCmdConstants.OPCODE_TLV_ERASE_USER_BLOCK, exc);
            }

            final int maxPayloadSize = session.getMaxPayloadSize();
            // Each block returned here becomes exactly one eraseUsersRaw command, in list order.
            final List<SbtTlv[]> blocksTlvList = tlvUtils.composeBlocks(userIdTlvList, maxPayloadSize, signalingTlv, trailerSignalingTlv);
            int commandCount = 0;
            for (SbtTlv[] blockTlvArr : blocksTlvList) {
                // Checked before each command, so blocks already sent are not undone when a cancel
                // stops the loop.
                throwIfCanceled();
                cmdHandler.eraseUsersRaw(blockTlvArr);
                ++commandCount;
                // Leading and trailer signaling entries are left out of the user count.
                int blockUserCount = 0;
                for (SbtTlv blockTlv : blockTlvArr) {
                    // Comparison is by reference against the exact instances handed to
                    // composeBlocks; if a block holds the signaling TLV plus users u1 to u3,
                    // progress rises by 3.
                    if (blockTlv != signalingTlv && blockTlv != trailerSignalingTlv) {
                        ++blockUserCount;
                    }
                }
                progress += blockUserCount;
                fireTaskProgress(progress, totalWork);
            }
            // Returns commands sent, not users erased: 10 users split into blocks of 4, 4 and 2
            // give progress 4, 8 and 10 of 10 and a result of 3.
            return commandCount;
        } catch (Throwable thrown) {
            // Checked exceptions such as SbtClientCmdInvalidRequestException leave unwrapped; only
            // RuntimeExceptions are wrapped later by call.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable without declaring it as checked. */
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

}
