/*
 * Adds command specs for TLV log-notification management, plus a TLV-array open command, to those
 * inherited from DefaultSbtFl4CmdSpecFactory. Each method builds a new DefaultSbtCmdSpec from four
 * arguments in this order: an opcode constant, the NORMAL timeout level, a request codec and a
 * response codec. Wherever a type parameter is SbtEmpty, the matching codec argument is null.
 * Every call creates fresh codec instances, so specs never share a codec object.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl5CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdReadLogInfoResponseCodec;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.log.codec.SbtLogNotifSlotIdxCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvCodec;

public class DefaultSbtFl5CmdSpecFactory extends DefaultSbtFl4CmdSpecFactory
    implements ISbtFl5CmdSpecFactory {

  @Override
  public ISbtCmdSpec<SbtEmpty, SbtEmpty> createTlvLogNotificationClearRegisteredListCmdSpec() {
    // Neither side has a payload, so both codec positions are null.
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_LOG_NOTIFICATION_CLEAR_REGISTERED_LIST,
        ESbtCmdTimeoutLevel.NORMAL, null, null);
  }

  @Override
  public ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvLogNotificationClearUnreadCmdSpec() {
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_LOG_NOTIFICATION_CLEAR_UNREAD,
        ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), null);
  }

  @Override
  public ISbtCmdSpec<SbtEmpty, SbtTlv[]> createTlvLogNotificationGetRegisteredListCmdSpec() {
    // The request is empty. The response is decoded by SbtTlvArrayCodec into an array of TLVs.
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_LOG_NOTIFICATION_GET_REGISTERED_LIST,
        ESbtCmdTimeoutLevel.NORMAL, null, new SbtTlvArrayCodec());
  }

  @Override
  public ISbtCmdSpec<SbtTlv, SbtLogEntriesReadResponse> createTlvLogNotificationGetUnreadCmdSpec() {
    // Takes one TLV as the filter. SbtCmdReadLogInfoResponseCodec parses the reply into an
    // SbtLogEntriesReadResponse.
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_LOG_NOTIFICATION_GET_UNREAD,
        ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), new SbtCmdReadLogInfoResponseCodec());
  }

  @Override
  public ISbtCmdSpec<SbtTlv, SbtLogNotifSlotIdx> createTlvLogNotificationRegisterCmdSpec() {
    // This method and the register-info method below use the same codec pair and the same
    // slot-index response type. Only the opcode differs.
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_LOG_NOTIFICATION_REGISTER,
        ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), new SbtLogNotifSlotIdxCodec());
  }

  @Override
  public ISbtCmdSpec<SbtTlv, SbtLogNotifSlotIdx> createTlvLogNotificationRegisterInfoCmdSpec() {
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_LOG_NOTIFICATION_REGISTER_INFO,
        ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), new SbtLogNotifSlotIdxCodec());
  }

  @Override
  public ISbtCmdSpec<SbtTlv, SbtEmpty> createTlvLogNotificationUnregisterCmdSpec() {
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_LOG_NOTIFICATION_UNREGISTER,
        ESbtCmdTimeoutLevel.NORMAL, new SbtTlvCodec(), null);
  }

  @Override
  public ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvOpen2CmdSpec() {
    // Despite the Open2 name, this spec uses OPCODE_TLV_OPEN. The request body is a whole TLV
    // array encoded by SbtTlvArrayCodec, and the reply has no payload.
    return new DefaultSbtCmdSpec<>(SbtCmdConstants.OPCODE_TLV_OPEN,
        ESbtCmdTimeoutLevel.NORMAL, new SbtTlvArrayCodec(), null);
  }
}
