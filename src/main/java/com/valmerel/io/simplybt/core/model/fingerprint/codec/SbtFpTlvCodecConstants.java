/*
 * Holds the sub-tag numbers for the fingerprint TLV codecs, grouped by the structure they belong
 * to. The groups reuse the values 1 to 4, so a tag's meaning depends on which codec reads the
 * array.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

public final class SbtFpTlvCodecConstants {

  public static final int SUB_TAG_ID_NOTIF_STATUS = 1;
  public static final int SUB_TAG_ID_NOTIF_QUALITY = 2;

  public static final int SUB_TAG_ID_FPT_DATA_TYPE = 1;
  public static final int SUB_TAG_ID_FPT_DATA_NUM = 2;
  public static final int SUB_TAG_ID_FPT_DATA_T1_INFO = 3;
  public static final int SUB_TAG_ID_FPT_DATA_T2_INFO = 4;

  public static final int SUB_TAG_ID_FPT_DATA_EXT_ID = 1;
  public static final int SUB_TAG_ID_FPT_DATA_EXT_OFFSET = 2;
  public static final int SUB_TAG_ID_FPT_DATA_EXT_DATA = 3;

  private SbtFpTlvCodecConstants() {}
}
