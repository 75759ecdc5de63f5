/*
 * Builds command specifications for the base command set. Each create method pairs one opcode
 * constant with a timeout level and the codecs for its request and response types, then wraps them
 * in a new DefaultSbtCmdSpec. The class keeps no fields, so every call returns a fresh spec with
 * fresh codec instances, and calls may come in any order. Where a side of a command carries no
 * data, its type is SbtEmpty and null is passed for that codec. DefaultSbtFl3CmdSpecFactory
 * extends this class, so every spec built here is also available from the later factories.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl2CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdOemLoginRequestCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdOpenRequestCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdOpenResponseCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdReadBlockRequestCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdReadConfigurationBlockResponseCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdReadLogInfoResponseCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdSetOemLoginRequestCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdTlvReadUserBlockResponseCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdWriteConfigurationRequestCodec;
import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.codec.SbtNotificationIdCodec;
import com.valmerel.io.simplybt.core.model.notification.codec.SbtNotificationRawDataCodec;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadTlvResponse;

public class DefaultSbtFl2CmdSpecFactory extends AbstractSbtCmdSpecFactory implements ISbtFl2CmdSpecFactory {

    @Override
    public ISbtCmdSpec<SbtEmpty, SbtEmpty> createClearUserListCmdSpec() {

        // Both sides are SbtEmpty, so no codec is given either way and the command is identified
        // by its opcode alone.
        return new DefaultSbtCmdSpec<SbtEmpty, SbtEmpty>(SbtCmdConstants.OPCODE_CLEAR_USER_LIST, ESbtCmdTimeoutLevel.NORMAL, null, null);
    }

    @Override
    public ISbtCmdSpec<SbtOemLoginPwd, SbtEmpty> createOemLoginCmdSpec() {

        // Only the password is encoded; the reply type is SbtEmpty, so no response codec is
        // supplied.
        return new DefaultSbtCmdSpec<SbtOemLoginPwd, SbtEmpty>(SbtCmdConstants.OPCODE_OEM_LOGIN, ESbtCmdTimeoutLevel.NORMAL,
                new SbtCmdOemLoginRequestCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtOpenRequest, SbtOpenResponse> createOpenCmdSpec() {

        // Request and response each get their own codec, one for SbtOpenRequest and one for
        // SbtOpenResponse.
        return new DefaultSbtCmdSpec<SbtOpenRequest, SbtOpenResponse>(SbtCmdConstants.OPCODE_OPEN, ESbtCmdTimeoutLevel.NORMAL,
                new SbtCmdOpenRequestCodec(), new SbtCmdOpenResponseCodec());
    }

    @Override
    public ISbtCmdSpec<SbtEmpty, SbtEmpty> createPingCmdSpec() {

        // Ping is the only spec in this document given the SHORT timeout level; with no payload
        // either way, both codecs are null.
        return new DefaultSbtCmdSpec<SbtEmpty, SbtEmpty>(SbtCmdConstants.OPCODE_PING, ESbtCmdTimeoutLevel.SHORT, null, null);
    }

    @Override
    public ISbtCmdSpec<SbtReadBlockRequest, SbtCfgParamsRawReadResponse> createReadConfigurationBlockCmdSpec() {

        // Shares SbtCmdReadBlockRequestCodec with the log and user block reads below, so all three
        // block reads take an SbtReadBlockRequest and differ only in opcode and in how the reply
        // is decoded.
        return new DefaultSbtCmdSpec<SbtReadBlockRequest, SbtCfgParamsRawReadResponse>(SbtCmdConstants.OPCODE_READ_CONFIGURATION_BLOCK,
                ESbtCmdTimeoutLevel.NORMAL, new SbtCmdReadBlockRequestCodec(), new SbtCmdReadConfigurationBlockResponseCodec());
    }

    @Override
    public ISbtCmdSpec<SbtReadBlockRequest, SbtLogEntriesReadResponse> createReadLogInfoCmdSpec() {

        // Uses the same request codec as the configuration block read, but the reply is decoded
        // into SbtLogEntriesReadResponse.
        return new DefaultSbtCmdSpec<SbtReadBlockRequest, SbtLogEntriesReadResponse>(SbtCmdConstants.OPCODE_READ_LOG_INFO,
                ESbtCmdTimeoutLevel.NORMAL, new SbtCmdReadBlockRequestCodec(), new SbtCmdReadLogInfoResponseCodec());
    }

    @Override
    public ISbtCmdSpec<SbtNotificationId, SbtNotificationRawData> createReadNotificationDataCmdSpec() {

        // The notification is selected by an SbtNotificationId and its data comes back as
        // SbtNotificationRawData, each handled by a codec from the notification model package.
        return new DefaultSbtCmdSpec<SbtNotificationId, SbtNotificationRawData>(SbtCmdConstants.OPCODE_READ_NOTIFICATION_DATA,
                ESbtCmdTimeoutLevel.NORMAL,
                new SbtNotificationIdCodec(), new SbtNotificationRawDataCodec());
    }

    @Override
    public ISbtCmdSpec<SbtOemLoginPwd, SbtEmpty> createSetOemLoginCmdSpec() {

        // Takes the same SbtOemLoginPwd input as the OEM login spec but encodes it with its own
        // codec, SbtCmdSetOemLoginRequestCodec, rather than the login one.
        return new DefaultSbtCmdSpec<SbtOemLoginPwd, SbtEmpty>(SbtCmdConstants.OPCODE_SET_OEM_LOGIN, ESbtCmdTimeoutLevel.NORMAL,
                new SbtCmdSetOemLoginRequestCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvEraseUserBlockCmdSpec() {

        // One of only two specs in this document given the LONG timeout level, the other being the
        // store user block spec; the request is a whole array of TLVs.
        return new DefaultSbtCmdSpec<SbtTlv[], SbtEmpty>(SbtCmdConstants.OPCODE_TLV_ERASE_USER_BLOCK, ESbtCmdTimeoutLevel.LONG,
                new SbtTlvArrayCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtEmpty, SbtTlv[]> createTlvGetUserCountCmdSpec() {

        // Nothing is sent, and the reply is decoded as an array of TLVs.
        return new DefaultSbtCmdSpec<SbtEmpty, SbtTlv[]>(SbtCmdConstants.OPCODE_TLV_GET_USER_COUNT, ESbtCmdTimeoutLevel.NORMAL,
                null, new SbtTlvArrayCodec());
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtTlv> createTlvReadBtUserCmdSpec() {

        // Built the same way as the read user spec below, with one SbtTlv each way; only the
        // opcode tells the two apart.
        return new DefaultSbtCmdSpec<SbtTlv, SbtTlv>(SbtCmdConstants.OPCODE_TLV_READ_BT_USER, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvCodec(), new SbtTlvCodec());
    }

    @Override
    public ISbtCmdSpec<SbtReadBlockRequest, SbtUsersReadTlvResponse> createTlvReadUserBlockCmdSpec() {

        // The request reuses the block read codec, while the reply is decoded into
        // SbtUsersReadTlvResponse.
        return new DefaultSbtCmdSpec<SbtReadBlockRequest, SbtUsersReadTlvResponse>(SbtCmdConstants.OPCODE_TLV_READ_USER_BLOCK,
                ESbtCmdTimeoutLevel.NORMAL,
                new SbtCmdReadBlockRequestCodec(), new SbtCmdTlvReadUserBlockResponseCodec());
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtTlv> createTlvReadUserCmdSpec() {

        return new DefaultSbtCmdSpec<SbtTlv, SbtTlv>(SbtCmdConstants.OPCODE_TLV_READ_USER, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvCodec(), new SbtTlvCodec());
    }

    @Override
    public ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvStoreUserBlockCmdSpec() {

        // Uses LONG like the erase spec; it sends an array of TLVs and expects no response
        // payload.
        return new DefaultSbtCmdSpec<SbtTlv[], SbtEmpty>(SbtCmdConstants.OPCODE_TLV_STORE_USER_BLOCK,
                ESbtCmdTimeoutLevel.LONG, new SbtTlvArrayCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvUpdateBtUserCmdSpec() {

        // Sends a single TLV rather than an array and expects no response payload.
        return new DefaultSbtCmdSpec<SbtTlv, SbtEmpty>(SbtCmdConstants.OPCODE_TLV_UPDATE_BT_USER, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtCfgParamRawEntry, SbtEmpty> createWriteConfigurationCmdSpec() {
        // Writes one raw configuration entry per call, with SbtCfgParamRawEntry as the request and
        // no response payload.
        return new DefaultSbtCmdSpec<SbtCfgParamRawEntry, SbtEmpty>(SbtCmdConstants.OPCODE_WRITE_CONFIGURATION,
                ESbtCmdTimeoutLevel.NORMAL, new SbtCmdWriteConfigurationRequestCodec(), null);
    }
}
