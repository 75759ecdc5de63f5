/*
 * Client-side command handler that turns model objects into request payloads, sends them through a
 * shared execution strategy and turns the replies back into model objects. The constructor fetches
 * every command spec once from a factory and keeps them in final fields. Each operation then calls
 * execAndProcessCmd with one spec and a payload and casts the returned object to the type that
 * spec is expected to produce. Typed operations encode or decode through codecs from the model
 * codec provider and delegate to their raw counterparts. Codec failures are rewrapped as
 * invalid-request (encoding) or invalid-response (decoding) exceptions tagged with the spec's
 * opcode.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl2CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;
import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;
import com.valmerel.io.simplybt.core.model.notification.codec.ISbtNotificationUserDataIdDecoder;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserListsInfo;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadResponse;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadTlvResponse;
import lombok.SneakyThrows;

public class DefaultSbtClientFl2MasterCmdHandler implements ISbtClientFl2MasterCmdHandler {

    @SuppressWarnings("PMD.FinalFieldCouldBeStatic")
    public final ISbtClientCmdExecutionStrategy cmdExecutionStrategy;
    @SuppressWarnings("PMD.FinalFieldCouldBeStatic")
    public final ISbtClientModelCodecProvider modelCodecProvider;
    /**
     * Spec instances are created once per handler, so every call reuses the same spec, and the
     * same opcode is used to tag its errors.
     */
    public final ISbtCmdSpec pingCmdSpec;
    public final ISbtCmdSpec oemLoginCmdSpec;
    public final ISbtCmdSpec setOemLoginCmdSpec;
    public final ISbtCmdSpec readLogInfoCmdSpec;
    public final ISbtCmdSpec clearUserListCmdSpec;
    public final ISbtCmdSpec tlvGetUserCountCmdSpec;
    public final ISbtCmdSpec tlvReadUserBlockCmdSpec;
    public final ISbtCmdSpec tlvReadUserCmdSpec;
    public final ISbtCmdSpec tlvStoreUserBlockCmdSpec;
    public final ISbtCmdSpec tlvEraseUserBlockCmdSpec;
    public final ISbtCmdSpec readConfigurationBlockCmdSpec;
    public final ISbtCmdSpec writeConfigurationCmdSpec;
    public final ISbtCmdSpec readNotificationDataCmdSpec;

    /**
     * All three arguments are checked before any field is assigned or any factory method runs. A
     * null argument therefore stops construction without creating specs.
     */
    public DefaultSbtClientFl2MasterCmdHandler(ISbtClientCmdExecutionStrategy cmdExecutionStrategy, ISbtFl2CmdSpecFactory cmdSpecFactory, ISbtClientModelCodecProvider modelCodecProvider) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        ArgUtils.assertNotNull(cmdSpecFactory);
        ArgUtils.assertNotNull(modelCodecProvider);
        this.cmdExecutionStrategy = cmdExecutionStrategy;
        this.modelCodecProvider = modelCodecProvider;
        // Each factory method is called exactly once, and its result is the only spec that handler
        // operation ever uses for that command.
        this.pingCmdSpec = cmdSpecFactory.createPingCmdSpec();
        this.oemLoginCmdSpec = cmdSpecFactory.createOemLoginCmdSpec();
        this.setOemLoginCmdSpec = cmdSpecFactory.createSetOemLoginCmdSpec();
        this.readLogInfoCmdSpec = cmdSpecFactory.createReadLogInfoCmdSpec();

        this.clearUserListCmdSpec = cmdSpecFactory.createClearUserListCmdSpec();
        this.tlvGetUserCountCmdSpec = cmdSpecFactory.createTlvGetUserCountCmdSpec();
        this.tlvReadUserBlockCmdSpec = cmdSpecFactory.createTlvReadUserBlockCmdSpec();
        this.tlvReadUserCmdSpec = cmdSpecFactory.createTlvReadUserCmdSpec();
        this.tlvStoreUserBlockCmdSpec = cmdSpecFactory.createTlvStoreUserBlockCmdSpec();
        this.tlvEraseUserBlockCmdSpec = cmdSpecFactory.createTlvEraseUserBlockCmdSpec();
        this.readConfigurationBlockCmdSpec = cmdSpecFactory.createReadConfigurationBlockCmdSpec();
        this.writeConfigurationCmdSpec = cmdSpecFactory.createWriteConfigurationCmdSpec();
        this.readNotificationDataCmdSpec = cmdSpecFactory.createReadNotificationDataCmdSpec();
    }

    /**
     * Lombok's SneakyThrows lets checked exceptions raised in the body leave without a throws
     * clause. The opcode is used only to tag a failure, so callers pass the opcode of the command
     * the encoded id will be sent with.
     */
    @SneakyThrows
    public final SbtTlv encodeUserIdTlv(final SbtUserId userId, final SbtOpcode opcode) {
        ArgUtils.assertNotNull(userId);
        ArgUtils.assertNotNull(opcode);
        try {
            return modelCodecProvider.getUserIdTlvCodec().encode(userId);
        } catch (RuntimeException | CodecException exc) {
            throw new SbtClientCmdInvalidRequestException(opcode, exc);
        }
    }

    /**
     * Runs the read-notification command and then applies the caller's decoder. Only decoding
     * failures are rewrapped here; command failures propagate unchanged through SneakyThrows.
     */
    @SneakyThrows
    public final SbtNotificationUserIdData readNotificationUserIdData(final SbtNotificationId notificationId, final ISbtNotificationUserDataIdDecoder decoder) {
        ArgUtils.assertNotNull(notificationId);
        ArgUtils.assertNotNull(decoder);
        // The cast assumes the read-notification spec yields SbtNotificationRawData, the same
        // assumption readNotificationDataRaw makes.
        SbtNotificationRawData rawData = (SbtNotificationRawData) cmdExecutionStrategy.execAndProcessCmd(readNotificationDataCmdSpec, notificationId);
        try {
            return decoder.decode(rawData);
        } catch (CodecException exc) {
            throw new SbtClientCmdInvalidResponseException(readNotificationDataCmdSpec.getOpcode(), exc);
        }
    }

    /**
     * An empty password is rejected before anything is sent to the device, so no login command
     * goes out for it.
     */
    @Override
    public void performOemLogin(final SbtOemLoginPwd oemLoginPassword) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(oemLoginPassword);
        if (oemLoginPassword.isEmpty()) {
            throw new IllegalArgumentException("password must no be empty");
        }
        cmdExecutionStrategy.execAndProcessCmd(oemLoginCmdSpec, oemLoginPassword);
    }

    @Override
    public void setOemLogin(final SbtOemLoginPwd oemLoginPassword) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(oemLoginPassword);
        cmdExecutionStrategy.execAndProcessCmd(setOemLoginCmdSpec, oemLoginPassword);
    }

    @Override
    public void ping() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        cmdExecutionStrategy.execAndProcessCmd(pingCmdSpec, SbtEmpty.INSTANCE);
    }

    @Override
    public SbtNotificationRawData readNotificationDataRaw(final SbtNotificationId notificationId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(notificationId);
        return (SbtNotificationRawData) cmdExecutionStrategy.execAndProcessCmd(readNotificationDataCmdSpec, notificationId);
    }

    /**
     * Chains three steps: encode the id as a TLV, run the raw read, then decode the returned TLV
     * into a user. An encoding failure is tagged with the read-user opcode, which is the command
     * that would have carried it.
     */
    @Override
    public SbtUser readUser(final SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(userId);
        SbtTlv tlvUser = readUserRaw(encodeUserIdTlv(userId, tlvReadUserCmdSpec.getOpcode()));
        try {
            return modelCodecProvider.getUserTlvCodec().decode(tlvUser);
        } catch (CodecException exc) {
            throw new SbtClientCmdInvalidResponseException(tlvReadUserCmdSpec.getOpcode(), exc);
        }
    }

    /**
     * Sends the caller's id TLV as given, with no encoding step, and returns the reply TLV
     * undecoded.
     */
    @Override
    public SbtTlv readUserRaw(SbtTlv userIdTlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(userIdTlv);
        return (SbtTlv) cmdExecutionStrategy.execAndProcessCmd(tlvReadUserCmdSpec, userIdTlv);
    }

    /**
     * Sends a one-element array holding the encoded id. This matches the two-argument eraseUser
     * called with a null signaling value.
     */
    @Override
    public void eraseUser(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(userId);
        eraseUsersRaw(new SbtTlv[] { encodeUserIdTlv(userId, tlvEraseUserBlockCmdSpec.getOpcode()) });

    }

    /**
     * The whole array goes out as one erase command, so several ids can be erased in a single
     * round trip.
     */
    @Override
    public void eraseUsersRaw(SbtTlv[] tlvUserIds) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertArrayNotNull(tlvUserIds);
        cmdExecutionStrategy.execAndProcessCmd(tlvEraseUserBlockCmdSpec, tlvUserIds);
    }

    @Override
    public ISbtClientCmdExecutionStrategy getCmdExecutionStrategy() {
        return cmdExecutionStrategy;
    }

    /**
     * Wraps the two indices in a block request. For example, readCfgParams(0, 9) sends a request
     * with first index 0 and last index 9.
     */
    @Override
    public SbtCfgParamsReadResponse readCfgParams(final int firstParamIndex, final int lastParamIndex) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        return readCfgParams(new SbtReadBlockRequest(firstParamIndex, lastParamIndex));
    }

    /**
     * No null check is made here because readCfgParamsRaw rejects a null request before the
     * command runs. A decoding failure is tagged with the read-configuration opcode.
     */
    @Override
    public SbtCfgParamsReadResponse readCfgParams(final SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        SbtCfgParamsRawReadResponse rawResponse = readCfgParamsRaw(request);
        try {
            return modelCodecProvider.getCfgParamsReadResponseDecoder().decode(rawResponse);
        } catch (CodecException exc) {
            throw new SbtClientCmdInvalidResponseException(readConfigurationBlockCmdSpec.getOpcode(), exc);
        }
    }

    @Override
    public SbtCfgParamsRawReadResponse readCfgParamsRaw(final SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(request);
        return (SbtCfgParamsRawReadResponse) cmdExecutionStrategy.execAndProcessCmd(readConfigurationBlockCmdSpec, request);
    }

    /**
     * The PIN variants share the PIN user-id decoder and the RFID variants share the RFID one. The
     * ADD and DUP reads differ only in the notification id they request.
     */
    @Override
    public SbtNotificationUserIdData readNotificationWlAddPin() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        return readNotificationUserIdData(SbtNotificationId.WL_ADD_PIN, modelCodecProvider.getNotificationPinUserIdDataDecoder());
    }

    @Override
    public SbtNotificationUserIdData readNotificationWlAddRfid() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        return readNotificationUserIdData(SbtNotificationId.WL_ADD_RFID, modelCodecProvider.getNotificationRfidUserIdDataDecoder());
    }

    @Override
    public SbtNotificationUserIdData readNotificationWlDupPin() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        return readNotificationUserIdData(SbtNotificationId.WL_DUP_PIN, modelCodecProvider.getNotificationPinUserIdDataDecoder());
    }

    @Override
    public SbtNotificationUserIdData readNotificationWlDupRfid() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        return readNotificationUserIdData(SbtNotificationId.WL_DUP_RFID, modelCodecProvider.getNotificationRfidUserIdDataDecoder());
    }

    @Override
    public void writeCfgParamRaw(final SbtCfgParamRawEntry cfgParam) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(cfgParam);
        cmdExecutionStrategy.execAndProcessCmd(writeConfigurationCmdSpec, cfgParam);
    }

    /**
     * The entry is encoded before anything is sent, so an encoding failure raises an
     * invalid-request exception and no write command goes out.
     */
    @Override
    public void writeCfgParam(final SbtCfgParamEntry cfgParam) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(cfgParam);
        SbtCfgParamRawEntry rawCfgParam;
        try {
            rawCfgParam = modelCodecProvider.getCfgParamEntryEncoder().encode(cfgParam);
        } catch (CodecException exc) {
            throw new SbtClientCmdInvalidRequestException(writeConfigurationCmdSpec.getOpcode(), exc);
        }
        writeCfgParamRaw(rawCfgParam);
    }

    @Override
    public SbtLogEntriesReadResponse readLog(final int firstEntryIndex, final int lastEntryIndex) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        return readLog(new SbtReadBlockRequest(firstEntryIndex, lastEntryIndex));
    }

    /**
     * Unlike the user and configuration reads, there is no decode step: the strategy's result is
     * cast and returned directly.
     */
    @Override
    public SbtLogEntriesReadResponse readLog(final SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(request);
        return (SbtLogEntriesReadResponse) cmdExecutionStrategy.execAndProcessCmd(readLogInfoCmdSpec, request);
    }

    /**
     * The count command returns an array of TLVs, and the whole array is decoded in one call into
     * the list information.
     */
    @Override
    public SbtUserListsInfo getUserListsInfo() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        SbtTlv[] entries = (SbtTlv[]) cmdExecutionStrategy.execAndProcessCmd(tlvGetUserCountCmdSpec, SbtEmpty.INSTANCE);
        try {
            return modelCodecProvider.getUserListsInfoTlvDecoder().decode(entries);
        } catch (CodecException exc) {
            throw new SbtClientCmdInvalidResponseException(tlvGetUserCountCmdSpec.getOpcode(), exc);
        }
    }

    @Override
    public SbtUsersReadResponse readUsers(final int firstUserIndex, final int lastUserIndex) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        return readUsers(new SbtReadBlockRequest(firstUserIndex, lastUserIndex));
    }

    /**
     * Uses the same spec as readUsersRaw and differs from it only by the TLV decode step that
     * follows the command.
     */
    @Override
    public SbtUsersReadResponse readUsers(final SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(request);
        SbtUsersReadTlvResponse rawResponse = (SbtUsersReadTlvResponse) cmdExecutionStrategy.execAndProcessCmd(tlvReadUserBlockCmdSpec, request);
        try {
            return modelCodecProvider.getUsersReadResponseTlvDecoder().decode(rawResponse);
        } catch (CodecException exc) {
            throw new SbtClientCmdInvalidResponseException(tlvReadUserBlockCmdSpec.getOpcode(), exc);
        }
    }

    /**
     * Builds a block request from the two indices and reads the user block without decoding it.
     */
    @Override
    public SbtUsersReadTlvResponse readUsersRaw(final int firstParamIndex, final int lastParamIndex) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        return readUsersRaw(new SbtReadBlockRequest(firstParamIndex, lastParamIndex));
    }

    @Override
    public SbtUsersReadTlvResponse readUsersRaw(final SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(request);
        return (SbtUsersReadTlvResponse) cmdExecutionStrategy.execAndProcessCmd(tlvReadUserBlockCmdSpec, request);
    }

    @Override
    public void clearUserLists() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        cmdExecutionStrategy.execAndProcessCmd(clearUserListCmdSpec, SbtEmpty.INSTANCE);
    }

    /**
     * Encodes the user first, so a bad user aborts before the signaling value is touched. A null
     * signaling value gives a one-element payload. Otherwise the payload is the user TLV followed
     * by the signaling TLV, in that order. Both encoding failures are tagged with the store
     * opcode.
     */
    @Override
    public void storeUser(SbtUser user, SbtUserActionSignaling actionSignaling) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(user);
        SbtTlv userTlv;
        try {
            userTlv = modelCodecProvider.getUserTlvCodec().encode(user);
        } catch (CodecException exc) {
            throw new SbtClientCmdInvalidRequestException(tlvStoreUserBlockCmdSpec.getOpcode(), exc);
        }
        SbtTlv[] requestData;
        if (null == actionSignaling) {
            requestData = new SbtTlv[] { userTlv };
        } else {
            // The opcode is fetched before encoding so that a signaling encoding failure can be
            // tagged with it.
            SbtOpcode opcode = tlvStoreUserBlockCmdSpec.getOpcode();
            ArgUtils.assertNotNull(actionSignaling);
            ArgUtils.assertNotNull(opcode);
            SbtTlv actionSignalingTlv;
            try {
                actionSignalingTlv = modelCodecProvider.getUserActionSignalingTlvEncoder().encode(actionSignaling);
            } catch (CodecException e) {
                throw new SbtClientCmdInvalidRequestException(opcode, e);
            }
            requestData = new SbtTlv[] { userTlv, actionSignalingTlv };
        }
        storeUsersRaw(requestData);
    }

    @Override
    public void storeUser(SbtUser user) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        storeUser(user, null);
    }

    @Override
    public void storeUsersRaw(SbtTlv[] tlvUsers) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertArrayNotNull(tlvUsers);
        cmdExecutionStrategy.execAndProcessCmd(tlvStoreUserBlockCmdSpec, tlvUsers);
    }

    /**
     * Follows the same shape as storeUser, but the id goes through encodeUserIdTlv, which also
     * catches unchecked failures. The signaling encoder's failures are caught only as
     * CodecException. A null signaling value gives a one-element payload.
     */
    @Override
    public void eraseUser(SbtUserId userId, SbtUserActionSignaling actionSignaling) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        ArgUtils.assertNotNull(userId);
        SbtOpcode opcode = tlvEraseUserBlockCmdSpec.getOpcode();
        SbtTlv userIdTlv = encodeUserIdTlv(userId, opcode);
        SbtTlv[] requestData;
        if (null == actionSignaling) {
            requestData = new SbtTlv[] { userIdTlv };
        } else {
            ArgUtils.assertNotNull(actionSignaling);
            ArgUtils.assertNotNull(opcode);
            SbtTlv actionSignalingTlv;
            try {
                actionSignalingTlv = modelCodecProvider.getUserActionSignalingTlvEncoder().encode(actionSignaling);
            } catch (CodecException e) {
                throw new SbtClientCmdInvalidRequestException(opcode, e);
            }
            // The id TLV comes first and the signaling TLV second, the same order storeUser uses.
            requestData = new SbtTlv[] { userIdTlv, actionSignalingTlv };
        }
        eraseUsersRaw(requestData);
    }

}
