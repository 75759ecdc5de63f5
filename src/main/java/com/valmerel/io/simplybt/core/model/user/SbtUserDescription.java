package com.valmerel.io.simplybt.core.model.user;

import androidx.compose.ui.draw.MiscHelpers;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.Charset;

public class SbtUserDescription extends AbstractSimplePojo {

  public static final SbtUserDescription EMTPY = new SbtUserDescription(UBytes.EMPTY);

  public static final int DATA_SIZE_MAX = 32;

  public static final String CHARSET_NAME = "UTF-8";

  private static final Charset CHARSET = Charset.forName(CHARSET_NAME);

  private final UBytes data;

  private final String value;

  /**
   * Accepts 0 to 32 bytes inclusive, otherwise IllegalArgumentException. The limit applies to the
   * byte array; value is those bytes decoded as UTF-8.
   */
  public SbtUserDescription(final UBytes data) throws IllegalArgumentException {
    super();

    ArgUtils.assertNotNull(data);
    ArgUtils.assertInRange(data.length(), 0, DATA_SIZE_MAX);

    this.data = data;
    if (data.length() == 0) {
      this.value = "";
    } else {
      final byte[] dataArray = data.toArray();
      this.value = new String(dataArray, CHARSET);
    }
  }

  /**
   * Creates a new SbtUserDescription that contains the specified String.
   *
   * @param value The value. May have leading/trailing whitespace(s), that will be trimmed off.
   * @return The resulting SbtUserDescription object.
   * @throws IllegalArgumentException Thrown if value exceeds the valid range.
   */
  public static SbtUserDescription fromString(String value) throws IllegalArgumentException {
    ArgUtils.assertNotNull(value);
    // Trimming happens before encoding, so surrounding whitespace never counts toward the 32-byte
    // limit. Longer text throws instead of being truncated; safeFromString truncates.
    value = value.trim();
    byte[] valueBytes = value.getBytes(CHARSET);
    return new SbtUserDescription(UBytes.createUnsafe(valueBytes));
  }

  /**
   * Creates a new SbtUserDescription that contains as much as possible from the beginning of
   * specified String. (Included) Code points are thrown away from the end of the String until it
   * represents a valid data array.
   *
   * @param value The value. May have leading/trailing whitespace(s), that will be trimmed off.
   * @return The resulting SbtUserDescription object. Contains SbtUserDescription.EMPTY for value
   *     being null or empty String.
   */
  public static SbtUserDescription safeFromString(final String value) {
    if ((value == null) || (value.length() == 0)) {
      return EMTPY;
    }

    final String valueTrimmed = value.trim();
    final byte[] valueBytes = valueTrimmed.getBytes(CHARSET);
    // The limit is in UTF-8 bytes, not chars. For example, 32 ASCII chars fit, but 20 chars of two
    // bytes each make 40 bytes and need truncating.
    if (valueBytes.length <= DATA_SIZE_MAX) {
      // data will fit: no truncation needed
      return new SbtUserDescription(UBytes.createUnsafe(valueBytes));
    }

    // need truncation: remove code points from the end of the String
    String valueTruncated = valueTrimmed;
    // Exits with the first shortened string whose bytes fit, or falls through to the empty
    // description once the string is empty.
    while (valueTruncated.length() > 0) {
      valueTruncated = MiscHelpers.dropCodePointsFromEnd(valueTruncated, -1, 0);

      final byte[] valueTruncatedBytes = valueTruncated.getBytes(CHARSET);
      if (valueTruncatedBytes.length <= DATA_SIZE_MAX) {
        // data will now fit: no more truncation needed
        return new SbtUserDescription(UBytes.createUnsafe(valueTruncatedBytes));
      }
    }

    // fallback to empty description
    return EMTPY;
  }

  public UBytes getData() {
    return data;
  }

  public String getValue() {
    return value;
  }
}
