/*
 * Reads every typed configuration key from the device through the TLV keys command in pages, then
 * joins the pages into one array. Each round asks for keys from the running offset, sized by the
 * remaining count in the previous reply, and the loop ends when nothing remains. Cancellation is
 * checked before each request.
 */
package com.valmerel.io.simplybt.client.task.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKeysReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;

import java.util.ArrayList;

public class SbtClientFl4ReadCfgKeysAllTask extends AbstractSbtClientTask<SbtCfgParamTypedKey[]>
{
  public final ISbtClientFl4MasterCmdHandler cmdHandler;
  
  
  public SbtClientFl4ReadCfgKeysAllTask(ISbtClientFl4MasterCmdHandler cmdHandler) throws IllegalArgumentException
  {
    super();
    ArgUtils.assertNotNull(cmdHandler);
    this.cmdHandler = cmdHandler;
  }
  
  
  @Override
  @SneakyThrows
  public final SbtCfgParamTypedKey[] doWork()
  {
    ArrayList<SbtCfgParamTypedKey[]> list = new ArrayList<>();
    int limit = 65535;
    int offset = 0;
    int remaining = limit;
    while(remaining > 0)
    {
      throwIfCanceled();
      SbtCfgParamKeysReadResponse response = this.cmdHandler.readCfgKeysTlv(offset, remaining);
      SbtCfgParamTypedKey[] paramKeys = response.getParamKeys();
      remaining = response.getRemaining();
      if((remaining > 0) && (paramKeys.length == 0))
      {
        throw new SbtClientTaskException("got unexpected response: " + response);
      }
      list.add(paramKeys);
      // Offset advances by the keys received, so after the loop it equals their total, which sizes
      // the joined array.
      offset += paramKeys.length;
      fireTaskProgress(offset, offset + response.getRemaining());
    }
    SbtCfgParamTypedKey[] fin;
    if(list.isEmpty())
    {
      fin = new SbtCfgParamTypedKey[0];
    }
    else if(list.size() == 1)
    {
      // A single page is returned without copying, as the same array the reply supplied.
      fin = list.get(0);
    }
    else
    {
      // With several pages, the arrays are copied back to back in the order they arrived.
      fin = new SbtCfgParamTypedKey[offset];
      offset = 0;
      for(SbtCfgParamTypedKey[] item : list)
      {
        System.arraycopy(item, 0, fin, offset, item.length);
        offset += item.length;
      }
    }
    return fin;
  }
}
