package com.valmerel.io.simplybt.core.model.user;

import app.text.StringOps;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.regex.Pattern;

/**
 * Representation of a user's extra PIN.
 *
 * <p>PIN must consist of numeric characters only [0-9].
 */
public class SbtUserExtraPin extends AbstractSimplePojo {

  public static final SbtUserExtraPin EMPTY = new SbtUserExtraPin("");

  public static final int LENGTH_MAX = 14;

  public static final int LEGACY_LENGTH = 4;

  public static final String PIN_REGEX = "\\d*";

  private static final Pattern PATTERN = Pattern.compile(PIN_REGEX);

  private final String value;

  /**
   * Creates a new SbtUserExtraPin that contains the specified String.
   *
   * @param value The value. May not have leading/trailing whitespace(s) or contain non-digit
   *     chars.
   * @return The resulting SbtUserExtraPin object. Contains <code>SbtUserExtraPin.EMPTY</code> for
   *     null or empty String.
   * @throws IllegalArgumentException If value exceeds the valid range.
   */
  public static SbtUserExtraPin fromString(final String value) throws IllegalArgumentException {
    // Null and empty both give EMPTY, so this never returns null. Any other value goes through the
    // constructor's checks.
    if ((value == null) || (value.length() == 0)) {
      return EMPTY;
    }

    return new SbtUserExtraPin(value);
  }

  public int getLength() {
    return value.length();
  }

  public String getValue() {
    return value;
  }

  public boolean isEmpty() {
    return value.length() == 0;
  }

  /**
   * True for no PIN or exactly 4 digits, e.g. "1234" yes, "12345" no.
   */
  public boolean isEmptyOrLengthLegacy() {
    final int length = value.length();
    return (length == 0) || (length == LEGACY_LENGTH);
  }

  /**
   * Checks in order: empty, longer than 14, then digits only. The value is not trimmed, so " 12"
   * throws. Only ASCII 0-9 match the pattern.
   */
  private SbtUserExtraPin(final String value) throws IllegalArgumentException {
    super();

    ArgUtils.assertNotNull(value);

    final int length = value.length();
    if (length == 0) {
      this.value = "";
    } else if (length > LENGTH_MAX) {
      throw new IllegalArgumentException(
          StringOps.concatThreeStrings("invalid value (too long): '", value, "'"));
    } else if (!PATTERN.matcher(value).matches()) {
      throw new IllegalArgumentException(
          StringOps.concatThreeStrings("invalid value: '", value, "'"));
    } else {
      this.value = value;
    }
  }
}
