/*
 * Reads all configuration parameters through the TLV read command in pages and returns them as one
 * array in the order received. Each reply's parameters are appended to the growing result. The
 * next request starts after the reply's transferred count and is sized by its remaining count.
 */
package com.valmerel.io.simplybt.client.task.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;

public class SbtClientFl4ReadCfgAllTask extends AbstractSbtClientTask<SbtCfgParamInfo[]>
{
  public final ISbtClientFl4MasterCmdHandler cmdHandler;
  
  
  public SbtClientFl4ReadCfgAllTask(ISbtClientFl4MasterCmdHandler cmdHandler) throws IllegalArgumentException
  {
    super();
    ArgUtils.assertNotNull(cmdHandler);
    this.cmdHandler = cmdHandler;
  }
  
  
  @Override
  @SneakyThrows
  public final SbtCfgParamInfo[] doWork()
  {
    // Starts empty so the first append has an array to extend.
    SbtCfgParamInfo[] fin = new SbtCfgParamInfo[0];
    int limit = 65535;
    int offset = 0;
    int remaining = limit;
    while(remaining > 0)
    {
      throwIfCanceled();
      SbtCfgParamsReadResponse response = this.cmdHandler.readCfgParamsTlv(offset, remaining);
      SbtCfgParamInfo[] paramInfos = response.getParamInfos();
      remaining = response.getRemaining();
      // Stops the task when the device reports parameters left but sends none, since the same
      // request would otherwise repeat.
      if((remaining > 0) && (paramInfos.length == 0))
      {
        throw new SbtClientTaskException("got unexpected response: " + response);
      }
      
      fin = ArrayUtils.append(fin, paramInfos, SbtCfgParamInfo.class);
      offset += response.getTransferred();
      fireTaskProgress(offset, offset + response.getRemaining());
    }
    return fin;
  }
}
