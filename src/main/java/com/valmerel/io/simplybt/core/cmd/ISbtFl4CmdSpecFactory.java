package com.valmerel.io.simplybt.core.cmd;

import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgReadTlvResponse;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldMode;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Command specs of SBT function level 4.
 */
public interface ISbtFl4CmdSpecFactory extends ISbtFl3CmdSpecFactory {

    ISbtCmdSpec<SbtDeviceFwDwnldMode, SbtEmpty> createEnterDownloadModeCmdSpec();

    ISbtCmdSpec<SbtEmpty, SbtEmpty> createFingerprintEnrollAbortCmdSpec();

    ISbtCmdSpec<SbtEmpty, SbtEmpty> createFingerprintEnrollStartCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvFingerprintEnrollTemplateDataCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvFingerprintEnrollTemplateEndCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvFingerprintEnrollTemplateStartCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtTlv> createTlvFingerprintGetTemplateDataCmdSpec();

    ISbtCmdSpec<SbtEmpty, SbtTlv[]> createTlvFwDownloadInfoCmdSpec();

    ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvLoginExtCmdSpec();

    ISbtCmdSpec<SbtReadBlockRequest, SbtCfgReadTlvResponse> createTlvReadConfigBlockCmdSpec();

    ISbtCmdSpec<SbtTlv, SbtTlv> createTlvReadConfigByKeyCmdSpec();

    ISbtCmdSpec<SbtReadBlockRequest, SbtCfgReadTlvResponse> createTlvReadConfigKeysCmdSpec();

    ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvWriteConfigByKeyCmdSpec();

}
