package com.valmerel.io.gwcfg.client.channel;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.io.gwcfg.client.conn.GwCfgClientEpAddress;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;

import java.io.IOException;

/**
 * Command I/O channel adapter provider interface for a GwCfg client.
 * <p>
 * The primary intent is to create an appropriate adapter for a given 
 * connection which allows to perform the command I/O in order to 
 * communicate with the remote end point.
 * <p>
 * Furthermore the provider is used to dispose all adapter resources again 
 * when the connection is closed later on.
 * <p>
 * Finally the provider returns the local end point address as well as 
 * the remote one for a given adapter and connection pair. This address 
 * information shall be provided as reference for potential debugging or 
 * error reporting purposes. 
 */
public interface IGwCfgClientCmdIoChannelAdapterProvider {
  /**
   * Creates an appropriate command I/O channel adapter based on the given 
   * context and connection instances.
   *
   * @param ctx The non-null client context.
   * @param conn The non-null client connection.
   * @return The command I/O adapter. It shall be designed to reflect the I/O 
   *    adapter as the direct counterpart of the given connection as well as its 
   *    state. In order to get disposed later. Null if this operation is not 
   *    supported by the provider implementation.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the current thread is interrupted while waiting
   *    on an internal lock.
   * @throws IOException If the operation failed for any I/O related reason.
   */
  IGwCfgClientCmdIoChannel create(IGwCfgClientContext ctx, IConnection conn) throws IllegalArgumentException, 
      InterruptedException, IOException;
  
  /**
   * Disposes all resources associated with the given command I/O channel 
   * adapter and/or connection.
   * <p>
   * This method will be called after the connection has been closed in order 
   * to be able to do optional resource cleanup operations. The state of the given
   * I/O channel and/or connection is not predefined (depends on the specific 
   * implementation details like the underlying transport layer). So the disposal 
   * operation shall handle any unexpected state inside the underlying 
   * implementation.  
   *
   * @param cmdIoChannel The non-null I/O channel.
   * @param conn The non-null client connection.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the current thread is interrupted while waiting
   *    on an internal lock.
   * @throws IOException If the operation failed for any I/O related reason.
   */
  void dispose(IGwCfgClientCmdIoChannel cmdIoChannel, IConnection conn) throws IllegalArgumentException, 
      InterruptedException, IOException;
  
  /**
   * Returns the currently used local end point address for the given command 
   * I/O channel instance and/or the connection.
   *
   * @param cmdIoChannel The non-null I/O channel.
   * @param conn The non-null client connection.
   * @return The currently used GwCfg client (endpoint) address, or null if the 
   *    address is not available.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws IOException If the operation failed for any I/O related reason.
   */
  GwCfgClientEpAddress getLocalEpAddress(IGwCfgClientCmdIoChannel cmdIoChannel, IConnection conn) 
      throws IllegalArgumentException, IOException;
  
  /**
   * Returns the currently known remote end point address for the given command 
   * I/O channel instance and/or the connection.
   *
   * @param cmdIoChannel The non-null I/O channel.
   * @param conn The non-null client connection.
   * @return The known GwCfg client (endpoint) address, or null if the address 
   *    is not available.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws IOException If the operation failed for any I/O related reason.
   */
  GwCfgClientEpAddress getRemoteEpAddress(IGwCfgClientCmdIoChannel cmdIoChannel, IConnection conn) 
      throws IllegalArgumentException, IOException;
  
  /**
   * Checks if the given connection type is supported by this provider.
   *
   * @param connType The non-null connection type.
   * @return True if the connection type is supported, otherwise false.
   * @throws IllegalArgumentException In case of an invalid argument error.
   */
  boolean isSupported(Class<?> connType);
}
