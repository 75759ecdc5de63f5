/*
 * Reads all user records from the device page by page and returns them in one response, together
 * with the summed count of unsupported entries. Requests start at offset zero and use the device's
 * remaining count as the next size, and cancellation is checked before each request.
 */
package com.valmerel.io.simplybt.client.task.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadResponse;

import java.util.ArrayList;

public class SbtClientFl2ReadUsersTask extends AbstractSbtClientTask<SbtUsersReadResponse>
{
  public final ISbtClientFl2MasterCmdHandler cmdHandler;

  
  public SbtClientFl2ReadUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler) throws IllegalArgumentException
  {
    super();
    ArgUtils.assertNotNull(cmdHandler);
    this.cmdHandler = cmdHandler;
  }
  
  
  @Override
  @SneakyThrows
  public final SbtUsersReadResponse doWork()
  {
    ArrayList<SbtUser[]> list = new ArrayList<>();
    int limit = 65535;
    int offset = 0;
    int remaining = limit;
    int transferred = 0;
    int unsupported = 0;
    while(remaining > 0)
    {
      throwIfCanceled();
      SbtUsersReadResponse response = this.cmdHandler.readUsers(offset, remaining);
      SbtUser[] users = response.getUsers();
      // The two counters advance differently. Transferred sums the lengths of the user arrays
      // actually returned and sizes the result, while offset moves by the reply's own transferred
      // count and positions the next request.
      transferred += users.length;
      list.add(users);
      unsupported += response.getUnsupported();
      remaining = response.getRemaining();
      offset += response.getTransferred();
      // A reply with entries remaining but nothing transferred would request the same offset
      // again, so the task fails instead.
      if((remaining > 0) && (response.getTransferred() == 0))
      {
        throw new SbtClientTaskException("got unexpected response: " + response);
      }
      fireTaskProgress(offset, offset + remaining);
    }
    offset = 0;
    SbtUser[] fin = new SbtUser[transferred];
    for(SbtUser[] item : list)
    {
      System.arraycopy(item, 0, fin, offset, item.length);
      offset += item.length;
    }
    // The rebuilt response holds the concatenated users and the unsupported total summed over all
    // pages.
    SbtUsersReadResponse response = new SbtUsersReadResponse(fin, unsupported, 0);
    return response;
  }
}
