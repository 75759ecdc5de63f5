package com.valmerel.io.simplybt.core.cmd;

import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Command specs of SBT function level 3.
 */
public interface ISbtFl3CmdSpecFactory extends ISbtFl2CmdSpecFactory {

    ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvInvitationEnrollCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvLoginCmdSpec();

    ISbtCmdSpec<SbtTlv[], SbtTlv> createTlvOpenCmdSpec();

}
