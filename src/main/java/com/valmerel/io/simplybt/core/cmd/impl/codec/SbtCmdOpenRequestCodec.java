/*
 * Maps an open request to a fixed 21-byte layout: 16 bytes of user UUID, 4 bytes of PIN and one
 * byte of open type. An empty extra PIN travels as the fixed 4-byte marker EMPTY_PIN_DATA, and
 * decoding maps that marker back to SbtUserExtraPin.EMPTY. Any other PIN bytes are treated as
 * US-ASCII text and parsed by SbtUserExtraPin.fromString. The read order in doDecode mirrors the
 * write order in doEncode, and both must change together.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import lombok.SneakyThrows;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

import java.nio.charset.Charset;

public class SbtCmdOpenRequestCodec extends AbstractFixedSizeDataCodec<SbtOpenRequest> {

  /**
   * 16 UUID bytes + 4 PIN bytes + 1 open-type byte = 21.
   */
  public static final int ENC_DATA_SIZE = 21;

  private static final int PIN_DATA_SIZE = 4;

  private static final int UUID_DATA_SIZE = 16;

  private static final Charset PIN_CHARSET = Charset.forName("US-ASCII");

  /**
   * Stands for "no extra PIN" in both directions. Encoding writes it for an empty PIN, and
   * decoding tests for it first.
   */
  private static final UBytes EMPTY_PIN_DATA =
      UBytes.createUnsafe(new byte[]{(byte) 0x58, (byte) 0x58, (byte) 0x58, (byte) 0x58});

  public SbtCmdOpenRequestCodec() {
    super(ENC_DATA_SIZE);
  }

  @Override
  @SneakyThrows
  public final SbtOpenRequest doDecode(IByteArrDecoder decoder) {
    final UBytes uuidData = decoder.readUBytes(UUID_DATA_SIZE);
    final AbstractBytes pinData = decoder.readUBytes(PIN_DATA_SIZE);
    final int openTypeLevel = decoder.readUInt8();

    final SbtUserUuid user = new SbtUserUuid(uuidData);
    final SbtOpenType openType = new SbtOpenType(openTypeLevel);
    final SbtUserExtraPin extraPin;
    // Raw bytes are compared with the marker before any text conversion, so the marker never
    // reaches fromString.
    if (pinData.equals(EMPTY_PIN_DATA)) {
      extraPin = SbtUserExtraPin.EMPTY;
    } else {
      final String pinString;
      try {
        pinString = new String(pinData.toArray(), PIN_CHARSET);
        extraPin = SbtUserExtraPin.fromString(pinString);
      } catch (RuntimeException e) {
        throw new InvalidInputException("invalid PIN", e);
      }
    }

    return new SbtOpenRequest(user, openType, extraPin);
  }

  @Override
  public final void doEncode(SbtOpenRequest req, IByteArrEncoder encoder) {

    // Written as given. Only 16 bytes of UUID data keep the later fields at the offsets doDecode
    // reads.
    encoder.addByteArr(req.getUuid().getData());
    final SbtUserExtraPin extraPin = req.getExtraPin();
    if (extraPin.isEmpty()) {
      encoder.addByteArr(EMPTY_PIN_DATA);
    } else {
      // A non-empty PIN is written as its ASCII bytes. Only a 4-character PIN keeps the total at
      // 21 bytes.
      encoder.addByteArr(extraPin.getValue().getBytes(PIN_CHARSET));
    }

    encoder.addUInt8(req.getOpenType().getValue());
  }

}
