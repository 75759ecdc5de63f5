/*
 * Extends the Fl5 factory with a TLV account login spec that sends TLVs and has an SbtEmpty
 * response type, and redeclares two inherited configuration methods so they show as deprecated
 * when called through this interface.
 */
package com.valmerel.io.simplybt.core.cmd;

import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

public interface ISbtFl6CmdSpecFactory extends ISbtFl5CmdSpecFactory {

  @Deprecated
  @Override
  public ISbtCmdSpec<SbtReadBlockRequest, SbtCfgParamsRawReadResponse> createReadConfigurationBlockCmdSpec();

  @Deprecated
  @Override
  public ISbtCmdSpec<SbtCfgParamRawEntry, SbtEmpty> createWriteConfigurationCmdSpec();

  public ISbtCmdSpec<SbtTlv[], SbtEmpty> createTlvAccountLoginCmdSpec();

}
