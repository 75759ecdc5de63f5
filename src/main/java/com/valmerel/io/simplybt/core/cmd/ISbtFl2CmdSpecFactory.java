/*
 * Produces one ISbtCmdSpec per command, typed by two model arguments; SbtEmpty fills one or both
 * positions in nine of the sixteen specs, and several specs share a signature, so only the factory
 * method tells those apart.
 */
package com.valmerel.io.simplybt.core.cmd;

import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadTlvResponse;

/**
 * Command specs of SBT function level 2.
 */
public interface ISbtFl2CmdSpecFactory {

    /**
     * Same type arguments as createPingCmdSpec: SbtEmpty in both positions.
     */
    ISbtCmdSpec<SbtEmpty, SbtEmpty> createClearUserListCmdSpec();

    /**
     * Shares its signature with createSetOemLoginCmdSpec; only the method chosen decides which
     * command is specified.
     */
    ISbtCmdSpec<SbtOemLoginPwd, SbtEmpty> createOemLoginCmdSpec();

    ISbtCmdSpec<SbtOpenRequest, SbtOpenResponse> createOpenCmdSpec();

    ISbtCmdSpec<SbtEmpty, SbtEmpty> createPingCmdSpec();

    /**
     * SbtReadBlockRequest drives three block reads (configuration, log info and TLV user blocks),
     * each with its own response type.
     */
    ISbtCmdSpec<SbtReadBlockRequest, SbtCfgParamsRawReadResponse> createReadConfigurationBlockCmdSpec();

    ISbtCmdSpec<SbtReadBlockRequest, SbtLogEntriesReadResponse> createReadLogInfoCmdSpec();

    ISbtCmdSpec<SbtNotificationId, SbtNotificationRawData> createReadNotificationDataCmdSpec();

    ISbtCmdSpec<SbtOemLoginPwd, SbtEmpty> createSetOemLoginCmdSpec();

    /**
     * Takes an SbtTlv array, like createTlvStoreUserBlockCmdSpec; both specs yield SbtEmpty.
     */
    ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvEraseUserBlockCmdSpec();

    ISbtCmdSpec<SbtEmpty, SbtTlv[]> createTlvGetUserCountCmdSpec();

    /**
     * createTlvReadUserCmdSpec has the identical SbtTlv, SbtTlv type arguments.
     */
    ISbtCmdSpec<SbtTlv, SbtTlv> createTlvReadBtUserCmdSpec();

    ISbtCmdSpec<SbtReadBlockRequest, SbtUsersReadTlvResponse> createTlvReadUserBlockCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtTlv> createTlvReadUserCmdSpec();

    ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvStoreUserBlockCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvUpdateBtUserCmdSpec();

    ISbtCmdSpec<SbtCfgParamRawEntry, SbtEmpty> createWriteConfigurationCmdSpec();

}
