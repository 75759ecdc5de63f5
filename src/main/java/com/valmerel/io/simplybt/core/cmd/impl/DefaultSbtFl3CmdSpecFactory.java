/*
 * Adds the TLV login, open and invitation enroll commands on top of the base factory it extends.
 * Each spec is built the same way: an opcode, the NORMAL timeout level and TLV codecs, with null
 * for any side typed SbtEmpty.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl3CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvCodec;

public class DefaultSbtFl3CmdSpecFactory extends DefaultSbtFl2CmdSpecFactory implements ISbtFl3CmdSpecFactory {

    @Override
    public ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvInvitationEnrollCmdSpec() {

        return new DefaultSbtCmdSpec<SbtTlv[], SbtEmpty>(SbtCmdConstants.OPCODE_TLV_INVITATION_ENROLL, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvArrayCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvLoginCmdSpec() {

        // The request is a single TLV encoded by SbtTlvCodec; DefaultSbtFl4CmdSpecFactory reuses
        // this opcode for its array-based login spec.
        return new DefaultSbtCmdSpec<SbtTlv, SbtEmpty>(SbtCmdConstants.OPCODE_TLV_LOGIN, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvCodec(), null);
    }

    @Override
    public ISbtCmdSpec<SbtTlv[], SbtTlv> createTlvOpenCmdSpec() {

        // Sends an array of TLVs but decodes the reply as a single TLV; it is the only spec in
        // this file with a response payload.
        return new DefaultSbtCmdSpec<SbtTlv[], SbtTlv>(SbtCmdConstants.OPCODE_TLV_OPEN, ESbtCmdTimeoutLevel.NORMAL,
                new SbtTlvArrayCodec(), new SbtTlvCodec());
    }
}
