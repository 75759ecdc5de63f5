/*
 * Exchanges info records with the other side in one command. exchangeInfo encodes a client info
 * object to TLVs with the codec provider, sends them through exchangeInfoRaw and decodes the
 * returned TLVs into a server info object. Codec failures become command exceptions tagged with
 * the command's opcode: invalid request when encoding fails, invalid response when decoding fails.
 * Callers already holding TLVs can call exchangeInfoRaw directly and skip both codecs.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0InfoCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl0CmdSpecFactory;
import com.valmerel.io.simplybt.core.model.info.SbtInfoClient;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

public class DefaultSbtClientFl0InfoCmdHandler implements ISbtClientFl0InfoCmdHandler {
  public final ISbtClientCmdExecutionStrategy cmdExecutionStrategy;

  /**
   * Made once from the Fl0 spec factory; besides driving the command, its opcode tags both kinds
   * of codec error.
   */
  public final ISbtCmdSpec tlvInfoCmdSpec;

  /**
   * Supplies the client info encoder and server info decoder used on each exchangeInfo call.
   */
  public final ISbtClientModelCodecProvider modelCodecProvider;

  
  public DefaultSbtClientFl0InfoCmdHandler(
      final ISbtClientCmdExecutionStrategy    cmdExecutionStrategy, 
      final ISbtFl0CmdSpecFactory             cmdSpecFactory,
      final ISbtClientModelCodecProvider      modelCodecProvider)
      throws IllegalArgumentException {

    ArgUtils.assertNotNull(cmdExecutionStrategy);
    ArgUtils.assertNotNull(cmdSpecFactory);
    ArgUtils.assertNotNull(modelCodecProvider);

    this.cmdExecutionStrategy = cmdExecutionStrategy;
    this.modelCodecProvider = modelCodecProvider;
    
    this.tlvInfoCmdSpec = cmdSpecFactory.createTlvInfoCmdSpec();
  }

  @Override
  public SbtInfoServer exchangeInfo(final SbtInfoClient infoClient) 
      throws IllegalArgumentException,
             InterruptedException,
             SbtClientNotConnectedException,
             SbtClientCmdException {
    
    final ISbtCmdSpec                tlvInfoCmdSpec = this.tlvInfoCmdSpec;
    final ISbtClientModelCodecProvider modelCodecProvider = this.modelCodecProvider;
    
    ArgUtils.assertNotNull(infoClient);
    
    // encode to TLVs    
    final SbtTlv[] clientInfoTlvs;
    try {
      // If encoding fails, no command is sent and the CodecException becomes the cause of the
      // invalid request exception.
      clientInfoTlvs = modelCodecProvider.getInfoClientTlvEncoder().encode(infoClient);
    } 
    catch (CodecException ce) {
      throw new SbtClientCmdInvalidRequestException(tlvInfoCmdSpec.getOpcode(), ce);
    }
    
    // perform command
    final SbtTlv[] serverInfoTlvs = exchangeInfoRaw(clientInfoTlvs);

    // decode from TLVs
    try {
      // Decoding runs only after the command has completed, so a failure here is reported as an
      // invalid response rather than an invalid request.
      return modelCodecProvider.getInfoServerTlvDecoder().decode(serverInfoTlvs);
    }
    catch (CodecException ce) {
      throw new SbtClientCmdInvalidResponseException(tlvInfoCmdSpec.getOpcode(), ce);
    }
  }


  @Override
  public SbtTlv[] exchangeInfoRaw(final SbtTlv[] infoClientTlvs)
      throws IllegalArgumentException,
             InterruptedException,
             SbtClientNotConnectedException,
             SbtClientCmdException {

    ArgUtils.assertNotNull(infoClientTlvs);

    // The strategy's result is cast to SbtTlv[], so a result of another type raises
    // ClassCastException. A null result passes the cast and reaches the decoder in exchangeInfo.
    return (SbtTlv[]) this.cmdExecutionStrategy.execAndProcessCmd(this.tlvInfoCmdSpec, infoClientTlvs);
  }
  

  @Override
  public ISbtClientCmdExecutionStrategy getCmdExecutionStrategy() {
    return this.cmdExecutionStrategy;
  }

}
