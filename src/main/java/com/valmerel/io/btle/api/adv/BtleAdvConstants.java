/*
 * Defines the numeric codes and limits used to read and write Bluetooth LE advertising data. It
 * holds the AD type codes that tag each advertising entry, the payload size caps, and the default
 * charset and byte order. It is a constant holder only and cannot be instantiated.
 */
package com.valmerel.io.btle.api.adv;

import com.valmerel.iclc.utils.lang.EByteOrder;

public final class BtleAdvConstants
{
  /**
   * Cap in bytes for a legacy advertising payload, counted across all entries together with their
   * length and type bytes.
   */
  public static final int ADV_DATA_SIZE_MAX = 31;

  /**
   * Larger byte cap used for extended advertising payloads.
   */
  public static final int EXTENDED_ADV_DATA_SIZE_MAX = 255;

  /**
   * AD type codes start here; each one is the one-byte type field that tags an advertising entry
   * and fits the 0..255 range that BtleAdvEntry checks.
   */
  public static final int AD_TYPE_FLAGS = 0x01;

  public static final int AD_TYPE_SERVICE_UUID16_LIST_INCOMPLETE = 0x02;

  public static final int AD_TYPE_SERVICE_UUID16_LIST_COMPLETE = 0x03;

  public static final int AD_TYPE_SERVICE_UUID32_LIST_INCOMPLETE = 0x04;

  public static final int AD_TYPE_SERVICE_UUID32_LIST_COMPLETE = 0x05;

  public static final int AD_TYPE_SERVICE_UUID128_LIST_INCOMPLETE = 0x06;

  public static final int AD_TYPE_SERVICE_UUID128_LIST_COMPLETE = 0x07;

  public static final int AD_TYPE_LOCAL_NAME_SHORTENED = 0x08;

  public static final int AD_TYPE_LOCAL_NAME_COMPLETE = 0x09;

  public static final int AD_TYPE_TX_POWER_LEVEL = 0x0a;

  public static final int AD_TYPE_CLASS_OF_DEVICE = 0x0d;

  public static final int AD_TYPE_SIMPLE_PAIRING_HASH_C = 0x0e;

  /**
   * Has the same code as AD_TYPE_SIMPLE_PAIRING_HASH_C, so a lookup by code cannot tell the two
   * names apart.
   */
  public static final int AD_TYPE_SIMPLE_PAIRING_HASH_C192 = 0x0e;

  public static final int AD_TYPE_SIMPLE_PAIRING_RANDOMIZER_R = 0x0f;

  /**
   * Has the same code as AD_TYPE_SIMPLE_PAIRING_RANDOMIZER_R.
   */
  public static final int AD_TYPE_SSIMPLE_PAIRING_RANDOMIZER_R192 = 0x0f;

  public static final int AD_TYPE_DEVICE_ID = 0x10;

  /**
   * Shares 0x10 with AD_TYPE_DEVICE_ID; a switch over these codes cannot list both as separate
   * cases.
   */
  public static final int AD_TYPE_SEC_MGR_TK_VALUE = 0x10;

  public static final int AD_TYPE_SEC_MGR_OOB_FLAGS = 0x11;

  public static final int AD_TYPE_SLAVE_CONN_INTERVAL_RANGE = 0x12;

  public static final int AD_TYPE_SERVICE_SOL_UUID16_LIST = 0x14;

  public static final int AD_TYPE_SERVICE_SOL_UUID128_LIST = 0x15;

  public static final int AD_TYPE_SERVICE_DATA_UUID16 = 0x16;

  public static final int AD_TYPE_PUBLIC_TARGET_ADDRESS = 0x17;

  public static final int AD_TYPE_RANDOM_TARGET_ADDRESS = 0x18;

  public static final int AD_TYPE_APPEARANCE = 0x19;

  public static final int AD_TYPE_ADVERTISING_INTERVAL = 0x1a;

  public static final int AD_TYPE_LE_BT_DEVICE_ADDRESS = 0x1b;

  public static final int AD_TYPE_LE_ROLE = 0x1c;

  public static final int AD_TYPE_SIMPLE_PAIRING_HASH_C256 = 0x1d;

  public static final int AD_TYPE_SIMPLE_PAIRING_RANDOMIZER_R256 = 0x1e;

  public static final int AD_TYPE_SERVICE_SOL_UUID32_LIST = 0x1f;

  public static final int AD_TYPE_SERVICE_DATA_UUID32 = 0x20;

  public static final int AD_TYPE_SERVICE_DATA_UUID128 = 0x21;

  public static final int AD_TYPE_LE_SECURE_CONN_CONFIRM_VALUE = 0x22;

  public static final int AD_TYPE_LE_SECURE_CONN_RANDOM_VALUE = 0x23;

  public static final int AD_TYPE_URI = 0x24;

  public static final int AD_TYPE_LE_SUPPORTED_FEATURES = 0x27;

  /**
   * Highest AD type code; in Bluetooth LE, the payload of this entry starts with a two-byte
   * company identifier.
   */
  public static final int AD_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xff;

  public static final String DEFAULT_CHARSET_NAME = "UTF-8";

  /**
   * Bluetooth LE sends multi-byte fields least significant byte first, so a 16-bit value 0x180a
   * goes on the air as 0x0a then 0x18.
   */
  public static final EByteOrder DEFAULT_BYTE_ORDER = EByteOrder.LITTLE_ENDIAN;

  /**
   * The private constructor stops instantiation, because the class only holds static constants.
   */
  private BtleAdvConstants()
  {
  }
}
