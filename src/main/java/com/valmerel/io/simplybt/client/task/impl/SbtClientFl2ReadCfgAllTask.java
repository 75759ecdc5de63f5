/*
 * Reads all configuration parameters in paged requests, as the mapped variant does, but keeps them
 * in device order as one array. Each reply's array is stored whole and the next request starts
 * after it. Once the device reports nothing remaining, the stored chunks are concatenated.
 */
package com.valmerel.io.simplybt.client.task.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;

import java.util.ArrayList;

public class SbtClientFl2ReadCfgAllTask extends AbstractSbtClientTask<SbtCfgParamInfo[]>
{
  public final ISbtClientFl2MasterCmdHandler cmdHandler;
  
  
  public SbtClientFl2ReadCfgAllTask(ISbtClientFl2MasterCmdHandler cmdHandler) throws IllegalArgumentException
  {
    super();
    ArgUtils.assertNotNull(cmdHandler);
    this.cmdHandler = cmdHandler;
  }
  
  
  @Override
  @SneakyThrows
  public final SbtCfgParamInfo[] doWork()
  {
    ArrayList<SbtCfgParamInfo[]> list = new ArrayList<>();
    int limit = 65535;
    int offset = 0;
    int remaining = limit;
    while(remaining > 0)
    {
      throwIfCanceled();
      SbtCfgParamsReadResponse response = this.cmdHandler.readCfgParams(offset, remaining);
      SbtCfgParamInfo[] paramInfos = response.getParamInfos();
      remaining = response.getRemaining();
      if((remaining > 0) && (paramInfos.length == 0))
      {
        throw new SbtClientTaskException("got unexpected response: " + response);
      }
      list.add(paramInfos);
      // Offset advances by the parameters actually received. After replies of 20 and 30 entries,
      // the next request starts at 50 and progress reads (50, 50 + remaining).
      offset += paramInfos.length;
      fireTaskProgress(offset, offset + response.getRemaining());
    }
    // Offset now equals the total number of parameters received, so the result is sized exactly,
    // and the copy loop then reuses offset as the write position.
    SbtCfgParamInfo[] fin = new SbtCfgParamInfo[offset];
    offset = 0;
    for(SbtCfgParamInfo[] item : list)
    {
      System.arraycopy(item, 0, fin, offset, item.length);
      offset += item.length;
    }
    return fin;
  }
}
