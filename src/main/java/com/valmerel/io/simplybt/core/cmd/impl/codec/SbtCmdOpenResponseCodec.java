/*
 * Maps an open response to a fixed 41-byte layout: 8 bytes of US-ASCII firmware version, 32 bytes
 * of UTF-8 user description and one door-status byte. Decoding skips the door-status byte and
 * returns only the firmware info and the description. Encoding pads a short description to 32
 * bytes with 0x20 and writes the constant DUMMY_DOOR_STATUS in the final position.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import lombok.SneakyThrows;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;

import java.nio.charset.Charset;
import java.util.Arrays;

public class SbtCmdOpenResponseCodec extends AbstractFixedSizeDataCodec<SbtOpenResponse> {

  /*
   * Firmware version - 8 bytes, ASCII, no padding
   * User description - 32 bytes, UTF-8, 20h padding
   * Door Status      -  1  byte
   */

  private static final int FW_INFO_DATA_SIZE = 8;

  private static final Charset FW_INFO_CHARSET = Charset.forName("US-ASCII");

  private static final int USER_DESC_DATA_SIZE = 32;

  private static final byte USER_DESC_PADDING_VALUE = (byte) 0x20;

  private static final Charset DESCRIPTION_CHARSET = Charset.forName("UTF-8");

  private static final int DUMMY_DOOR_STATUS = 0xff;

  /**
   * 8 + 32 + 1 = 41 bytes, the size handed to the fixed-size base codec.
   */
  public static final int ENC_DATA_SIZE =
      FW_INFO_DATA_SIZE + USER_DESC_DATA_SIZE + 1;

  public SbtCmdOpenResponseCodec() {
    super(ENC_DATA_SIZE);
  }

  @Override
  @SneakyThrows
  public final SbtOpenResponse doDecode(IByteArrDecoder decoder) {
    final String fwInfoData = decoder.readString(FW_INFO_DATA_SIZE, FW_INFO_CHARSET);
    final SbtDeviceFirmwareInfo firmwareInfo = new SbtDeviceFirmwareInfo(fwInfoData);

    // Takes all 32 bytes, including any 0x20 padding. The padding is not removed here before the
    // bytes reach SbtUserDescription.fromString.
    final byte[] userDescData = decoder.readByteArr(USER_DESC_DATA_SIZE);
    final String descString;
    try {
      descString = new String(userDescData, DESCRIPTION_CHARSET);
    } catch (RuntimeException e) {
      throw new InvalidInputException("invalid description data", e);
    }
    final SbtUserDescription userDescription = SbtUserDescription.fromString(descString);

    // door status is not used
    decoder.skip(1);

    return new SbtOpenResponse(firmwareInfo, userDescription);
  }

  @Override
  public final void doEncode(SbtOpenResponse response, IByteArrEncoder encoder) {

    final SbtDeviceFirmwareInfo firmwareInfo = response.getFirmwareInfo();
    // Written without padding, so only an 8-character version keeps the description starting at
    // the offset doDecode expects.
    encoder.addString(firmwareInfo.getValue(), FW_INFO_CHARSET);

    final SbtUserDescription userDescription = response.getUserDescription();
    final AbstractBytes descData = userDescription.getData();
    encoder.addByteArr(descData);

    // Example: a 20-byte description gets 12 padding bytes, and a 32-byte one gets none. Data
    // longer than 32 bytes is written whole, without truncation.
    if (descData.length() < USER_DESC_DATA_SIZE) {
      final byte[] paddingData = new byte[USER_DESC_DATA_SIZE - descData.length()];
      Arrays.fill(paddingData, USER_DESC_PADDING_VALUE);
      encoder.addByteArr(paddingData);
    }

    encoder.addUInt8(DUMMY_DOOR_STATUS); // dummy door status
  }

}
