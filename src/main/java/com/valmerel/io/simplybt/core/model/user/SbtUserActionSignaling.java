/*
 * Wraps a one-byte action-signaling code, with shared constants for 0x00 (single action) and 0x01
 * (burst action).
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtUserActionSignaling extends AbstractSimplePojo {

  public static final int VALUE_SINGLE_ACTION = 0x00;

  public static final int VALUE_BURST_ACTION = 0x01;

  public static final SbtUserActionSignaling SINGLE_ACTION =
      new SbtUserActionSignaling(VALUE_SINGLE_ACTION);

  public static final SbtUserActionSignaling BURST_ACTION =
      new SbtUserActionSignaling(VALUE_BURST_ACTION);

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * Public, so codes other than the two constants can be created if ArgUtils.assertUInt8 accepts
   * them; the value cannot change afterwards.
   */
  public SbtUserActionSignaling(final int value) throws IllegalArgumentException {
    ArgUtils.assertUInt8(value);
    this.value = value;
  }
}
