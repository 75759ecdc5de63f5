/*
 * Runs firmware update commands through an execution strategy: a start request (encrypted or
 * plain), data blocks, and an end request. Each is sent as one command built from a spec made once
 * in the constructor. Every command method checks its argument and hands the matching spec and the
 * request object to execAndProcessCmd. The handler keeps no progress between calls, so nothing
 * here checks that a start comes before data blocks or an end.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import app.text.StringOps;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0FwUpdateCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl0CmdSpecFactory;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateDataBlock;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateEndRequest;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateStartRequest;

// FORMATTER:OFF
public class DefaultSbtClientFl0FwUpdateCmdHandler implements ISbtClientFl0FwUpdateCmdHandler {
  /**
   * Every command goes through this strategy, and getCmdExecutionStrategy hands back the same
   * instance.
   */
  public final ISbtClientCmdExecutionStrategy cmdExecutionStrategy;

  /**
   * The four specs are made once in the constructor and reused for every call, so the spec factory
   * is not kept after construction.
   */
  public final ISbtCmdSpec startEncryptedDownloadCmdSpec;
  public final ISbtCmdSpec startDownloadCmdSpec;
  public final ISbtCmdSpec dataDownloadCmdSpec;
  public final ISbtCmdSpec endDownloadCmdSpec;

  public final ISbtClientModelCodecProvider modelCodecProvider;

  
  public DefaultSbtClientFl0FwUpdateCmdHandler(
      final ISbtClientCmdExecutionStrategy    cmdExecutionStrategy, 
      final ISbtFl0CmdSpecFactory             cmdSpecFactory,
      final ISbtClientModelCodecProvider      modelCodecProvider)
      throws IllegalArgumentException {

    ArgUtils.assertNotNull(cmdExecutionStrategy);
    ArgUtils.assertNotNull(cmdSpecFactory);
    ArgUtils.assertNotNull(modelCodecProvider);

    this.cmdExecutionStrategy = cmdExecutionStrategy;
    this.modelCodecProvider = modelCodecProvider;
    
    this.startEncryptedDownloadCmdSpec = cmdSpecFactory.createStartEncryptedDownloadCmdSpec();
    this.startDownloadCmdSpec = cmdSpecFactory.createStartDownloadCmdSpec();
    this.dataDownloadCmdSpec = cmdSpecFactory.createDataDownloadCmdSpec();
    this.endDownloadCmdSpec = cmdSpecFactory.createEndDownloadCmdSpec();
  }

  @Override
  public int calcMaxFwDataBlockSize(final int maxCmdPayloadSize) throws IllegalArgumentException {
    ArgUtils.assertUInt(maxCmdPayloadSize);
    // Worked example: a maximum payload of 20 gives blocks of 16, while a payload of 4 or less
    // leaves 0 or less and is rejected. The error message shows the input size, not the computed
    // value.
    final int value = maxCmdPayloadSize - 4;
    if (value <= 0) {
      throw new IllegalArgumentException(StringOps.appendInt("value too small: ", maxCmdPayloadSize));
    }
    return value;
  }
  
  @Override
  public void startEncryptedFwUpdate(final SbtDeviceFwUpdateStartRequest request)
      throws IllegalArgumentException, 
             InterruptedException,
             SbtClientNotConnectedException,
             SbtClientCmdException {
    ArgUtils.assertNotNull(request);
    this.cmdExecutionStrategy.execAndProcessCmd(this.startEncryptedDownloadCmdSpec, request);
  }

  @Override
  @Deprecated
  public void startPlainFwUpdate(final SbtDeviceFwUpdateStartRequest request)
      throws IllegalArgumentException, 
             InterruptedException, 
             SbtClientNotConnectedException, 
             SbtClientCmdException {
    
    
    ArgUtils.assertNotNull(request);
    // Same flow as startEncryptedFwUpdate, but sent with the plain start download spec.
    this.cmdExecutionStrategy.execAndProcessCmd(this.startDownloadCmdSpec, request);
  }

  @Override
  public int sendFwDataBlock(final SbtDeviceFwUpdateDataBlock dataBlock)
      throws IllegalArgumentException, 
             InterruptedException,
             SbtClientNotConnectedException, 
             SbtClientCmdException {
    ArgUtils.assertNotNull(dataBlock);
    // The strategy's result is cast to int through Integer, so a result of another type raises
    // ClassCastException and a null result raises NullPointerException.
    return (int) this.cmdExecutionStrategy.execAndProcessCmd(this.dataDownloadCmdSpec, dataBlock);
  }

  @Override
  public void endFwUpdate(final SbtDeviceFwUpdateEndRequest request)
      throws IllegalArgumentException, 
             InterruptedException,
             SbtClientNotConnectedException,
             SbtClientCmdException { 
    ArgUtils.assertNotNull(request);
    // Any value returned by the strategy for the end command is dropped.
    this.cmdExecutionStrategy.execAndProcessCmd(this.endDownloadCmdSpec, request);
  }
  
  
  @Override
  public ISbtClientCmdExecutionStrategy getCmdExecutionStrategy() {
    return this.cmdExecutionStrategy;
  }


}
// FORMATTER:ON
