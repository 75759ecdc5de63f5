package com.valmerel.io.gwcfg.client.channel;

import com.valmerel.io.gwcfg.client.exception.GwCfgClientIoException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;
import com.valmerel.io.gwcfg.client.session.IGwCfgClientSession;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdRequest;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdResponse;

/**
 * GwCfg client command I/O channel.
 */
public interface IGwCfgClientCmdIoChannel {
  /**
   * This method returns the session which is represented by the command 
   * channel itself.
   *
   * @return The session, or null if it is not available.
   */
  IGwCfgClientSession getSession();
  
  /**
   * Performs a synchronous command request/response I/O operation via 
   * the command channel.
   *
   * @param cmdRequest The non-null command request to send.
   * @param readTimeout The positive read timeout for the response in ms 
   *    as a suggestion for the channel implementation. The channel may choose to 
   *    ignore it or to use only a suitable part of that value (depending on the 
   *    number of send/receive retries, transport latency, etc.). A negative value 
   *    shall be used for "infinite" read timeouts.
   * @return The received command response. Never null.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while 
   *    waiting for I/O completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientIoException In case of other I/O errors, like timeout 
   *    errors, error responses, etc.
   */
  GwCfgCmdResponse sendReceive(GwCfgCmdRequest cmdRequest, int readTimeout) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientIoException;
}
