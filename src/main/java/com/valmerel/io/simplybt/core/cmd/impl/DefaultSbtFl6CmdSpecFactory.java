/*
 * Extends the Fl5 factory with one spec for TLV account login. The request is a TLV array encoded
 * by SbtTlvArrayCodec, the reply is empty and the timeout level is NORMAL.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl6CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;

public class DefaultSbtFl6CmdSpecFactory extends DefaultSbtFl5CmdSpecFactory
    implements ISbtFl6CmdSpecFactory {

  @Override
  public ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvAccountLoginCmdSpec() {
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_ACCOUNT_LOGIN,
        ESbtCmdTimeoutLevel.NORMAL, new SbtTlvArrayCodec(), null);
  }
}
