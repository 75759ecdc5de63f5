/*
 * Holds the opcode values that command specs are built from, with one shared SbtOpcode instance
 * per command; the private constructor keeps the class from being instantiated. Names without a
 * TLV prefix sit below 0x20, TLV-prefixed commands fill 0x20 to 0x2F, ping, download-mode and
 * fingerprint commands share 0x30 to 0x38, and log notification commands plus account login sit at
 * 0x40 to 0x47. Each constant has a distinct value, and gaps between values are left unassigned.
 */
package com.valmerel.io.simplybt.core.cmd;

import com.valmerel.io.simplybt.core.frame.SbtOpcode;

public final class SbtCmdConstants {

  /**
   * Used by the deprecated get-firmware-version spec, which is built with no request payload and a
   * SHORT timeout.
   */
  public static final SbtOpcode OPCODE_GET_FIRMARE_VERSION = new SbtOpcode(0x00);
  public static final SbtOpcode OPCODE_OPEN = new SbtOpcode(0x01);
  public static final SbtOpcode OPCODE_UPDATE_USER_INFO = new SbtOpcode(0x03);
  public static final SbtOpcode OPCODE_GET_USER_INFO = new SbtOpcode(0x07);
  public static final SbtOpcode OPCODE_CLEAR_USER_LIST = new SbtOpcode(0x0A);
  public static final SbtOpcode OPCODE_READ_CONFIGURATION_BLOCK = new SbtOpcode(0x0B);
  public static final SbtOpcode OPCODE_READ_MAX_PAYLOAD = new SbtOpcode(0x0E);

  public static final SbtOpcode OPCODE_WRITE_CONFIGURATION = new SbtOpcode(0x11);
  /**
   * The start, data and end download opcodes back the three firmware download specs in
   * DefaultSbtFl0CmdSpecFactory.
   */
  public static final SbtOpcode OPCODE_START_DOWNLOAD = new SbtOpcode(0x12);
  public static final SbtOpcode OPCODE_DATA_DOWNLOAD = new SbtOpcode(0x13);
  public static final SbtOpcode OPCODE_END_DOWNLOAD = new SbtOpcode(0x14);
  public static final SbtOpcode OPCODE_READ_LOG_INFO = new SbtOpcode(0x17);
  /**
   * Built with the same request codec class as start download, so in those specs only the opcode
   * tells the encrypted variant apart.
   */
  public static final SbtOpcode OPCODE_START_ENCRYPTED_DOWNLOAD = new SbtOpcode(0x19);
  public static final SbtOpcode OPCODE_READ_NOTIFICATION_DATA = new SbtOpcode(0x1B);

  public static final SbtOpcode OPCODE_SET_OEM_LOGIN = new SbtOpcode(0x1C);
  public static final SbtOpcode OPCODE_OEM_LOGIN = new SbtOpcode(0x1D);

  /*
   * TLV opcode
   */
  public static final SbtOpcode OPCODE_TLV_INFO = new SbtOpcode(0x20);
  /**
   * Values 0x21 to 0x2F are consecutive except 0x27, which no constant here uses.
   */
  public static final SbtOpcode OPCODE_TLV_READ_BT_USER = new SbtOpcode(0x21);
  public static final SbtOpcode OPCODE_TLV_UPDATE_BT_USER = new SbtOpcode(0x22);
  public static final SbtOpcode OPCODE_TLV_GET_USER_COUNT = new SbtOpcode(0x23);
  public static final SbtOpcode OPCODE_TLV_READ_USER_BLOCK = new SbtOpcode(0x24);
  public static final SbtOpcode OPCODE_TLV_READ_USER = new SbtOpcode(0x25);
  public static final SbtOpcode OPCODE_TLV_STORE_USER_BLOCK = new SbtOpcode(0x26);
  public static final SbtOpcode OPCODE_TLV_ERASE_USER_BLOCK = new SbtOpcode(0x28);
  public static final SbtOpcode OPCODE_TLV_LOGIN = new SbtOpcode(0x29);
  public static final SbtOpcode OPCODE_TLV_INVITATION_ENROLL = new SbtOpcode(0x2A);
  public static final SbtOpcode OPCODE_TLV_OPEN = new SbtOpcode(0x2B);
  public static final SbtOpcode OPCODE_TLV_READ_CONFIG_KEYS = new SbtOpcode(0x2C);
  public static final SbtOpcode OPCODE_TLV_READ_CONFIG_BLOCK = new SbtOpcode(0x2D);
  public static final SbtOpcode OPCODE_TLV_READ_CONFIG_BY_KEY = new SbtOpcode(0x2E);
  public static final SbtOpcode OPCODE_TLV_WRITE_CONFIG_BY_KEY = new SbtOpcode(0x2F);

  /**
   * In this range plain and TLV-prefixed commands are mixed, so the range alone does not tell
   * which kind a command is.
   */
  public static final SbtOpcode OPCODE_PING = new SbtOpcode(0x30);
  public static final SbtOpcode OPCODE_ENTER_DOWNLOAD_MODE = new SbtOpcode(0x31);
  public static final SbtOpcode OPCODE_FINGERPRINT_ENROLL_START = new SbtOpcode(0x32);
  public static final SbtOpcode OPCODE_FINGERPRINT_ENROLL_ABORT = new SbtOpcode(0x33);
  public static final SbtOpcode OPCODE_TLV_FW_DOWNLOAD_INFO = new SbtOpcode(0x34);
  public static final SbtOpcode OPCODE_TLV_FINGERPRINT_GET_TEMPLATE_DATA = new SbtOpcode(0x35);
  public static final SbtOpcode OPCODE_TLV_FINGERPRINT_ENROLL_TEMPLATE_START = new SbtOpcode(0x36);
  public static final SbtOpcode OPCODE_TLV_FINGERPRINT_ENROLL_TEMPLATE_DATA = new SbtOpcode(0x37);
  public static final SbtOpcode OPCODE_TLV_FINGERPRINT_ENROLL_TEMPLATE_END = new SbtOpcode(0x38);

  /**
   * The notification commands take 0x40 to 0x46 in order, and account login at 0x47 comes right
   * after them.
   */
  public static final SbtOpcode OPCODE_TLV_LOG_NOTIFICATION_REGISTER = new SbtOpcode(0x40);
  public static final SbtOpcode OPCODE_TLV_LOG_NOTIFICATION_UNREGISTER = new SbtOpcode(0x41);
  public static final SbtOpcode OPCODE_TLV_LOG_NOTIFICATION_GET_UNREAD = new SbtOpcode(0x42);
  public static final SbtOpcode OPCODE_TLV_LOG_NOTIFICATION_CLEAR_UNREAD = new SbtOpcode(0x43);
  public static final SbtOpcode OPCODE_TLV_LOG_NOTIFICATION_REGISTER_INFO = new SbtOpcode(0x44);
  public static final SbtOpcode OPCODE_TLV_LOG_NOTIFICATION_GET_REGISTERED_LIST = new SbtOpcode(0x45);
  public static final SbtOpcode OPCODE_TLV_LOG_NOTIFICATION_CLEAR_REGISTERED_LIST = new SbtOpcode(0x46);
  public static final SbtOpcode OPCODE_TLV_ACCOUNT_LOGIN = new SbtOpcode(0x47);

  /**
   * A private constructor leaves the class as a holder of static constants only.
   */
  private SbtCmdConstants() {
  }

}
