package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;

/**
 * Representation of a user's extra PIN options record.
 */
public class SbtUserExtraPinOptions extends AbstractSimplePojo {

  /**
   * Only the two flags with setters exist here. Any bits 2..7 of an instance read through
   * Builder(instance) are dropped on build.
   */
  public static class Builder {

    public static final int ARRAY_SIZE = 2;

    private final boolean[] flags = new boolean[ARRAY_SIZE];

    public Builder setRequiredForLogin(final boolean requiredForLogin) {
      this.flags[FLAG_INDEX_REQUIRED_FOR_LOGIN] = requiredForLogin;
      return this;
    }

    public Builder setRequiredForOpen(final boolean requiredForOpen) {
      this.flags[FLAG_INDEX_REQUIRED_FOR_OPEN] = requiredForOpen;
      return this;
    }

    /**
     * Flag i becomes bit i: open only gives 1, login only gives 2, both give 3.
     */
    public SbtUserExtraPinOptions build() {
      int value = 0;
      for (int i = 0; i < flags.length; i++) {
        if (flags[i]) {
          value = BitUtils.setBit(value, i);
        }
      }

      return new SbtUserExtraPinOptions(value);
    }

    public Builder() {
      super();
    }

    public Builder(final SbtUserExtraPinOptions instance) throws IllegalArgumentException {
      ArgUtils.assertNotNull(instance);

      for (int i = 0; i < flags.length; i++) {
        flags[i] = instance.isEnabled(i);
      }
    }
  }

  /**
   * isEnabled accepts bit indexes 0..7, matching the 8-bit range the constructor enforces.
   */
  public static final int FLAG_INDEX_MAX = 7;

  public static final int FLAG_INDEX_REQUIRED_FOR_LOGIN = 1;

  public static final int FLAG_INDEX_REQUIRED_FOR_OPEN = 0;

  private final int value;

  /**
   * Creates a new SbtUserExtraPinOptions object.
   *
   * <p>Value bits:
   *
   * <pre>
   * bit0: required for open
   * bit1: required for login
   * </pre>
   *
   * @param value The value.
   * @throws IllegalArgumentException Thrown if value exceeds the valid range.
   */
  public SbtUserExtraPinOptions(final int value) throws IllegalArgumentException {
    super();

    // Any value 0..255 is accepted, including bits that have no named option.
    ArgUtils.assertUInt8(value);

    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public boolean isEnabled(final int bitIndexInFlags) throws IllegalArgumentException {
    ArgUtils.assertInRange(bitIndexInFlags, 0, FLAG_INDEX_MAX);

    return BitUtils.isBitSet(value, bitIndexInFlags);
  }

  /**
   * Returns true if the "Required for Login" option is enabled.
   *
   * @return True if the "Required for Login" option is enabled.
   */
  public boolean isRequiredForLogin() {
    return isEnabled(FLAG_INDEX_REQUIRED_FOR_LOGIN);
  }

  /**
   * Returns true if the "Required for Open" option is enabled.
   *
   * @return True if the "Required for Open" option is enabled.
   */
  public boolean isRequiredForOpen() {
    return isEnabled(FLAG_INDEX_REQUIRED_FOR_OPEN);
  }
}
