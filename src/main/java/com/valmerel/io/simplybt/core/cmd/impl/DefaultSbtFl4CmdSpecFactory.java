/*
 * Extends the TLV factory with firmware download mode, fingerprint enrollment and key-based
 * configuration commands, so an instance of this class exposes the specs of all three factories.
 * Each method builds a new DefaultSbtCmdSpec at the NORMAL timeout level from an opcode, a request
 * codec and a response codec, passing null for any SbtEmpty side. Codecs are reused across specs:
 * SbtTlvCodec for single TLVs, SbtTlvArrayCodec for arrays, and SbtCmdReadBlockRequestCodec for
 * block reads.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl4CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdCfgTlvReadResponseCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdReadBlockRequestCodec;
import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgReadTlvResponse;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldMode;
import com.valmerel.io.simplybt.core.model.device.codec.SbtDeviceFwDwnldModeCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvCodec;

public class DefaultSbtFl4CmdSpecFactory extends DefaultSbtFl3CmdSpecFactory implements ISbtFl4CmdSpecFactory {

    @Override
    public ISbtCmdSpec<SbtDeviceFwDwnldMode, SbtEmpty> createEnterDownloadModeCmdSpec() {

        // The mode to enter is sent as an SbtDeviceFwDwnldMode through its own device codec, and
        // no response payload is expected.
        return new DefaultSbtCmdSpec<SbtDeviceFwDwnldMode, SbtEmpty>(SbtCmdConstants.OPCODE_ENTER_DOWNLOAD_MODE,
                ESbtCmdTimeoutLevel.NORMAL, new SbtDeviceFwDwnldModeCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtEmpty, SbtEmpty> createFingerprintEnrollAbortCmdSpec() {

        // This abort spec and the start spec below carry no payload either way, so both codecs are
        // null and only the opcode differs.
        return new DefaultSbtCmdSpec<SbtEmpty, SbtEmpty>(SbtCmdConstants.OPCODE_FINGERPRINT_ENROLL_ABORT,
                ESbtCmdTimeoutLevel.NORMAL, null, null);
    }

    @Override
    public ISbtCmdSpec<SbtEmpty, SbtEmpty> createFingerprintEnrollStartCmdSpec() {

        return new DefaultSbtCmdSpec<SbtEmpty, SbtEmpty>(SbtCmdConstants.OPCODE_FINGERPRINT_ENROLL_START,
                ESbtCmdTimeoutLevel.NORMAL, null, null);
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvFingerprintEnrollTemplateDataCmdSpec() {

        // The data, end and start steps of template enrollment each send one TLV through
        // SbtTlvCodec and expect no response payload; only their opcodes separate them.
        return new DefaultSbtCmdSpec<SbtTlv, SbtEmpty>(SbtCmdConstants.OPCODE_TLV_FINGERPRINT_ENROLL_TEMPLATE_DATA,
                ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvFingerprintEnrollTemplateEndCmdSpec() {

        return new DefaultSbtCmdSpec<SbtTlv, SbtEmpty>(SbtCmdConstants.OPCODE_TLV_FINGERPRINT_ENROLL_TEMPLATE_END,
                ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvFingerprintEnrollTemplateStartCmdSpec() {

        return new DefaultSbtCmdSpec<SbtTlv, SbtEmpty>(SbtCmdConstants.OPCODE_TLV_FINGERPRINT_ENROLL_TEMPLATE_START,
                ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtTlv> createTlvFingerprintGetTemplateDataCmdSpec() {

        // Unlike the enrollment steps, this spec decodes a TLV reply, using a second SbtTlvCodec
        // instance.
        return new DefaultSbtCmdSpec<SbtTlv, SbtTlv>(SbtCmdConstants.OPCODE_TLV_FINGERPRINT_GET_TEMPLATE_DATA,
                ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), new SbtTlvCodec());
    }

    @Override
    public ISbtCmdSpec<SbtEmpty, SbtTlv[]> createTlvFwDownloadInfoCmdSpec() {

        // Nothing is sent, and the firmware download information comes back as an array of TLVs.
        return new DefaultSbtCmdSpec<SbtEmpty, SbtTlv[]>(SbtCmdConstants.OPCODE_TLV_FW_DOWNLOAD_INFO,
                ESbtCmdTimeoutLevel.NORMAL, null, new SbtTlvArrayCodec());
    }

    @Override
    public ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvLoginExtCmdSpec() {

        // Uses OPCODE_TLV_LOGIN, the same opcode as createTlvLoginCmdSpec inherited from
        // DefaultSbtFl3CmdSpecFactory, but encodes an array of TLVs instead of a single TLV, so
        // callers pick the request shape by picking the method.
        return new DefaultSbtCmdSpec<SbtTlv[], SbtEmpty>(SbtCmdConstants.OPCODE_TLV_LOGIN, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvArrayCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtReadBlockRequest, SbtCfgReadTlvResponse> createTlvReadConfigBlockCmdSpec() {

        // Both block-based configuration reads, this one and the keys read below, pair
        // SbtCmdReadBlockRequestCodec with SbtCmdCfgTlvReadResponseCodec and return
        // SbtCfgReadTlvResponse; they differ only in opcode.
        return new DefaultSbtCmdSpec<SbtReadBlockRequest, SbtCfgReadTlvResponse>(SbtCmdConstants.OPCODE_TLV_READ_CONFIG_BLOCK,
                ESbtCmdTimeoutLevel.NORMAL, new SbtCmdReadBlockRequestCodec(), new SbtCmdCfgTlvReadResponseCodec());
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtTlv> createTlvReadConfigByKeyCmdSpec() {

        // A single TLV goes out and a single TLV comes back, both through SbtTlvCodec.
        return new DefaultSbtCmdSpec<SbtTlv, SbtTlv>(SbtCmdConstants.OPCODE_TLV_READ_CONFIG_BY_KEY, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvCodec(), new SbtTlvCodec());
    }

    @Override
    public ISbtCmdSpec<SbtReadBlockRequest, SbtCfgReadTlvResponse> createTlvReadConfigKeysCmdSpec() {

        return new DefaultSbtCmdSpec<SbtReadBlockRequest, SbtCfgReadTlvResponse>(SbtCmdConstants.OPCODE_TLV_READ_CONFIG_KEYS,
                ESbtCmdTimeoutLevel.NORMAL, new SbtCmdReadBlockRequestCodec(), new SbtCmdCfgTlvReadResponseCodec());
    }

    @Override
    public ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvWriteConfigByKeyCmdSpec() {

        // Writing by key takes an array of TLVs, while reading by key takes one; no response
        // payload is expected.
        return new DefaultSbtCmdSpec<SbtTlv[], SbtEmpty>(SbtCmdConstants.OPCODE_TLV_WRITE_CONFIG_BY_KEY, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvArrayCodec(), null);
    }
}
