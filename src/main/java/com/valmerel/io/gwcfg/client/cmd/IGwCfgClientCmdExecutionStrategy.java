package com.valmerel.io.gwcfg.client.cmd;

import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdException;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;
import com.valmerel.io.gwcfg.client.session.IGwCfgClientSession;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpec;

/**
 * GwCfg client command execution strategy.
 */
public interface IGwCfgClientCmdExecutionStrategy {
  /**
   * Returns the associated client connection which is used by this 
   * instance.
   *
   * @return The client connection. Never null.
   */
  IGwCfgClientConnection getConnection();
  
  /**
   * Returns the associated client context which is used by this 
   * instance.
   *
   * @return The client context. Never null.
   */
  IGwCfgClientContext getContext();
  
  /**
   * Returns the associated/cached session which represents the 
   * connection itself if a connection instance has been provided.
   *
   * @return The session, or null if the session is not available.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   */
  IGwCfgClientSession getSession() throws GwCfgClientNotConnectedException;
  
  /**
   * Executes the given command and processes the response message.
   *
   * @param <I> The request type.
   * @param <O> The response type.
   * @param cmdSpec The non-null command specification. Including 
   *    request creation and response process function.
   * @param request The request payload data or null for no payload.
   * @return The command specific response data. Can be null if the 
   *    implementation doesn't return any response data.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  <I, O> O execAndProcessCmd(IGwCfgCmdSpec<I, O> cmdSpec, I request) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientCmdException;
}
