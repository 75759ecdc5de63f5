package com.valmerel.io.simplybt.core.cmd;

import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Command specs of SBT function level 5.
 */
public interface ISbtFl5CmdSpecFactory extends ISbtFl4CmdSpecFactory {

    ISbtCmdSpec<SbtEmpty, SbtEmpty> createTlvLogNotificationClearRegisteredListCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvLogNotificationClearUnreadCmdSpec();

    ISbtCmdSpec<SbtEmpty, SbtTlv[]> createTlvLogNotificationGetRegisteredListCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtLogEntriesReadResponse> createTlvLogNotificationGetUnreadCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtLogNotifSlotIdx> createTlvLogNotificationRegisterCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtLogNotifSlotIdx> createTlvLogNotificationRegisterInfoCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvLogNotificationUnregisterCmdSpec();

    ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvOpen2CmdSpec();

}
