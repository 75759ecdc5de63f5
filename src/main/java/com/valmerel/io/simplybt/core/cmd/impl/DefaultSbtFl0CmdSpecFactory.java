/*
 * Builds the Fl0 command specs as DefaultSbtCmdSpec objects, and each call returns a new spec with
 * fresh codec instances. Each method pairs an opcode from SbtCmdConstants with a timeout level and
 * the codecs for its payloads, passing null for any side that has no payload so the spec reports
 * that payload as absent.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl0CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdDataDownloadRequestCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdEndDownloadRequestCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdGetFirmwareVersionResponseCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdOpenRequestCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdOpenResponseCodec;
import com.valmerel.io.simplybt.core.cmd.impl.codec.SbtCmdStartDownloadRequestCodec;
import com.valmerel.io.simplybt.core.common.SbtUInt16Codec;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateDataBlock;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateEndRequest;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateStartRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;

public class DefaultSbtFl0CmdSpecFactory extends AbstractSbtCmdSpecFactory implements ISbtFl0CmdSpecFactory {

  @Override
  public ISbtCmdSpec<SbtOpenRequest, SbtOpenResponse> createOpenCmdSpec() {

    // Open sends an SbtOpenRequest and decodes an SbtOpenResponse, with separate codec classes for
    // each direction.
    return new DefaultSbtCmdSpec<SbtOpenRequest, SbtOpenResponse>(
        SbtCmdConstants.OPCODE_OPEN,
        ESbtCmdTimeoutLevel.NORMAL,
        new SbtCmdOpenRequestCodec(),
        new SbtCmdOpenResponseCodec()
    );

  }

  @Override
  public ISbtCmdSpec<SbtTlv[], SbtTlv[]> createTlvInfoCmdSpec() {

    // One codec class serves both directions, but two instances are created rather than one shared
    // between request and response.
    return new DefaultSbtCmdSpec<SbtTlv[], SbtTlv[]>(
        SbtCmdConstants.OPCODE_TLV_INFO,
        ESbtCmdTimeoutLevel.NORMAL,
        new SbtTlvArrayCodec(),
        new SbtTlvArrayCodec()
    );

  }

  @Deprecated
  @Override
  public ISbtCmdSpec<SbtEmpty, SbtDeviceFirmwareInfo> createGetFirmwareVersionCmdSpec() {
    // With a null request codec the spec has no request payload, and calling
    // getRequestPayloadCodec on it throws IllegalStateException; this is the only spec in the
    // factory with a SHORT timeout.
    return new DefaultSbtCmdSpec<SbtEmpty, SbtDeviceFirmwareInfo>(
        SbtCmdConstants.OPCODE_GET_FIRMARE_VERSION,
        ESbtCmdTimeoutLevel.SHORT,
        null,
        new SbtCmdGetFirmwareVersionResponseCodec()
    );
  }

  @Override
  public ISbtCmdSpec<SbtDeviceFwUpdateStartRequest, SbtEmpty> createStartDownloadCmdSpec() {
    // Start, encrypted start and end download all use a LONG timeout and a null response codec, so
    // the spec has no response payload and its SbtEmpty result type carries nothing decoded.
    return new DefaultSbtCmdSpec<SbtDeviceFwUpdateStartRequest, SbtEmpty>(
        SbtCmdConstants.OPCODE_START_DOWNLOAD,
        ESbtCmdTimeoutLevel.LONG,
        new SbtCmdStartDownloadRequestCodec(),
        null
    );
  }

  @Override
  public ISbtCmdSpec<SbtDeviceFwUpdateStartRequest, SbtEmpty> createStartEncryptedDownloadCmdSpec() {
    // Differs from the start download spec only in its opcode; the request codec class is the
    // same.
    return new DefaultSbtCmdSpec<SbtDeviceFwUpdateStartRequest, SbtEmpty>(
        SbtCmdConstants.OPCODE_START_ENCRYPTED_DOWNLOAD,
        ESbtCmdTimeoutLevel.LONG,
        new SbtCmdStartDownloadRequestCodec(),
        null
    );
  }

  @Override
  public ISbtCmdSpec<SbtDeviceFwUpdateDataBlock, Integer> createDataDownloadCmdSpec() {
    // Data download uses a NORMAL timeout and is the only download step with a response, which
    // SbtUInt16Codec decodes into an Integer.
    return new DefaultSbtCmdSpec<SbtDeviceFwUpdateDataBlock, Integer>(
        SbtCmdConstants.OPCODE_DATA_DOWNLOAD,
        ESbtCmdTimeoutLevel.NORMAL,
        new SbtCmdDataDownloadRequestCodec(),
        new SbtUInt16Codec()
    );
  }

  @Override
  public ISbtCmdSpec<SbtDeviceFwUpdateEndRequest, SbtEmpty> createEndDownloadCmdSpec() {
    // End download matches start download, with a LONG timeout and no response payload.
    return new DefaultSbtCmdSpec<SbtDeviceFwUpdateEndRequest, SbtEmpty>(
        SbtCmdConstants.OPCODE_END_DOWNLOAD,
        ESbtCmdTimeoutLevel.LONG,
        new SbtCmdEndDownloadRequestCodec(),
        null
    );
  }

}
