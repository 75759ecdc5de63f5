/*
 * Declares the factory methods for the open command, TLV info, the deprecated firmware-version
 * query and the firmware download commands; each method returns a spec typed by its request and
 * response payloads.
 */
package com.valmerel.io.simplybt.core.cmd;

import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateDataBlock;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateEndRequest;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateStartRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

public interface ISbtFl0CmdSpecFactory {

  public ISbtCmdSpec<SbtOpenRequest, SbtOpenResponse> createOpenCmdSpec();

  public ISbtCmdSpec<SbtTlv[], SbtTlv[]> createTlvInfoCmdSpec();

  @Deprecated
  public ISbtCmdSpec<SbtEmpty, SbtDeviceFirmwareInfo> createGetFirmwareVersionCmdSpec();

  /**
   * In the default implementation, SbtEmpty as the response type goes with a null response codec,
   * so the spec reports no response payload.
   */
  public ISbtCmdSpec<SbtDeviceFwUpdateStartRequest, SbtEmpty> createStartDownloadCmdSpec();

  public ISbtCmdSpec<SbtDeviceFwUpdateStartRequest, SbtEmpty> createStartEncryptedDownloadCmdSpec();

  /**
   * The data download response is an Integer rather than SbtEmpty, so each data block gets a
   * decoded value back.
   */
  public ISbtCmdSpec<SbtDeviceFwUpdateDataBlock, Integer> createDataDownloadCmdSpec();

  public ISbtCmdSpec<SbtDeviceFwUpdateEndRequest, SbtEmpty> createEndDownloadCmdSpec();

}
