/*
 * Reads every configuration parameter from the device in paged requests and collects them into a
 * map keyed by each parameter's key. Each round asks the command handler for parameters from the
 * running offset and uses the remaining count in the reply as the next request size. The loop
 * stops when the device reports nothing left, and cancellation is checked before each request.
 */
package com.valmerel.io.simplybt.client.task.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;

import java.util.HashMap;
import java.util.Map;

public class SbtClientFl2ReadCfgAllMappedTask extends AbstractSbtClientTask<Map<SbtCfgParamKey, SbtCfgParamInfo>>
{
  public final ISbtClientFl2MasterCmdHandler cmdHandler;
  
  
  public SbtClientFl2ReadCfgAllMappedTask(ISbtClientFl2MasterCmdHandler cmdHandler) throws IllegalArgumentException
  {
    super();
    ArgUtils.assertNotNull(cmdHandler);
    this.cmdHandler = cmdHandler;
  }
  
  
  @Override
  @SneakyThrows
  public final Map<SbtCfgParamKey, SbtCfgParamInfo> doWork()
  {
    Map<SbtCfgParamKey, SbtCfgParamInfo> map = new HashMap<>();
    // 65535 is only the count asked for in the first request; each later round asks for the
    // remaining count the device reported.
    int limit = 65535;
    int offset = 0;
    int remaining = limit;
    while(remaining > 0)
    {
      throwIfCanceled();
      SbtCfgParamsReadResponse response = this.cmdHandler.readCfgParams(offset, remaining);
      SbtCfgParamInfo[] paramInfos = response.getParamInfos();
      remaining = response.getRemaining();
      // A reply that says more remain but carries no parameters would repeat the same request
      // forever, so the task fails instead.
      if((remaining > 0) && (paramInfos.length == 0))
      {
        throw new SbtClientTaskException("got unexpected response: " + response);
      }
      for(SbtCfgParamInfo paramInfo : paramInfos)
      {
        // When two replies share a key, HashMap.put keeps the later entry.
        map.put(paramInfo.getKey(), paramInfo);
      }
      offset += paramInfos.length;
      fireTaskProgress(offset, offset + response.getRemaining());
    }
    return map;
  }
}
