/*
 * Reads up to a fixed number of log entries from a starting position, using as many requests as
 * the device needs, and returns them with a flag saying whether more exist. The loop ends when the
 * device says no more are available or when the requested limit is reached. A reply larger than
 * what is still wanted is trimmed.
 */
package com.valmerel.io.simplybt.client.task.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntry;

import java.util.ArrayList;
import java.util.Arrays;

public class SbtClientFl2ReadLogTask extends AbstractSbtClientTask<SbtLogEntriesReadResponse>
{
  public static final int DEFAULT_OFFSET = 0;
  public static final int DEFAULT_LIMIT = 1000;
  
  
  public final int offset;
  public final int limit;
  public final ISbtClientFl2MasterCmdHandler cmdHandler;
  
  
  public SbtClientFl2ReadLogTask(ISbtClientFl2MasterCmdHandler cmdHandler) throws IllegalArgumentException
  {
    this(cmdHandler, DEFAULT_OFFSET, DEFAULT_LIMIT);
  }
  
  public SbtClientFl2ReadLogTask(ISbtClientFl2MasterCmdHandler cmdHandler, int offset, int limit) throws IllegalArgumentException
  {
    super();
    ArgUtils.assertNotNull(cmdHandler);
    ArgUtils.assertUInt(offset);
    ArgUtils.assertUIntNotZero(limit);
    
    this.offset = offset;
    this.limit = limit;
    this.cmdHandler = cmdHandler;
  }
  
  
  @Override
  @SneakyThrows
  public final SbtLogEntriesReadResponse doWork()
  {
    ArrayList<SbtLogEntry[]> list = new ArrayList<>();
    int remaining = this.limit;
    // Counts the entries gathered so far; adding the offset field gives the device position for
    // the next request.
    int offset = 0;
    boolean moreAvailable = true;
    while((moreAvailable) && (remaining > 0))
    {
      throwIfCanceled();
      SbtLogEntriesReadResponse response = this.cmdHandler.readLog(this.offset + offset, remaining);
      SbtLogEntry[] logEntries = response.getEntries();
      moreAvailable = response.isMoreAvailable();
      if((moreAvailable) && (logEntries.length == 0))
      {
        throw new SbtClientTaskException("got unexpected response: " + response);
      }
      // Trimming keeps the result at or below limit entries. With limit 1000, replies of 600 and
      // then 500 yield the 600 plus the first 400 of the second reply.
      if(logEntries.length > remaining)
      {
        logEntries = Arrays.copyOf(logEntries, remaining);
      }
      list.add(logEntries);
      remaining -= logEntries.length;
      offset += logEntries.length;
      fireTaskProgress(offset, this.limit);
    }
    SbtLogEntry[] fin = new SbtLogEntry[offset];
    offset = 0;
    for(SbtLogEntry[] item : list)
    {
      System.arraycopy(item, 0, fin, offset, item.length);
      offset += item.length;
    }
    // The flag comes from the last reply, so when the loop stops at the limit it still tells the
    // caller whether the device holds further entries.
    SbtLogEntriesReadResponse response = new SbtLogEntriesReadResponse(fin, moreAvailable);
    return response;
  }
}
