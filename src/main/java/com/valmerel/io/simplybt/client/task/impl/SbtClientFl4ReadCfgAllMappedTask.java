/*
 * Collects every configuration parameter into a map keyed by parameter key, reading page by page
 * through the TLV read command. Each request starts at the running offset and asks for the count
 * the previous reply reported as remaining. Cancellation is checked before each request.
 */
package com.valmerel.io.simplybt.client.task.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;

import java.util.HashMap;
import java.util.Map;

public class SbtClientFl4ReadCfgAllMappedTask extends AbstractSbtClientTask<Map<SbtCfgParamKey, SbtCfgParamInfo>>
{
  public final ISbtClientFl4MasterCmdHandler cmdHandler;
  
  
  public SbtClientFl4ReadCfgAllMappedTask(ISbtClientFl4MasterCmdHandler cmdHandler) throws IllegalArgumentException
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
    int limit = 65535;
    int offset = 0;
    int remaining = limit;
    while(remaining > 0)
    {
      throwIfCanceled();
      SbtCfgParamsReadResponse response = this.cmdHandler.readCfgParamsTlv(offset, remaining);
      SbtCfgParamInfo[] paramInfos = response.getParamInfos();
      remaining = response.getRemaining();
      // A reply reporting more remaining but holding no parameters would make no progress, so the
      // task fails rather than loop.
      if((remaining > 0) && (paramInfos.length == 0))
      {
        throw new SbtClientTaskException("got unexpected response: " + response);
      }
      for(SbtCfgParamInfo paramInfo : paramInfos)
      {
        // A key that appears again replaces the earlier entry.
        map.put(paramInfo.getKey(), paramInfo);
      }
      // The offset moves by the reply's transferred count, not by the number of parameters
      // decoded, so the next request starts where the device says this page ended.
      offset += response.getTransferred();
      fireTaskProgress(offset, offset + response.getRemaining());
    }
    return map;
  }
}
